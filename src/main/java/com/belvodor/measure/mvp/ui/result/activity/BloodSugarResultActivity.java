/*
 * Blood-sugar result page. It gives MeasureResultActivity the intent key of the record, the page
 * title and the presenter fetch, and shows a fetched record through onUpdateBloodSugar.
 */
package com.belvodor.measure.mvp.ui.result.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerBloodSugarResultComponent;
import com.belvodor.measure.mvp.contract.BloodSugarResultContract;
import com.belvodor.measure.mvp.model.entity.BloodSugar;
import com.belvodor.measure.mvp.presenter.BloodSugarResultPresenter;

@Route(path = "/measure/BloodSugarResult")
public class BloodSugarResultActivity extends MeasureResultActivity<BloodSugarResultPresenter> implements BloodSugarResultContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBloodSugarResultComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected String getRecordKey() {
        // Must match the key the caller used for the serialized record; a different key leaves the
        // record null, so the page fetches by measure id or passes null to showRecord.
        return "bloodsugar";
    }

    @Override
    protected int getPageTitle() {
        return R.string.measure_title_blood_sugar;
    }

    @Override
    protected void fetchRecord(String measureId) {
        mPresenter.getBloodSugar(measureId);
    }

    @Override
    public void onUpdateBloodSugar(BloodSugar record) {
        showRecord(record);
    }
}
