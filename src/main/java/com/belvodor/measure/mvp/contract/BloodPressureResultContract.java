package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.measure.mvp.model.entity.BloodPressure;

/**
 * One blood pressure measurement, fetched by id.
 */
public interface BloodPressureResultContract {
    interface View extends IView {
        /**
         * record is null when no measurement has that id.
         */
        void onUpdateBloodPressure(BloodPressure record);
    }

    interface Presenter extends IPresenter<View> {
        void getBloodPressure(String measureId);
    }
}
