/*
 * MVP contract whose view hands out its Activity and receives a permission-granted callback and a
 * start-protocol URL; the presenter adds nothing beyond the IPresenter base bound to that view.
 */
package com.belvodor.lbc.mvp.contract;

import android.app.Activity;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;

public interface SplashContract {

    public interface View extends IView {
        Activity getActivity();
        void onSuccessObtainedPermission();
        void onUpdateStartProtocol(String url);
    }

    public interface Presenter extends IPresenter<View> {
    }
}
