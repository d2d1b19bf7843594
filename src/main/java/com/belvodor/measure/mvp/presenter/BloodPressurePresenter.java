/*
 * Fetches the chosen member's latest blood pressure through MeasureCall and passes the record, or
 * null when there is none, to the fragment's view.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPresureContract;
import com.belvodor.measure.mvp.model.service.MeasureService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@FragmentScope
public class BloodPressurePresenter extends BasePresenter<BloodPresureContract.View> implements BloodPresureContract.Presenter {

    private final IRepositoryManager repositoryManager;
    /**
     * Holds the current latest-value request; it stays set after finishing, and disposing a
     * finished request does nothing.
     */
    private Disposable mLatest;

    @Inject
    public BloodPressurePresenter(IRepositoryManager repositoryManager, BloodPresureContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getLatestBloodPressure(FamilyC member, int clientSource) {
        // a reply for the member chosen before this one must not show over it
        if (mLatest != null) mLatest.dispose();
        // A null member fails here before any request; the view method reference is bound to
        // whatever view getView() returns at this moment.
        mLatest = MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                        .fetchLatestBloodPressure(member.getId(), member.getPatientYybUserId(), clientSource),
                getView(), getView()::onUpdateBloodPressure);
        addSubscription(mLatest);
    }
}
