/*
 * Drives the bound TV device detail screen through MedService: loading one device's info,
 * unbinding it, and saving its edited name and delivery address. All three calls follow the same
 * RxJava shape. The request runs on io, loading shows on subscribe and hides in doFinally, and
 * results arrive on the main thread. Success is decided by BaseResp.isSuccess, failures show the
 * server msg, and thrown errors go to handleThrowableError. updateBindAddress first checks the
 * form in a fixed order and writes the values into the given TvDeviceInfo before sending it. Both
 * unbind and update end in onUpdateDeviceSuccess.
 */
package com.belvodor.lbc.mvp.presenter

import android.text.TextUtils
import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.http.netv2.BaseResp
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.TvBindDeviceDetailContract
import com.belvodor.lbc.mvp.model.entity.TvDeviceInfo
import com.belvodor.lbc.mvp.model.entity.UserLocation
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.utils.PhoneUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class TvBindDeviceDetailPresenter @Inject constructor(
    private val repositoryManager: IRepositoryManager,
    view: TvBindDeviceDetailContract.View
) : BasePresenter<TvBindDeviceDetailContract.View>(view), TvBindDeviceDetailContract.Presenter {

    /**
     * tvDeviceId may be null and is passed to the service unchanged; on success the returned
     * TvDeviceInfo is given to onUpdateDetailInfo.
     */
    fun fetchDeviceInfo(tvDeviceId: String?) {
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .fetchDeviceInfo(tvDeviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe(
                    { t: BaseResp<TvDeviceInfo> ->
                        if (t.isSuccess) {
                            view?.onUpdateDetailInfo(t.data)
                        } else {
                            view?.showMessage(t.msg)
                        }
                    },
                    { t: Throwable? ->
                        view?.handleThrowableError(t)
                    }
                )
        )
    }

    /**
     * Only isSuccess is read; the Boolean carried in the response body is ignored. On success the
     * confirmation message is shown before onUpdateDeviceSuccess.
     */
    fun unbindDevice(id : String) {
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .unbindDevice(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe(
                    { t: BaseResp<Boolean> ->
                        if (t.isSuccess) {
                            view?.showMessage("解绑成功")
                            view?.onUpdateDeviceSuccess()
                        } else {
                            view?.showMessage(t.msg)
                        }
                    },
                    { t: Throwable? ->
                        view?.handleThrowableError(t)
                    }
                )
        )
    }

    /**
     * Checks run in order: device, device name, receiver name, phone, then house address. The
     * first one that fails shows its message and returns without a request. For example, an empty
     * receiver name together with a bad phone shows only the name message.
     */
    fun updateBindAddress(
        tvDeviceInfo : TvDeviceInfo?,
        deviceName : String?,
        name : String?,
        mobile : String?,
        addressHouse : String?,
        mUserLocation : UserLocation?
    ) {

        if (tvDeviceInfo == null){
            view?.showMessage("设备不存在")
            return
        }

        // 判断名称
        if (deviceName.isNullOrEmpty()) {
            view?.showMessage("请填写设备名称")
            return
        }

        // 判断姓名
        if (name.isNullOrEmpty()) {
            view?.showMessage("请填写收货人姓名")
            return
        }

        if (isErrorPhone(mobile)) return

        if (addressHouse.isNullOrEmpty()) {
            view?.showMessage("请填写您的详细地址")
            return
        }

        // This changes the caller's tvDeviceInfo in place, so the edits stay on that object even
        // if the request later fails.
        tvDeviceInfo.nickDeviceName = deviceName
        // addrInfo may be null; then every addInfo?. write below is skipped, and the device is
        // sent with only the new nickname.
        val addInfo = tvDeviceInfo.addrInfo
        addInfo?.mobileNo = mobile
        addInfo?.receiveName = name
        // Location fields overwrite the address only when they are non-empty. A location carrying
        // just a city keeps the old province, street address, latitude and longitude.
        if (mUserLocation != null){
            if (!mUserLocation.province.isNullOrEmpty()){
                addInfo?.provinceName = mUserLocation.province
            }

            if (!mUserLocation.city.isNullOrEmpty()){
                addInfo?.cityName = mUserLocation.city
            }

            if (!mUserLocation.name.isNullOrEmpty()){
                addInfo?.receiveAddr = mUserLocation.name
            }

            if (!mUserLocation.latitude.isNullOrEmpty()){
                addInfo?.latitude = mUserLocation.latitude
            }

            if (!mUserLocation.longitude.isNullOrEmpty()){
                addInfo?.longitude = mUserLocation.longitude
            }
        }

        // streetNumber is set after the location block and always comes from addressHouse, which
        // was checked to be non-empty above.
        addInfo?.streetNumber = addressHouse

        tvDeviceInfo.addrInfo = addInfo

        // The device id and the whole changed TvDeviceInfo are both sent in the update request.
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .updateBindAddress(tvDeviceInfo.id, tvDeviceInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe(
                    { t: BaseResp<Any> ->
                        if (t.isSuccess) {
                            view?.showMessage("修改成功")
                            view?.onUpdateDeviceSuccess()
                        } else {
                            view?.showMessage(t.msg)
                        }
                    },
                    { t: Throwable? ->
                        view?.handleThrowableError(t)
                    }
                )
        )
    }

    /**
     * Returns true, after showing a message, when the phone is empty or fails
     * PhoneUtils.isMobileNO; the caller treats true as a signal to stop. An empty value and a
     * non-empty invalid one get different messages.
     */
    private fun isErrorPhone(phone: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            view?.showMessage("请输入手机号")
            return true
        } else if (!PhoneUtils.isMobileNO(phone)) {
            view?.showMessage("请输入正确的手机号")
            return true
        }
        return false
    }
}
