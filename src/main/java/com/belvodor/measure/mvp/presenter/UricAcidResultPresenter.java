/*
 * Loads one uric acid record by id for the result activity's view; the view gets null when no
 * record has that id.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidResultContract;
import com.belvodor.measure.mvp.model.service.MeasureService;

import javax.inject.Inject;

@ActivityScope
public class UricAcidResultPresenter extends BasePresenter<UricAcidResultContract.View> implements UricAcidResultContract.Presenter {

    private final IRepositoryManager repositoryManager;

    @Inject
    public UricAcidResultPresenter(IRepositoryManager repositoryManager, UricAcidResultContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    @Override
    public void getUricAcid(String measureId) {
        // Requests are independent: asking for another id leaves an earlier request running, and
        // both replies reach the view.
        addSubscription(MeasureCall.run(repositoryManager.obtainRetrofitService(MeasureService.class)
                .fetchUricAcid(measureId), getView(), getView()::onUpdateUricAcid));
    }
}
