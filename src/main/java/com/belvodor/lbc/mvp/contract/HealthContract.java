/*
 * MVP contract whose view receives a list of FamilyC members and a bare update-success signal, and
 * whose presenter adds nothing beyond the IPresenter base bound to that view.
 */
package com.belvodor.lbc.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.List;

public interface HealthContract {
    interface View extends IView {

        void onGetFamilyListSuccess(List<FamilyC> families);

        void updateSuccess();
    }

    interface Presenter extends IPresenter<View> {
    }
}
