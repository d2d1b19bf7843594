/*
 * Weight result page on MeasureResultActivity, injected like WeightFragment through a WeightModule
 * built from this activity. The presenter's getWeight answer arrives in onUpdateWeight and goes to
 * showRecord.
 */
package com.belvodor.measure.mvp.ui.result.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerWeightComponent;
import com.belvodor.measure.di.module.WeightModule;
import com.belvodor.measure.mvp.contract.WeightContract;
import com.belvodor.measure.mvp.model.entity.Weight;
import com.belvodor.measure.mvp.presenter.WeightPresenter;

@Route(path = "/measure/WeightResult")
public class WeightResultActivity extends MeasureResultActivity<WeightPresenter> implements WeightContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWeightComponent.builder()
                .appComponent(appComponent)
                .weightModule(new WeightModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String getRecordKey() {
        // Key of the serialized Weight record in the intent; when it is absent and a measure id
        // came, getWeight fetches the record instead.
        return "weight";
    }

    @Override
    protected int getPageTitle() {
        return R.string.measure_title_weight;
    }

    @Override
    protected void fetchRecord(String measureId) {
        mPresenter.getWeight(measureId);
    }

    @Override
    public void onUpdateWeight(Weight record) {
        showRecord(record);
    }
}
