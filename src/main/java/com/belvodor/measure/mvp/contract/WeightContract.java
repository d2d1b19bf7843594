package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.measure.mvp.model.entity.Weight;

/**
 * Weight of a member: the latest one (dashboard) or one by id (result page).
 */
public interface WeightContract {
    interface View extends IView {
        /**
         * record is null when the member has no measurement yet (latest) or none has the id.
         */
        void onUpdateWeight(Weight record);
    }

    interface Presenter extends IPresenter<View> {
        void getLatestWeight(FamilyC member, int clientSource);

        void getWeight(String measureId);
    }
}
