package com.belvodor.hh.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodor.base.BaseActivity;
import com.belvodor.base.IPresenter;
import com.belvodor.hh.ui.R;
import com.belvodor.utils.ViewUtils;

/**
 * A screen whose content is getLayoutId() bound with ButterKnife (0: the screen sets its own
 * content), followed by initTheme and initData.
 */
public abstract class HBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        initTheme();
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Hook for colouring the screen with the theme, run once the content is set.
     */
    public void initTheme() {
    }

    public void setBgThemeColor(@Nullable View view) {
        if (view != null) {
            view.setBackgroundColor(ViewUtils.getColor(this, R.color.theme_color_primary));
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
