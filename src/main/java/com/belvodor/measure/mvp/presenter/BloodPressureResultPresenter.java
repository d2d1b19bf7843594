/*
 * Loads one blood pressure record by id through MeasureCall for the result activity's view, which
 * gets null when no record has that id.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPressureResultContract;
import com.belvodor.measure.mvp.model.service.MeasureService;

import javax.inject.Inject;

@ActivityScope
public class BloodPressureResultPresenter extends BasePresenter<BloodPressureResultContract.View> implements BloodPressureResultContract.Presenter {

    private final IRepositoryManager repositoryManager;

    @Inject
    public BloodPressureResultPresenter(IRepositoryManager repositoryManager, BloodPressureResultContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getBloodPressure(String measureId) {
        // No handle is kept, so a second call does not dispose the first; each request shows the
        // loading indicator and its reply reaches the view when it arrives.
        addSubscription(MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                .fetchBloodPressure(measureId), getView(), getView()::onUpdateBloodPressure));
    }
}
