package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.measure.mvp.model.entity.BloodPressure;

/**
 * Latest blood pressure of the chosen member.
 */
public interface BloodPresureContract {
    interface View extends IView {
        /**
         * record is null when the member has no measurement yet.
         */
        void onUpdateBloodPressure(BloodPressure record);
    }

    interface Presenter extends IPresenter<View> {
        void getLatestBloodPressure(FamilyC member, int clientSource);
    }
}
