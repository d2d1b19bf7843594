package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.measure.mvp.model.entity.UricAcid;

/**
 * One uric acid measurement, fetched by id.
 */
public interface UricAcidResultContract {
    interface View extends IView {
        /**
         * record is null when no measurement has that id.
         */
        void onUpdateUricAcid(UricAcid record);
    }

    interface Presenter extends IPresenter<View> {
        void getUricAcid(String measureId);
    }
}
