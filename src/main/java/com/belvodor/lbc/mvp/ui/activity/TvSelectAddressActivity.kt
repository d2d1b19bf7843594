/*
 * Binds a scanned TV device to a receiving address in two steps, and the screen opens only when a
 * TvDeviceScan arrives in the intent. In step one the presenter's nearby-address result fills a
 * separate near-address row and a list. The user picks one of these, or opens a form for a new
 * address, and the save button goes to one of two presenter bind calls. nearAddrSelected,
 * newAddress and the list items' selected flags decide which id is sent and whether save or
 * add-address is shown. When the presenter reports success, step two shows introduction images and
 * plays a guide video, which the lifecycle callbacks pause, resume and release.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivityTvSelectAddressBinding
import com.belvodor.lbc.di.component.DaggerTvSelectAddressComponent
import com.belvodor.lbc.mvp.contract.TvSelectAddressContract
import com.belvodor.lbc.mvp.model.entity.AddrInfo
import com.belvodor.lbc.mvp.model.entity.ReceiveAddrs
import com.belvodor.lbc.mvp.model.entity.TvDeviceScan
import com.belvodor.lbc.mvp.model.entity.UserLocation
import com.belvodor.lbc.mvp.presenter.TvSelectAddressPresenter
import com.belvodor.lbc.mvp.ui.adapter.TvIntroduceAdapter
import com.belvodor.lbc.mvp.ui.adapter.TvReceiveAddressAdapter
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.ViewUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.util.Locale
import org.simple.eventbus.Subscriber

/**
 * 绑定盒子，选择/添加地址
 */
@Route(path = "/lbc/Page_TvSelectAddressActivity")
class TvSelectAddressActivity
    : BaseEbVbActivity<TvSelectAddressPresenter, LbcActivityTvSelectAddressBinding>(),
    TvSelectAddressContract.View {

    // toggleStep treats any value other than BIND_STEP_SECOND as step one; EXTRA_TV_DEVICE_SCAN is
    // the intent key that initData reads the device from.
    companion object {
        const val BIND_STEP_FIRST = 1
        const val BIND_STEP_SECOND = 2
        const val EXTRA_TV_DEVICE_SCAN = "tv_device_scan"
    }

    // Required for the page: initData closes the activity when it is absent. Its id goes to both
    // bind calls and its nickname pre-fills the device name field.
    private var tvDeviceScan: TvDeviceScan? = null
    private var mAdapter: TvReceiveAddressAdapter? = null
    private var mIntroduceAdapter: TvIntroduceAdapter? = null
    override fun getName() = "选择家庭收货地址"
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTvSelectAddressComponent.builder().appComponent(appComponent).view(this).build()
            .inject(this)
    }

    // The address adapter starts on this empty list; fetched addresses are handed to it later
    // through setNewData in onUpdateData.
    private var mList = mutableListOf<AddrInfo>()
    // The nearby address is kept outside the adapter list, and nearAddrSelected is kept exclusive
    // with the list's selected flags by changeNearAddressSelected and updateAddressState.
    private var nearAddress: AddrInfo? = null
    private var nearAddrSelected = false
    // Set once the add-address form is opened; nothing in this class sets it back to false, so
    // from then on save always uses bindNewAddress.
    private var newAddress = false
    // Filled by the event subscriber onSelectAddress and sent only with bindNewAddress; it may
    // still be null if no location event arrived.
    private var mUserLocation: UserLocation? = null
    // Views and listeners are set up before the intent extra is checked. A missing device
    // therefore closes the page before any address fetch, and the fetch result comes back through
    // onUpdateData.
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()

        initList()
        initVideo()
        initClick()

        tvDeviceScan = intent.getParcelableExtra(EXTRA_TV_DEVICE_SCAN)
        if (null == tvDeviceScan) {
            killMyself()
            return
        }

        toggleStep(BIND_STEP_FIRST)
        mPresenter.fetchReceiveAddrsNear(mContext)
        v.etDeviceName.setText(tvDeviceScan?.deviceNickName)
    }

    private fun initTitleBar() {
        v.layoutTitleBar.ivBack.setOnClickListener { killMyself() }
        v.layoutTitleBar.tvPageTitle.text = name
    }

    private fun initList() {
        AtomsUtils.configRecyclerView(v.rvAddress, LinearLayoutManager(mContext))
        v.rvAddress.addItemDecoration(
            RvUtils.createItemDecoration(
                mContext, 1f, R.color.hh_colorPageBg
            )
        )
        mAdapter = TvReceiveAddressAdapter(mList)
        v.rvAddress.adapter = mAdapter
        // Only taps on the item's icon change selection; other child views are ignored.
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_icon -> {
                    updateAddressState(position)
                }

            }
        }

        AtomsUtils.configRecyclerView(v.recyclerView, LinearLayoutManager(mContext))
        // Starts with no items; showStepSecond fills it after a successful bind.
        mIntroduceAdapter = TvIntroduceAdapter(null)
        v.recyclerView.adapter = mIntroduceAdapter
    }

    private fun initVideo() {
        val sampleVideo = v.videoPlayer
        sampleVideo.setUp("http://video.example/movie/shipin11.mp4", true, "")
        sampleVideo.titleTextView.visibility = View.GONE
        sampleVideo.backButton.visibility = View.GONE
        sampleVideo.fullscreenButton.visibility = View.GONE
        sampleVideo.setIsTouchWiget(true)
    }

    /**
     * @param position 被选中的地址下标
     */
    private fun updateAddressState(position: Int) {
        // Tapping an already selected row returns early, so a row can't be deselected by tapping
        // it again.
        val list = mAdapter?.data ?: return
        if (list[position].selected) return

        // Only the first selected row is cleared, which is enough because at most one row is ever
        // selected. Example: row 0 selected, tap row 2 → row 0 cleared, row 2 set.
        for (addr in list) {
            if (addr.selected) {
                addr.selected = false
                break
            }
        }
        mAdapter?.data?.get(position)?.selected = true
        mAdapter?.notifyDataSetChanged()

        // 重选一次地址，则取消附近地址的选中状态
        nearAddrSelected = false
        // With false this only swaps the near-address icon to unchecked and leaves the list
        // untouched.
        changeNearAddressSelected(nearAddrSelected)

        renderSubmitBtn()
    }

    /**
     * 取消地址的选中状态
     */
    private fun resetAddressState() {
        // Called when the near address becomes selected, so the near row and list rows are never
        // selected together.
        val list = mAdapter?.data
        if (list.isNullOrEmpty()) return
        for (addr in list) {
            addr.selected = false
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun initClick() {
        v.ivBindGuideDone.clicks {
            killMyself()
        }

        v.nearTvReceiveAddress.ivIcon.clicks {
            toggleNearAddress()
        }

        // Hides both address sections and shows the new-address form; renderSubmitBtn then shows
        // save because newAddress is now true.
        v.tvAddAddress.clicks {
            ViewUtils.gone(v.clNearAddress, v.clAddress)
            ViewUtils.show(v.clAddressAdd, v.tvAddAddressTip)
            newAddress = true
            renderSubmitBtn()
        }

        v.tvAddressArea.clicks {
            // Missing cached coordinates are sent as empty strings instead of failing.
            val lon = CacheUtils.getLongitude() ?: ""
            val lat = CacheUtils.getLatitude() ?: ""
            LbcRouter.openWeb(mContext, String.format(Locale.CHINESE, "http://poi.example/location?longitude=%s&latitude=%s", lon, lat), 1)
        }

        v.tvSave.clicks {
            val tvName = v.etDeviceName.text.toString()
            // newAddress picks the call: form fields plus the stored location, or an existing
            // address id. Sex is 1 for male, 2 for female and 0 when neither is checked.
            if (newAddress) {
                val sex = when (v.rgSex.checkedRadioButtonId) {
                    R.id.rb_male -> 1
                    R.id.rb_female -> 2
                    else -> 0
                }
                val name = v.etReceiveName.text.toString()
                val mobile = v.etMobile.text.toString()
                val address = v.etAddressHouse.text.toString()
                mPresenter.bindNewAddress(
                    tvDeviceScan?.id,
                    tvName,
                    name,
                    mobile,
                    sex,
                    address,
                    mUserLocation
                )
            } else {
                mPresenter.bindAddress(
                    tvDeviceScan?.id,
                    tvName,
                    convertReceiveAddrId()
                )
            }
        }
    }

    // The near address wins when selected; otherwise the first selected list id is used. It gives
    // null when nothing is selected, a case where renderSubmitBtn keeps save hidden.
    private fun convertReceiveAddrId(): String? {
        var addrId: String? = null
        if (nearAddrSelected) {
            addrId = nearAddress?.id
        } else {
            if (mAdapter?.data != null) {
                val selectedAddrs = mAdapter!!.data.filter { it.selected }.map { it.id }
                if (selectedAddrs.isNotEmpty())
                    addrId = selectedAddrs[0]
            }
        }
        return addrId
    }

    // Each tap flips the near-address choice; selecting it clears every list selection.
    private fun toggleNearAddress() {
        nearAddrSelected = !nearAddrSelected
        changeNearAddressSelected(nearAddrSelected)

        renderSubmitBtn()
    }

    /**
     * 变更附近地址的选中状态
     */
    private fun changeNearAddressSelected(selected: Boolean) {
        // Only selecting clears the list; deselecting leaves every list row unselected, so save
        // hides unless newAddress is set.
        if (selected) {
            resetAddressState() // 附近地址选中了，取消其他地址的选中状态
            ViewUtils.image(v.nearTvReceiveAddress.ivIcon, R.drawable.lbc_ic_tv_check)
        } else {
            ViewUtils.image(v.nearTvReceiveAddress.ivIcon, R.drawable.lbc_ic_tv_normal)
        }
    }

    // Save and add-address are never shown together. Save shows if the new-address form is open,
    // the near address is chosen, or any list row is selected; otherwise add-address shows.
    private fun renderSubmitBtn() {
        val saveBtn = v.tvSave
        val addBtn = v.tvAddAddress
        if (newAddress || nearAddrSelected
            || (mAdapter?.data?.filter { it.selected }?.size ?: 0) > 0
        ) {
            ViewUtils.show(saveBtn)
            ViewUtils.gone(addBtn)
        } else {
            ViewUtils.gone(saveBtn)
            ViewUtils.show(addBtn)
        }
    }

    // A null result leaves the sections as they were but still refreshes the buttons. Each section
    // is hidden when its part of the result is empty.
    override fun onUpdateData(data: ReceiveAddrs?) {
        if (null != data) {
            nearAddress = data.nearAddress
            if (null == nearAddress) {
                v.clNearAddress.visibility = View.GONE
            } else {
                v.clNearAddress.visibility = View.VISIBLE
                v.nearTvReceiveAddress.tvAddress.text =
                    "${nearAddress?.provinceName}${nearAddress?.cityName}${nearAddress?.receiveAddr}${nearAddress?.streetNumber}"
                v.nearTvReceiveAddress.tvName.text =
                    "${nearAddress?.receiveName}     ${nearAddress?.mobileNo}"
            }

            if (data.addrList.isNullOrEmpty()) {
                v.clAddress.visibility = View.GONE
            } else {
                v.clAddress.visibility = View.VISIBLE
                mAdapter?.setNewData(data.addrList)
            }
        }

        renderSubmitBtn()
    }

    /**
     *  切换第二步，并播放教学视频
     */
    override fun onBindSuccess() {
        showStepSecond()
    }

    // Order: switch the visible layout, load the five introduction images, then start the video
    // and retitle the page.
    private fun showStepSecond() {
        toggleStep(BIND_STEP_SECOND)
        mIntroduceAdapter?.setNewData(buildItems())
        playBindVideo()
    }

    /**
     * 自动播放视频
     */
    private fun playBindVideo() {
        v.videoPlayer.startPlayLogic()
        v.layoutTitleBar.tvPageTitle.text = "用户操作使用手册"
    }

    private fun toggleStep(step: Int) {
        if (step == BIND_STEP_SECOND) {
            ViewUtils.gone(v.layoutStep1)
            ViewUtils.show(v.layoutStep2)
        } else {
            ViewUtils.show(v.layoutStep1)
            ViewUtils.gone(v.layoutStep2)
        }
    }

    // The images are shown in this fixed order, first to fifth.
    private fun buildItems(): ArrayList<Int> {
        val list = ArrayList<Int>()
        list.add(R.drawable.lbc_pic_bind_introduce1)
        list.add(R.drawable.lbc_pic_bind_introduce2)
        list.add(R.drawable.lbc_pic_bind_introduce3)
        list.add(R.drawable.lbc_pic_bind_introduce4)
        list.add(R.drawable.lbc_pic_bind_introduce5)
        return list
    }


    // The player follows the activity lifecycle so the guide video stops in the background and
    // continues on return.
    override fun onPause() {
        super.onPause()
        v.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        v.videoPlayer.onVideoResume()
    }

    // Player callbacks are detached and all videos released before the activity is torn down.
    override fun onDestroy() {
        v.videoPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    // Release happens first in both branches. From Lollipop on, normal back handling runs; below
    // it, finishing is delayed 500 ms and uses a fade transition.
    override fun onBackPressed() {
        v.videoPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed()
        } else {
            Handler().postDelayed({
                finish()
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }, 500)
        }
    }

    // Called by the event bus for this tag. The location is stored even when null, but the label
    // changes only for a non-null one. Its text joins the non-empty province, city and name, e.g.
    // province "A", empty city, name "B" → "AB".
    @Subscriber(tag = "lbc/select_address_bind_tv")
    private fun onSelectAddress(userLocation: UserLocation?) {
        mUserLocation = userLocation
        if (userLocation != null) {
            var address = ""
            if (!userLocation.province.isNullOrEmpty()) {
                address += userLocation.province
            }
            if (!userLocation.city.isNullOrEmpty()) {
                address += userLocation.city
            }
            if (!userLocation.name.isNullOrEmpty()) {
                address += userLocation.name
            }
            v.tvAddressArea.text = address
        }
    }
}
