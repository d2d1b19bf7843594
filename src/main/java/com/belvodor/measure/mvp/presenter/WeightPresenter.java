/*
 * Serves both weight screens through one view method: getLatestWeight fetches a member's newest
 * weight and getWeight fetches one record by id. Each runs through MeasureCall, and null is passed
 * on when there is no record.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.WeightContract;
import com.belvodor.measure.mvp.model.service.MeasureService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Unscoped: WeightComponent builds one for the weight dashboard and one for the weight result page.
 */
public class WeightPresenter extends BasePresenter<WeightContract.View> implements WeightContract.Presenter {

    private final IRepositoryManager repositoryManager;
    /**
     * Tracks only getLatestWeight requests; getWeight calls are never stored here, so a new
     * latest-weight call does not dispose them.
     */
    private Disposable mLatest;

    @Inject
    public WeightPresenter(IRepositoryManager repositoryManager, WeightContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getLatestWeight(FamilyC member, int clientSource) {
        // a reply for the member chosen before this one must not show over it
        if (mLatest != null) mLatest.dispose();
        mLatest = MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                        .fetchLatestWeight(member.getId(), member.getPatientYybUserId(), clientSource),
                getView(), getView()::onUpdateWeight);
        addSubscription(mLatest);
    }

    @Override
    public void getWeight(String measureId) {
        // The view cannot tell which of the two requests a reply came from, since both end in
        // onUpdateWeight.
        addSubscription(MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                .fetchWeight(measureId), getView(), getView()::onUpdateWeight));
    }
}
