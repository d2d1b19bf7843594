package com.belvodor.measure.mvp.contract;

import com.belvodor.base.IPresenter;
import com.belvodor.base.IView;
import com.belvodor.measure.mvp.model.entity.BloodSugar;

/**
 * One blood sugar measurement, fetched by id.
 */
public interface BloodSugarResultContract {
    interface View extends IView {
        /**
         * record is null when no measurement has that id.
         */
        void onUpdateBloodSugar(BloodSugar record);
    }

    interface Presenter extends IPresenter<View> {
        void getBloodSugar(String measureId);
    }
}
