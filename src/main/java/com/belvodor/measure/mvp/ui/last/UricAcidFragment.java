/*
 * Uric-acid dashboard on MeasureLastFragment, wired like the other measure kinds but also checking
 * the member's sex. When the sex is unset or is not 1 or 2, getMissingInfoEvent returns the
 * add-sex event. The base class then shows the add-info button and posts the member on that event
 * when it is tapped.
 */
package com.belvodor.measure.mvp.ui.last;

import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerUricAcidComponent;
import com.belvodor.measure.mvp.contract.UricAcidContract;
import com.belvodor.measure.mvp.model.entity.UricAcid;
import com.belvodor.measure.mvp.presenter.UricAcidPresenter;
import com.belvodor.mvp.commonservice.entity.FamilyC;

public class UricAcidFragment extends MeasureLastFragment<UricAcidPresenter> implements UricAcidContract.View {

    public static UricAcidFragment newInstance(int clientSource) {
        return withClientSource(new UricAcidFragment(), clientSource);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter, which fetchLatest calls with the member and the client source.
        DaggerUricAcidComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void fetchLatest(FamilyC member) {
        mPresenter.getLatestUricAcid(member, clientSource);
    }

    @Override
    public void onUpdateUricAcid(UricAcid record) {
        showRecord(record);
    }

    @Override
    protected String getVideoUrl() {
        return "http://video.example/movie/measure_uric_acid.mp4";
    }

    @Override
    protected int getVideoTitle() {
        return R.string.measure_video_uric_acid;
    }

    /**
     * The normal range of uric acid depends on sex (1 male, 2 female).
     */
    @Override
    protected String getMissingInfoEvent(FamilyC member) {
        Integer sex = member.getPatientSex();
        // Example: a sex of null or 0 gives EVENT_ADD_SEX, while 1 or 2 gives null and the button
        // stays hidden. The null test must come first, because unboxing a null Integer in the
        // comparison would throw.
        return sex == null || (sex != 1 && sex != 2) ? EVENT_ADD_SEX : null;
    }
}
