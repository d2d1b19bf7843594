/*
 * Result page for one blood-pressure measurement, reached through its router path.
 * MeasureResultActivity reads the intent. This class names the extra that holds the record, sets
 * the title, and fetches the record by measure id when only an id came.
 */
package com.belvodor.measure.mvp.ui.result.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerBloodPressureResultComponent;
import com.belvodor.measure.mvp.contract.BloodPressureResultContract;
import com.belvodor.measure.mvp.model.entity.BloodPressure;
import com.belvodor.measure.mvp.presenter.BloodPressureResultPresenter;

@Route(path = "/measure/BloodPressureResult")
public class BloodPressureResultActivity extends MeasureResultActivity<BloodPressureResultPresenter> implements BloodPressureResultContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBloodPressureResultComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected String getRecordKey() {
        return "bloodpressure";
    }

    @Override
    protected int getPageTitle() {
        return R.string.measure_title_blood_pressure;
    }

    @Override
    protected void fetchRecord(String measureId) {
        // The answer comes back through onUpdateBloodPressure, which shows it with the member from
        // the intent.
        mPresenter.getBloodPressure(measureId);
    }

    @Override
    public void onUpdateBloodPressure(BloodPressure record) {
        showRecord(record);
    }
}
