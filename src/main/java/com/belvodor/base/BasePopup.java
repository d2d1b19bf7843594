package com.belvodor.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

/**
 * A focusable popup whose content is getLayoutId(). The constructor inflates it and runs initView,
 * then initData; a tap outside dismisses it.
 */
public abstract class BasePopup extends PopupWindow {
    private final Context mContext;

    public BasePopup(Context context) {
        super(context);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return mContext;
    }

    public <T extends View> T find(@IdRes int id) {
        return getContentView().findViewById(id);
    }

    public void setFullWidth() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setFullHeight() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the popup below anchor, shifted by x and y pixels.
     */
    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }
}
