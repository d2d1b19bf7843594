/*
 * Fetches the chosen member's latest uric acid through MeasureCall and hands the record, or null
 * when there is none, to the fragment's view.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidContract;
import com.belvodor.measure.mvp.model.service.MeasureService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@FragmentScope
public class UricAcidPresenter extends BasePresenter<UricAcidContract.View> implements UricAcidContract.Presenter {

    private final IRepositoryManager repositoryManager;
    /**
     * Holds the latest-value request, whether in flight or finished; the next getLatestUricAcid
     * call disposes it first.
     */
    private Disposable mLatest;

    @Inject
    public UricAcidPresenter(IRepositoryManager repositoryManager, UricAcidContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getLatestUricAcid(FamilyC member, int clientSource) {
        // a reply for the member chosen before this one must not show over it
        if (mLatest != null) mLatest.dispose();
        // Requires a non-null member: its id becomes family_member_id and getPatientYybUserId()
        // becomes member_user_id.
        mLatest = MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                        .fetchLatestUricAcid(member.getId(), member.getPatientYybUserId(), clientSource),
                getView(), getView()::onUpdateUricAcid);
        // The same handle goes to addSubscription as well, so both the base presenter and mLatest
        // refer to it.
        addSubscription(mLatest);
    }
}
