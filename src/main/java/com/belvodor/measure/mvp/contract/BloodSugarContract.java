package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.measure.mvp.model.entity.BloodSugar;

/**
 * Latest blood sugar of the chosen member.
 */
public interface BloodSugarContract {
    interface View extends IView {
        /**
         * record is null when the member has no measurement yet.
         */
        void onUpdateBloodSugar(BloodSugar record);
    }

    interface Presenter extends IPresenter<View> {
        void getLatestBloodSugar(FamilyC member, int clientSource);
    }
}
