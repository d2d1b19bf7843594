/*
 * Shows a pull-to-refresh, paged list of stores near the cached location, and lets the user open a
 * store's web page, call it, or navigate to it in an installed map app. initData reads the cached
 * longitude and latitude and closes the page if either is missing; otherwise it starts an
 * automatic refresh whose callbacks ask the presenter for data. The presenter answers through
 * onUpdateStoreData and endLoadStoreList, which fill the shared mStoreList through the adapter and
 * stop the refresh indicators. A navigation choice goes either straight to onUpdateTransPoint or
 * first through the presenter's transPointBaiduToMars call.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.databinding.ViewCommonSmartRefreshListBinding
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.AppCommonUtil
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivityNearbyStoreBinding
import com.belvodor.lbc.di.component.DaggerNearbyStoreComponent
import com.belvodor.lbc.mvp.contract.NearbyStoreContract
import com.belvodor.lbc.mvp.model.entity.LatLng
import com.belvodor.lbc.mvp.model.entity.Store
import com.belvodor.lbc.mvp.presenter.NearbyStorePresenter
import com.belvodor.lbc.mvp.ui.adapter.HomeStoreAdapter
import com.belvodor.lbc.mvp.ui.dialog.NavWayDialog
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.DeviceUtils
import com.belvodor.utils.PhoneUtils
import java.util.Locale

@Route(path = "/lbc/Page_NearbyStoreActivity")
class NearbyStoreActivity : BaseEbVbActivity<NearbyStorePresenter, LbcActivityNearbyStoreBinding>(),
    NearbyStoreContract.View {

    private lateinit var mHomeStoreAdapter: HomeStoreAdapter
    private lateinit var viewRefreshListBinding: ViewCommonSmartRefreshListBinding
    /**
     * Passed to the adapter as its data; onUpdateStoreData clears it on a refresh and then appends
     * the new page through the adapter.
     */
    private val mStoreList = mutableListOf<Store>()
    /**
     * Cached coordinate strings, null until updateLocal runs; loadData passes them on unchanged.
     */
    private var longitude: String? = null
    private var latitude: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNearbyStoreComponent.builder().appComponent(appComponent).view(this).build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()
        // The shared refresh and list views are bound from the activity root, so initList must run
        // after this line.
        viewRefreshListBinding = ViewCommonSmartRefreshListBinding.bind(v.root)
        initList()
        // 更新经纬度
        updateLocal()
        // killMyself in updateLocal does not end this method, so this return is what stops refresh
        // setup when either coordinate is null or empty.
        if (longitude.isNullOrEmpty() || latitude.isNullOrEmpty()) return
        viewRefreshListBinding.refreshLayout.apply {
            autoRefresh()
            // Refresh maps to loadData(true), which replaces the list; load-more maps to
            // loadData(false), which appends to it.
            setOnRefreshListener { loadData(true) }
            setOnLoadMoreListener { loadData(false) }
        }
    }

    private fun initTitleBar(){
        v.apply {
            layoutTitleBar.ivBack.setOnClickListener { killMyself() }
            layoutTitleBar.tvPageTitle.text = name
        }
    }

    private fun initList(){
        AtomsUtils.configRecyclerView(
            viewRefreshListBinding.recyclerView,
            LinearLayoutManager(activity)
        )
        mHomeStoreAdapter = HomeStoreAdapter(R.layout.lbc_item_store_content_only, mStoreList, true)
        viewRefreshListBinding.recyclerView.adapter = mHomeStoreAdapter
        // endLoadStoreList calls isUseEmpty(true) after each load, so this empty view can show
        // once a load has ended with no items.
        RvUtils.setEmptyView(viewRefreshListBinding.recyclerView, mHomeStoreAdapter, "暂无数据")
        mHomeStoreAdapter.apply {
            setOnItemClickListener { _, _, pos ->
                val entity = getItem(pos)
                // Builds the store page URL by putting the tapped item's companyId and storeId
                // into the query.
                val url = String.format(
                    Locale.CHINA,
                    "https://m.pharmacy.example/shop?companyId=%s&storeId=%s",
                    entity?.companyId, entity?.storeId
                )
                LbcRouter.openWeb(activity, "药房详情", url)
            }
            setOnItemChildClickListener { _, view, pos ->
                val entity = getItem(pos)
                when (view.id) {
                    R.id.view_click_address -> showNavWayDialog(entity)
                    R.id.view_click_tel -> {
                        // Covers both a null item and a null or empty phone; the labelled return
                        // exits only this click lambda.
                        if (entity?.showStorePhone.isNullOrEmpty()) {
                            showMessage("该药房暂无联系方式")
                            return@setOnItemChildClickListener
                        }
                        PhoneUtils.doCall(activity, entity?.showStorePhone)
                    }
                }
            }
        }
    }

    private fun updateLocal() {
        longitude = CacheUtils.getLongitude()
        latitude = CacheUtils.getLatitude()
        // 经纬度不存在，关闭页面
        if (longitude.isNullOrEmpty() || latitude.isNullOrEmpty()) {
            killMyself()
        }
    }

    private fun loadData(pullToRefresh: Boolean) {
        // The same pullToRefresh flag comes back in the presenter's callbacks, where it decides
        // between clearing and appending and which indicator to finish.
        mPresenter.invokeStoreSearch(pullToRefresh, longitude, latitude)
    }

    // 显示选导航方式对话框
    private fun showNavWayDialog(entity: Store?) {
        // Each flag records whether that map app's package is installed; if none of the three is,
        // a message is shown and no dialog opens.
        val supportNavAmap = DeviceUtils.isPackageExist(activity, "com.autonavi.minimap")
        val supportNavBdmap = DeviceUtils.isPackageExist(activity, "com.baidu.BaiduMap")
        val supportNavTmap = DeviceUtils.isPackageExist(activity, "com.tencent.map")
        if (!(supportNavAmap || supportNavBdmap || supportNavTmap)) {
            showMessage("未安装地图客户端")
            return
        }
        // 选导航方式，判断选用哪种导航软件
        NavWayDialog.Builder(activity)
            .setSupportNavAmap(supportNavAmap) // 高德
            .setSupportNavBdmap(supportNavBdmap) // 百度
            .setSupportNavTmap(supportNavTmap) // 腾讯
            .setOnConfirmClickListener(object : NavWayDialog.OnMenuClick {
                override fun onConfirmClick(string: String?) {
                    // Matches the label chosen in the dialog. Baidu uses type 2 and passes the
                    // store coordinates directly, with latitude first. Gaode and Tencent use types
                    // 1 and 3 and first go through transPointBaiduToMars. Any other label does
                    // nothing.
                    when (string) {
                        "百度地图" -> {
                            onUpdateTransPoint(
                                2,
                                LatLng(entity?.storeLatitude, entity?.storeLongitude),
                                entity?.storeAddress
                            )
                        }
                        "高德地图" -> {
                            mPresenter.apply {
                                transPointBaiduToMars(
                                    1,
                                    entity?.storeLatitude,
                                    entity?.storeLongitude,
                                    entity?.storeAddress
                                )
                            }
                        }
                        "腾讯地图" -> {
                            mPresenter.apply {
                                transPointBaiduToMars(
                                    3,
                                    entity?.storeLatitude,
                                    entity?.storeLongitude,
                                    entity?.storeAddress
                                )
                            }
                        }
                    }
                }
            })
            .build().show()
    }

    override fun getActivity(): Activity = this

    /**
     * A refresh clears before appending. For example, a refresh returning 10 items leaves 10 rows,
     * and a following load-more returning 10 leaves 20.
     */
    override fun onUpdateStoreData(items: List<Store>, pullToRefresh: Boolean) {
        if (pullToRefresh) {
            mStoreList.clear()
            mHomeStoreAdapter.notifyDataSetChanged()
        }
        mHomeStoreAdapter.addData(items)
    }

    override fun endLoadStoreList(pullToRefresh: Boolean) {
        // Only the indicator matching the request type is finished.
        if (pullToRefresh)
            viewRefreshListBinding.refreshLayout.finishRefresh()
        else viewRefreshListBinding.refreshLayout.finishLoadMore()
        mHomeStoreAdapter.isUseEmpty(true)
    }

    override fun onUpdateTransPoint(type: Int, data: LatLng?, address: String?) {
        // The type code, point and address are handed unchanged to AppCommonUtil.startLocalNav.
        AppCommonUtil.startLocalNav(activity, type, data, address)
    }

    /**
     * initTitleBar reads this through name to set the page title.
     */
    override fun getName(): String = "查看附近药房"
}
