/*
 * Drives the splash screen: fetches a start-protocol link from a remote service and requests
 * storage permission, reporting each outcome to the view. Both tasks are registered through
 * addSubscription, and results reach the view through callbacks, not return values.
 */
package com.belvodor.lbc.mvp.presenter;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.belvodor.base.BasePresenter;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.SplashContract;
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity;
import com.belvodor.lbc.mvp.model.service.MedService;
import com.belvodor.utils.PermissionHandleUtil;
import com.belvodor.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private IRepositoryManager repositoryManager;

    @Inject
    public SplashPresenter(IRepositoryManager repositoryManager, SplashContract.View view) {
        super(view);
        this.repositoryManager = repositoryManager;
    }

    public void getProtocol() {
        // The request runs on the io scheduler and is observed on the Android main thread, so the
        // view callbacks below run on the UI thread.
        addSubscription(
                repositoryManager.obtainRetrofitService(MedService.class)
                        .invokeRecommend("8acc84ed7252541901725a2d5592003e")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recommendBaseEntityResp -> {
                            //统一处理返回结果
                            String path = null;
                            // The path stays null unless the response reports success and holds at
                            // least one entry. With two entries, only the first entry's URL is
                            // passed on.
                            if (recommendBaseEntityResp.isSuccess()) {
                                List<RecommendBaseEntity> dataSet = recommendBaseEntityResp.getData();
                                if (dataSet != null && !dataSet.isEmpty()) {
                                    path = dataSet.get(0).getUrl();
                                }
                            }
                            getView().onUpdateStartProtocol(path);
                        }, throwable -> {
                            // A failed request is reported as a null path, the same as an empty
                            // result, so the view handles both with one callback.
                            getView().onUpdateStartProtocol(null);
                        })
        );
    }

    public void obtainPermission() {
        // The view's activity is cast to FragmentActivity for RxPermissions, so a view backed by
        // another activity type throws ClassCastException here.
        addSubscription(
                PermissionUtil.requestPermission(new RxPermissions((FragmentActivity) getView().getActivity()),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(integer -> {
                            switch (integer){
                                // Code 1 starts the whole request again, and each retry adds
                                // another subscription. Codes other than 1, 2 or 3 do nothing.
                                case 1:
                                    //重新申请
                                    this.obtainPermission();
                                    break;
                                case 2:
                                    //未开启
                                    PermissionHandleUtil.showSettingDialog(getView().getActivity());
                                    break;
                                case 3:
                                    //成功
                                    getView().onSuccessObtainedPermission();
                                    break;
                            }
                        })
        );
    }
}
