package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPresureContract;
import com.belvodor.measure.mvp.model.service.MeasureService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import javax.inject.Inject;

@FragmentScope
public class BloodPressurePresenter extends BasePresenter<BloodPresureContract.View> implements BloodPresureContract.Presenter {

    private final IRepositoryManager repositoryManager;

    @Inject
    public BloodPressurePresenter(IRepositoryManager repositoryManager, BloodPresureContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getLatestBloodPressure(FamilyC member, int clientSource) {
        addSubscription(MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                        .fetchLatestBloodPressure(member.getId(), member.getPatientYybUserId(), clientSource),
                getView(), getView()::onUpdateBloodPressure));
    }
}
