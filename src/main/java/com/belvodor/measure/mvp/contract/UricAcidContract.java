package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.measure.mvp.model.entity.UricAcid;

/**
 * Latest uric acid of the chosen member.
 */
public interface UricAcidContract {
    interface View extends IView {
        /**
         * record is null when the member has no measurement yet.
         */
        void onUpdateUricAcid(UricAcid record);
    }

    interface Presenter extends IPresenter<View> {
        void getLatestUricAcid(FamilyC member, int clientSource);
    }
}
