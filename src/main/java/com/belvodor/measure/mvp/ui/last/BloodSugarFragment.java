/*
 * Blood-sugar dashboard on MeasureLastFragment. fetchLatest asks the injected presenter for the
 * chosen member's latest reading, passing the client source from the arguments. onUpdateBloodSugar
 * hands the answer to showRecord.
 */
package com.belvodor.measure.mvp.ui.last;

import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerBloodSugarComponent;
import com.belvodor.measure.mvp.contract.BloodSugarContract;
import com.belvodor.measure.mvp.model.entity.BloodSugar;
import com.belvodor.measure.mvp.presenter.BloodSugarPresenter;
import com.belvodor.mvp.commonservice.entity.FamilyC;

public class BloodSugarFragment extends MeasureLastFragment<BloodSugarPresenter> implements BloodSugarContract.View {

    /**
     * The client source goes into the arguments bundle, which the fragment keeps across
     * recreation, so initData can read it back.
     */
    public static BloodSugarFragment newInstance(int clientSource) {
        return withClientSource(new BloodSugarFragment(), clientSource);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBloodSugarComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void fetchLatest(FamilyC member) {
        mPresenter.getLatestBloodSugar(member, clientSource);
    }

    @Override
    public void onUpdateBloodSugar(BloodSugar record) {
        // Each presenter answer replaces whatever the panel showed, including the cleared state
        // set by refreshRecord.
        showRecord(record);
    }

    @Override
    protected String getVideoUrl() {
        return "http://video.example/movie/measure_blood_sugar.mp4";
    }

    @Override
    protected int getVideoTitle() {
        return R.string.measure_video_blood_sugar;
    }
}
