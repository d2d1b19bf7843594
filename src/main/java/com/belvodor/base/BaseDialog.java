/*
 * Base dialog whose layout and setup run in onCreate, which Dialog calls once on the first show or
 * create. That lets callers set fields after construction and have them ready for initData. The
 * size and gravity helpers change the dialog window's layout attributes.
 */
package com.belvodor.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * A dialog whose content is getLayoutId(). On creation (first show) it runs initView, then
 * initData, so data handed over before show() is in place for initData.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before initView, so find() can reach the layout's views there.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public <T extends View> T find(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * MATCH_PARENT makes the window as wide as the screen, minus any margins the theme adds.
     */
    public void setFullWidth() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setFullHeight() {
        Window window = getWindow();
        // Changing the attributes object alone is not enough; setAttributes makes the window apply
        // the new values.
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setGravityBottom() {
        // Applies to the window, not the content, so the whole dialog sits at the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setWidth(int px) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = px;
        window.setAttributes(params);
    }
}
