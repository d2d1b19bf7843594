/*
 * Blood-pressure dashboard built on MeasureLastFragment, which supplies the member list and the
 * display. When a member is chosen, fetchLatest asks the injected presenter for that member's
 * latest reading. The answer comes back through onUpdateBloodPressure and goes to showRecord.
 */
package com.belvodor.measure.mvp.ui.last;

import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerBloodPresureComponent;
import com.belvodor.measure.mvp.contract.BloodPresureContract;
import com.belvodor.measure.mvp.model.entity.BloodPressure;
import com.belvodor.measure.mvp.presenter.BloodPressurePresenter;
import com.belvodor.mvp.commonservice.entity.FamilyC;

public class BloodPressureFragment extends MeasureLastFragment<BloodPressurePresenter> implements BloodPresureContract.View {

    public static BloodPressureFragment newInstance(int clientSource) {
        return withClientSource(new BloodPressureFragment(), clientSource);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which fetchLatest relies on, and binds this fragment as the contract
        // view.
        DaggerBloodPresureComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void fetchLatest(FamilyC member) {
        mPresenter.getLatestBloodPressure(member, clientSource);
    }

    @Override
    public void onUpdateBloodPressure(BloodPressure record) {
        // Runs for each answer from the presenter; refreshRecord has already cleared the panel for
        // the chosen member.
        showRecord(record);
    }

    @Override
    protected String getVideoUrl() {
        return "http://video.example/movie/measure_blood_pressure.mp4";
    }

    @Override
    protected int getVideoTitle() {
        return R.string.measure_video_blood_pressure;
    }
}
