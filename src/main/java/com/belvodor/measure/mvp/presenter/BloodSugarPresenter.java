package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarContract;
import com.belvodor.measure.mvp.model.service.MeasureService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import javax.inject.Inject;

@FragmentScope
public class BloodSugarPresenter extends BasePresenter<BloodSugarContract.View> implements BloodSugarContract.Presenter {

    private final IRepositoryManager repositoryManager;

    @Inject
    public BloodSugarPresenter(IRepositoryManager repositoryManager, BloodSugarContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getLatestBloodSugar(FamilyC member, int clientSource) {
        addSubscription(MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                        .fetchLatestBloodSugar(member.getId(), member.getPatientYybUserId(), clientSource),
                getView(), getView()::onUpdateBloodSugar));
    }
}
