/*
 * Loads one blood sugar record by id for the result activity's view, which gets null when nothing
 * has that id.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarResultContract;
import com.belvodor.measure.mvp.model.service.MeasureService;

import javax.inject.Inject;

@ActivityScope
public class BloodSugarResultPresenter extends BasePresenter<BloodSugarResultContract.View> implements BloodSugarResultContract.Presenter {

    private final IRepositoryManager repositoryManager;

    @Inject
    public BloodSugarResultPresenter(IRepositoryManager repositoryManager, BloodSugarResultContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getBloodSugar(String measureId) {
        // Each call starts an independent request that a later call does not cancel; only
        // addSubscription receives its handle.
        addSubscription(MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                .fetchBloodSugar(measureId), getView(), getView()::onUpdateBloodSugar));
    }
}
