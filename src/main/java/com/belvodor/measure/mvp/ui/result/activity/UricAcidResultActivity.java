/*
 * Uric-acid result page on MeasureResultActivity. It names the "uricacid" extra, the title and the
 * presenter fetch by measure id, and routes the presenter's answer to showRecord.
 */
package com.belvodor.measure.mvp.ui.result.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerUricAcidResultComponent;
import com.belvodor.measure.mvp.contract.UricAcidResultContract;
import com.belvodor.measure.mvp.model.entity.UricAcid;
import com.belvodor.measure.mvp.presenter.UricAcidResultPresenter;

@Route(path = "/measure/UricAcidResult")
public class UricAcidResultActivity extends MeasureResultActivity<UricAcidResultPresenter> implements UricAcidResultContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which fetchRecord uses.
        DaggerUricAcidResultComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected String getRecordKey() {
        return "uricacid";
    }

    @Override
    protected int getPageTitle() {
        return R.string.measure_title_uric_acid;
    }

    @Override
    protected void fetchRecord(String measureId) {
        // Called only when the intent carried a non-empty measure id but no record.
        mPresenter.getUricAcid(measureId);
    }

    @Override
    public void onUpdateUricAcid(UricAcid record) {
        showRecord(record);
    }
}
