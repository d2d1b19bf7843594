/*
 * Binds a device to a delivery address, either an existing one or a newly entered one, and lists
 * addresses near the cached location. Each request goes through MedService from the repository
 * manager and runs on the io scheduler. It shows loading when subscribed, hides it when the stream
 * ends, and delivers results on the main thread. The two bind methods check their input first,
 * show one prompt for the first failing check and stop; isErrorPhone does the phone check for
 * bindNewAddress. Both report success with a message followed by onBindSuccess.
 */
package com.belvodor.lbc.mvp.presenter

import android.content.Context
import android.text.TextUtils

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.mvp.contract.TvSelectAddressContract
import com.belvodor.lbc.mvp.model.entity.AddrInfo
import com.belvodor.lbc.mvp.model.entity.UserLocation
import com.belvodor.lbc.mvp.model.net.req.BindAddressReq
import com.belvodor.lbc.mvp.model.net.req.BindNewAddressReq
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.utils.PhoneUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class TvSelectAddressPresenter @Inject constructor(
    private val repositoryManager: IRepositoryManager,
    view: TvSelectAddressContract.View
) : BasePresenter<TvSelectAddressContract.View>(view), TvSelectAddressContract.Presenter {


    fun fetchReceiveAddrsNear(context: Context) {
        // A coordinate missing from CacheUtils becomes an empty string, so the request is still
        // sent rather than skipped.
        val longitude = CacheUtils.getLongitude() ?: ""
        val latitude = CacheUtils.getLatitude() ?: ""
        addSubscription(
            repositoryManager
                .obtainRetrofitService(MedService::class.java)
                .fetchReceiveAddrsNear(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({
                    // When isSuccess is true, data goes to onUpdateData. Otherwise the response's
                    // msg is shown, and a thrown error goes to handleThrowableError.
                    if (it.isSuccess) {
                        view?.onUpdateData(it.data)
                    } else {
                        view?.showMessage(it.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }

    fun bindAddress(id: String?, deviceName: String?, receiveAddrId: String?) {
        // Checks run in the order id, deviceName, receiveAddrId. If both id and deviceName are
        // empty, only the device-missing prompt appears. After these checks the compiler treats id
        // as non-null for bindAddress.
        if (id.isNullOrEmpty()) {
            view?.showMessage("设备不存在")
            return
        }
        if (deviceName.isNullOrEmpty()) {
            view?.showMessage("请填写设备名称")
            return
        }
        if (receiveAddrId.isNullOrEmpty()) {
            view?.showMessage("请选择收货地址")
            return
        }
        val req = BindAddressReq()
        req.nickDeviceName = deviceName
        req.receiveAddrId = receiveAddrId
        addSubscription(
            repositoryManager
                .obtainRetrofitService(MedService::class.java)
                .bindAddress(id, req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.showMessage("绑定成功")
                        view?.onBindSuccess()
                    } else {
                        view?.showMessage(it.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }

    fun bindNewAddress(
        id: String?,
        deviceName: String?,
        name: String?,
        mobile: String?,
        sex: Int,
        addressHouse: String?,
        mUserLocation: UserLocation?
    ) {
        // Checks run in the order id, deviceName, name, sex, mobile, mUserLocation, addressHouse.
        // For example, an empty name with sex 0 shows only the name prompt.
        if (id.isNullOrEmpty()) {
            view?.showMessage("设备不存在")
            return
        }
        if (deviceName.isNullOrEmpty()) {
            view?.showMessage("请填写设备名称")
            return
        }
        if (name.isNullOrEmpty()) {
            view?.showMessage("请填写收货人姓名")
            return
        }
        // A sex of 0 counts as not chosen. Any other value passes and is copied into addr.sex.
        if (sex == 0) {
            view?.showMessage("请选择性别")
            return
        }
        // isErrorPhone has already shown its own prompt when it returns true, so this line only
        // stops.
        if(isErrorPhone(mobile)) return
        if(mUserLocation == null) {
            view?.showMessage("请选择您的地址")
            return
        }
        if (addressHouse.isNullOrEmpty()) {
            view?.showMessage("请填写您的详细地址")
            return
        }
        // The null check above lets mUserLocation be read without ?. below. Its name becomes
        // receiveAddr, while the typed house detail becomes streetNumber.
        val req = BindNewAddressReq()
        req.nickDeviceName = deviceName
        val addr = AddrInfo()
        addr.sex = sex
        addr.mobileNo = mobile
        addr.receiveName = name
        addr.provinceName = mUserLocation.province
        addr.cityName = mUserLocation.city
        addr.receiveAddr = mUserLocation.name
        addr.latitude = mUserLocation.latitude
        addr.longitude = mUserLocation.longitude
        addr.streetNumber = addressHouse
        req.addrInfo = addr
        addSubscription(
            repositoryManager
                .obtainRetrofitService(MedService::class.java)
                .bindNewAddress(id, req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.showMessage("绑定成功")
                        view?.onBindSuccess()
                    } else {
                        view?.showMessage(it.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }


    /**
     * Returns true when the phone is empty or rejected by PhoneUtils.isMobileNO, showing the
     * matching prompt first. False means the number passed and no message was shown.
     */
    private fun isErrorPhone(phone: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            view?.showMessage("请输入手机号")
            return true
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            view?.showMessage("请输入正确的手机号")
            return true
        }
        return false
    }
}
