/*
 * Weight dashboard on MeasureLastFragment. Unlike the other kinds, it is injected through a
 * WeightModule built from this view. It asks for the member's height when none is recorded, which
 * makes the base class show the add-height button.
 */
package com.belvodor.measure.mvp.ui.last;

import com.belvodor.di.component.AppComponent;
import com.belvodor.lbc.R;
import com.belvodor.measure.di.component.DaggerWeightComponent;
import com.belvodor.measure.di.module.WeightModule;
import com.belvodor.measure.mvp.contract.WeightContract;
import com.belvodor.measure.mvp.model.entity.Weight;
import com.belvodor.measure.mvp.presenter.WeightPresenter;
import com.belvodor.mvp.commonservice.entity.FamilyC;

public class WeightFragment extends MeasureLastFragment<WeightPresenter> implements WeightContract.View {

    public static WeightFragment newInstance(int clientSource) {
        return withClientSource(new WeightFragment(), clientSource);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // WeightModule takes this fragment as the view, in place of the view(this) builder step
        // the other kinds use.
        DaggerWeightComponent.builder()
                .appComponent(appComponent)
                .weightModule(new WeightModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void fetchLatest(FamilyC member) {
        mPresenter.getLatestWeight(member, clientSource);
    }

    @Override
    public void onUpdateWeight(Weight record) {
        showRecord(record);
    }

    @Override
    protected String getVideoUrl() {
        return "http://video.example/movie/measure_weight.mp4";
    }

    @Override
    protected int getVideoTitle() {
        return R.string.measure_video_weight;
    }

    /**
     * BMI needs the height.
     */
    @Override
    protected String getMissingInfoEvent(FamilyC member) {
        // Example: a height of 0 or below gives EVENT_ADD_HEIGHT and the button reads
        // measure_add_height; 170 gives null and hides the button. This is only consulted when a
        // member is chosen, since showRecord skips it for a null member.
        return member.getUserHeight() <= 0 ? EVENT_ADD_HEIGHT : null;
    }
}
