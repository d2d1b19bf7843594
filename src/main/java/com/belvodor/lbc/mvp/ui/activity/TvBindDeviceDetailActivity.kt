/*
 * Shows and edits a bound TV device's nickname and delivery address, and lets the user unbind it.
 * The device id arrives as an intent extra, and initData asks the presenter to fetch the device;
 * the presenter answers through onUpdateDetailInfo, which fills the form and keeps the device in
 * tvDeviceInfo. A location posted on the event bus under the select-address tag is kept in
 * mUserLocation. Save passes the form text, the fetched device and that location to the presenter,
 * and onUpdateDeviceSuccess broadcasts a refresh event and closes the page.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivityTvBindDeviceDetailBinding
import com.belvodor.lbc.di.component.DaggerTvBindDeviceDetailComponent
import com.belvodor.lbc.mvp.contract.TvBindDeviceDetailContract
import com.belvodor.lbc.mvp.model.entity.TvDeviceInfo
import com.belvodor.lbc.mvp.model.entity.UserLocation
import com.belvodor.lbc.mvp.presenter.TvBindDeviceDetailPresenter
import java.util.Locale
import org.simple.eventbus.Subscriber

@Route(path = "/lbc/Page_TvBindDeviceDetailActivity")
class TvBindDeviceDetailActivity :
    BaseEbVbActivity<TvBindDeviceDetailPresenter, LbcActivityTvBindDeviceDetailBinding>(),
    TvBindDeviceDetailContract.View {

    companion object {
        /**
         * Callers put the device id under this key; a missing or empty value closes the page in
         * initData.
         */
        const val EXTRA_TV_DEVICE_ID = "tv_device_id"
    }

    //设备的id
    private var tvDeviceId: String? = null

    //设备的数据
    private var tvDeviceInfo: TvDeviceInfo? = null

    //选择的区域信息
    private var mUserLocation: UserLocation? = null

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter that
     * the click handlers call.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTvBindDeviceDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()
        // Listeners are set before the id check, and tvDeviceInfo stays null until the fetch
        // answers, so an early Save hands the presenter a null device.
        initClick()
        tvDeviceId = intent.getStringExtra(EXTRA_TV_DEVICE_ID)
        if (tvDeviceId.isNullOrEmpty()) {
            killMyself()
            return
        }
        mPresenter.fetchDeviceInfo(tvDeviceId)
    }

    private fun initTitleBar() {
        v.layoutTitleBar.apply {
            ivBack.setOnClickListener { killMyself() }
            // The title text comes from getName.
            tvPageTitle.text = name
        }
    }

    private fun initClick() {
        v.tvSave.clicks {
            mPresenter.updateBindAddress(
                tvDeviceInfo,
                v.etDeviceName.text.toString(),
                v.etReceiveName.text.toString(),
                v.etMobile.text.toString(),
                v.etAddressHouse.text.toString(),
                mUserLocation
            )
        }
        v.tvUnbind.clicks { showUnbindDialog(tvDeviceInfo?.id) }
        v.tvAddressArea.clicks {
            // Missing cached coordinates become empty strings, giving "longitude=&latitude=" in
            // the URL.
            val longitude = CacheUtils.getLongitude() ?: ""
            val latitude = CacheUtils.getLatitude() ?: ""
            LbcRouter.openWeb(
                mContext,
                String.format(
                    Locale.CHINESE,
                    "http://web-poi.example/location?longitude=%s&latitude=%s",
                    longitude,
                    latitude
                ),
                1
            )
        }
    }

    private fun showUnbindDialog(id: String?) {
        // The id comes from the fetched device, not the intent extra, so before the fetch answers
        // only the message is shown.
        if (id.isNullOrEmpty()) {
            showMessage("设备不存在")
            return
        }
        val fragment = CommonTipDialogFragment.newInstance()
        if (fragment != null && !fragment.isAdded) {
            fragment.setContent("解绑后该设备将无法进行视频问诊和购药，确定要解绑吗？")
            fragment.setOnClickListener(object : CommonTipDialogFragment.OnClickListener {
                override fun onCancelClick() {
                }

                override fun onConfirmClick() {
                    // The presenter is called only on confirm; cancel just lets the dialog close.
                    mPresenter.unbindDevice(id)
                }
            })
            fragment.show(supportFragmentManager, null)
        }
    }

    override fun onUpdateDetailInfo(data: TvDeviceInfo?) {
        // Stored even when null, so a null result clears the device used by Save and Unbind while
        // the fields keep their old text.
        tvDeviceInfo = data
        if (data != null) {
            v.etDeviceName.setText(data.deviceNickName)
            v.etReceiveName.setText(data.addrInfo?.receiveName)
            v.etMobile.setText(data.addrInfo?.mobileNo)
            // Parts are joined with no separator and null or empty ones are skipped, e.g. province
            // "A", city null, receiveAddr "C" gives "AC".
            var area = ""
            if (!data.addrInfo?.provinceName.isNullOrEmpty()) {
                area = area + data.addrInfo?.provinceName
            }
            if (!data.addrInfo?.cityName.isNullOrEmpty()) {
                area = area + data.addrInfo?.cityName
            }
            if (!data.addrInfo?.receiveAddr.isNullOrEmpty()) {
                area = area + data.addrInfo?.receiveAddr
            }
            v.tvAddressArea.text = area
            v.etAddressHouse.setText(data.addrInfo?.streetNumber)
        }
    }

    override fun onUpdateDeviceSuccess() {
        //通知设备信息已更新
        Bus.post(true, "lbc/update_device_info")
        killMyself()
    }

    @Subscriber(tag = "lbc/select_address_bind_tv")
    private fun onSelectAddress(userLocation: UserLocation?) {
        // Stored before the null check, so a null event clears the chosen location but leaves the
        // shown text.
        mUserLocation = userLocation
        userLocation?.let {
            var addressAll = ""
            if (!it.province.isNullOrEmpty()) {
                addressAll = addressAll + it.province
            }
            if (!it.city.isNullOrEmpty()) {
                addressAll = addressAll + it.city
            }
            if (!it.name.isNullOrEmpty()) {
                addressAll = addressAll + it.name
            }
            v.tvAddressArea.text = addressAll
        }
    }

    /**
     * Also used as the page title in initTitleBar.
     */
    override fun getName(): String = "绑定设备"

}
