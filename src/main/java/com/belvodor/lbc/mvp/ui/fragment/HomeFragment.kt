/*
 * Runs the home screen: a pull-to-refresh list of recommendation sections, a horizontal
 * recent-purchase strip, a cart badge, a delivery tip, VIP dialogs and a tab area that hosts child
 * fragments. The fragment asks the injected presenter for data, and the presenter answers through
 * the HomeContract.View callbacks below, which rewrite views or adapter data. initData wires
 * listeners and adapters before it sends the first request, so the callbacks find mAdapter
 * initialized. Address and location changes arrive through tagged bus subscribers, are written to
 * CacheUtils and trigger reloads. Each time the fragment becomes visible it re-requests the
 * purchase strip, and the purchase reply then requests the cart count, the delivery tip and the
 * gift-VIP data.
 */
package com.belvodor.lbc.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.commonsdk.utils.BurialStatisticsHelper
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.commonsdk.utils.RouterNav
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.ScannerActivity
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment
import com.belvodor.hh.ui.fragment.BaseEbVbFragment
import com.belvodor.hh.ui.widget.appbar.AppBarStateChangeListener
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcFragmentHomeBinding
import com.belvodor.lbc.di.component.DaggerHomeComponent
import com.belvodor.lbc.mvp.contract.HomeContract
import com.belvodor.lbc.mvp.model.entity.DeliveryTip
import com.belvodor.lbc.mvp.model.entity.FamilyRemind
import com.belvodor.lbc.mvp.model.entity.GiveVip
import com.belvodor.lbc.mvp.model.entity.HomePageMultiEntity
import com.belvodor.lbc.mvp.model.entity.Product
import com.belvodor.lbc.mvp.model.entity.ProductAll
import com.belvodor.lbc.mvp.model.entity.RecommendList
import com.belvodor.lbc.mvp.model.entity.Store
import com.belvodor.lbc.mvp.model.entity.TabEntity
import com.belvodor.lbc.mvp.model.entity.UserLocation
import com.belvodor.lbc.mvp.presenter.HomePresenter
import com.belvodor.lbc.mvp.ui.adapter.HomePageAdapter
import com.belvodor.lbc.mvp.ui.adapter.HomePageBuyAdapter
import com.belvodor.lbc.mvp.ui.dialog.GiveVipDialog
import com.belvodor.lbc.mvp.ui.dialog.GuideVipCodeDialog
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.DataHelper
import com.belvodor.utils.PermissionHandleUtil
import com.belvodor.utils.ViewUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import org.simple.eventbus.Subscriber
import java.util.ArrayList
import java.util.Locale

class HomeFragment : BaseEbVbFragment<HomePresenter, LbcFragmentHomeBinding>(), HomeContract.View {
    private var currentTabPosition = -1
    /**
     * Backing list handed to HomePageAdapter; onUpdateHomePage clears and rebuilds it in place on
     * each recommendation reply.
     */
    private val mList: MutableList<HomePageMultiEntity> = ArrayList()

    private var type = 0
    /**
     * Passed to the purchase-records request; initData sets it to 0.
     */
    private var recordType = 0
    private lateinit var mAdapter: HomePageAdapter

    private var storeProductCount = 0

    /**
     * Still null when the buy adapter is created, so the strip starts empty until
     * onUpdateUserRecordsPurchase supplies data.
     */
    private var productList: List<Product>? = null
    private var buyAdapter: HomePageBuyAdapter? = null
    private var guideVipCodeDialog: GuideVipCodeDialog? = null
    private var giveVipDialog: GiveVipDialog? = null
    private var mCenterEntities: List<CustomTabEntity>? = null
    private var mLastIndex = 0
    /**
     * The child currently shown; the next tab switch hides it before showing the new one.
     */
    private var mLastFragment: Fragment? = null
    /**
     * Set only when createFragment builds the child, and used to forward pull-to-refresh. A child
     * that is found again by tag is not reassigned here.
     */
    private var headlineFragment: HeadlineFragment? = null
    private var medFragment: MedFragment? = null

    /**
     * Set only by the select_address event; once non-empty it is appended to the cart URL as
     * receiveId.
     */
    private var addressId: String? = null
    private var longitude: String? = null
    private var latitude: String? = null

    companion object {
        fun newInstance() = HomeFragment()
        /**
         * Matched in onActivityResult to pick out scanner results.
         */
        const val REQUEST_CODE_SCAN = 0x122

        /**
         * Tab positions double as child fragment tags. Only positions 0 and 1 have tabs and
         * fragments; createFragment returns null for the other two.
         */
        const val TAB_HEADLINE = 0
        const val TAB_STAND_MED = 1
        const val TAB_TARGET_MED = 2
        const val TAB_STORE = 3
    }

    /**
     * Builds the Dagger component with this fragment bound as the view, which injects mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // context!! throws if the fragment is detached when this runs.
        v.srLayout.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        v.srLayout.setOnRefreshListener {
            refreshHomeData()
        }

        v.appbarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int,
                state: State
            ) {
                // Refresh is enabled only while the app bar is fully expanded (offset 0). A
                // downward drag on a collapsed bar then expands the bar instead of starting a
                // refresh.
                v.srLayout.isEnabled = (verticalOffset == 0)
            }
        })
        initHomeTitleBar()
        initHomeSearchBar()

        initList()
        initBuyList()
        initTabView()

        // Loads the cached coordinates and street before the first request so the location label
        // is filled right away.
        updateLocal()

        type = 1
        recordType = 0
        reqRecommendGroup()
    }

    /**
     * Copies the cached coordinates into the fields. A null cached street leaves the label
     * unchanged.
     */
    private fun updateLocal() {
        longitude = CacheUtils.getLongitude()
        latitude = CacheUtils.getLatitude()

        onUpdateHomeLocal(street = CacheUtils.getStreet())
    }

    /**
     * Sends every refresh request at once. The child fragments are refreshed only if
     * createFragment has already built them.
     */
    private fun refreshHomeData() {
        reqRecommendGroup()
        loadProductsData(true)
        refreshChildHeadlineFragment()
        refreshChildMedFragment()
    }

    private fun reqRecommendGroup() {
        mPresenter.invokeRecommendGroup()
    }

    private fun reqUserRecordsPurchase() {
        mPresenter.invokeUserRecordsPurchase(activity, recordType)
    }

    private fun refreshChildHeadlineFragment() {
        headlineFragment?.onHomePullToRefresh()
    }

    private fun refreshChildMedFragment() {
        medFragment?.onHomePullToRefresh()
    }

    private fun reqWindowData() {
        mPresenter.getGiveVip()
    }

    /**
     * Runs each time the base class reports the fragment visible. The purchase reply also requests
     * the cart count, the delivery tip and the gift-VIP data.
     */
    override fun onVisible() {
        super.onVisible()

        // update buy list
        reqUserRecordsPurchase()
        // update family remind
        loadFamilyRemind()
    }

    private fun reqCartCount() {
        mPresenter.invokeCartProductCount()
    }

    private fun reqHomeDeliveryTip() {
        mPresenter.invokeOrdersDeliveryTips()
    }

    /**
     * Tapping the location label opens the address selection web page.
     */
    private fun initHomeTitleBar() {
        v.lbcViewHomeSearch.tvHomeLocal?.setOnClickListener {
            LbcRouter.openWeb(context, "选择地址", "https://m.shop.example/user/selectAddress?type=show")
        }
    }

    /**
     * A null street keeps the previous text; otherwise the street is shown after the delivery
     * prefix.
     */
    private fun onUpdateHomeLocal(street: String?) {
        street?.let {
            v.lbcViewHomeSearch.tvHomeLocal?.text = "送至：" + it
        }
    }

    private fun initHomeSearchBar() {
        v.clCart?.setOnClickListener {
            // Without a selected address the plain cart page opens; after a select_address event
            // the receiveId parameter is added.
            var webUrl = "https://m.shop.example/big/cart"
            if (addressId.isNullOrEmpty().not()) {
                webUrl = "https://m.shop.example/big/cart?receiveId=$addressId"
            }
            LbcRouter.openWeb(context, "购物车", webUrl)
        }

        v.lbcViewHomeSearch.tvTitleSearch?.setOnClickListener {
            LbcRouter.openWeb(context, "店外搜索", "https://m.shop.example/searchOut")
        }

        v.lbcViewHomeSearch.ivCode?.setOnClickListener {
            LbcRouter.openWeb(activity, "首页-会员码", "https://m.shop.example/memberCode")

            // Hides the QR tip on this view instance only; nothing is saved.
            v.lbcViewHomeSearch.ivHomeQrTip?.visibility = View.GONE
        }

        v.lbcViewHomeSearch.ivScan?.setOnClickListener {
            BurialStatisticsHelper.onScreen("首页-扫码")
            // The scan result comes back through onActivityResult with REQUEST_CODE_SCAN.
            startActivityForResult(ScannerActivity::class.java, REQUEST_CODE_SCAN)
        }
    }

    private fun initList() {
        AtomsUtils.configRecyclerView(
            v.recyclerView,
            LinearLayoutManager(context)
        )

        mAdapter = HomePageAdapter(mList).apply {
            v.recyclerView.adapter = this

            // Secondary menu position 0 posts a health-click event on the bus. Any other position
            // opens the given url, or the family record page when the url is null.
            onSecMenuClick { position, url ->
                when (position) {
                    0 -> {
                        // 健康监测
                        BurialStatisticsHelper.onScreen("首页-健康监测")
                        Bus.post(true, "lbc/click_health")
                    }
                    else -> {
                        // 关爱家人
                        LbcRouter.openWeb(this@HomeFragment.context, "首页-关爱家人",
                            url ?: "https://m.shop.example/family/record")
                    }
                }
            }
        }
    }

    /**
     * Sets up the horizontal recent-purchase strip: the clear-record button, add-to-cart and
     * detail clicks, and the scroll hint that is dismissed once.
     */
    private fun initBuyList() {
        v.lbcItemHomeBuy.tvClearRecord.clicks {
            showDeleteRecordDialog()
        }


        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        AtomsUtils.configRecyclerView(
            v.lbcItemHomeBuy.rvBuy,
            manager
        )

        buyAdapter = HomePageBuyAdapter(productList)
        v.lbcItemHomeBuy.rvBuy.adapter = buyAdapter

        buyAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item: Product? = buyAdapter?.getItem(position)
            when (view.id) {
                R.id.iv_add_cart -> {
                    // Adds one unit of the tapped product. A null item passes a null id to the
                    // presenter.
                    addCart(item?.ebaoProductId, 1)
                }
            }
        }

        buyAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: Product? = buyAdapter?.getItem(position)
            // Builds the product detail URL from the tapped item's ebaoProductId.
            val webUrl = String.format(Locale.CHINA, "https://m.shop.example/ebaoDetail?ebaoProductId=%s", item?.ebaoProductId)
            LbcRouter.openWeb(context, "首页-最近购买", webUrl)
        }

        v.lbcItemHomeBuy.rvBuy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The hint is hidden when a scroll settles while it is visible. The saved flag
                // keeps onUpdateUserRecordsPurchase from showing it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && v.lbcItemHomeBuy.ivBuyListTip.visibility == View.VISIBLE) {
                    v.lbcItemHomeBuy.ivBuyListTip.visibility = View.GONE
                    DataHelper.setBoolSF(context, "guide_scroll_buy_list", true)
                }
            }
        })
    }

    private fun addCart(id: String?, num: Int) {
        mPresenter.addCart(id, num)
    }

    /**
     * Types 1 and 2 get a two-column grid; any other value gets a vertical list.
     */
    private fun updateLayoutManager(type: Int): RecyclerView.LayoutManager {
        return when (type) {
            1, 2 -> {
                GridLayoutManager(context, 2)
            } else -> {
                LinearLayoutManager(context)
            }
        }
    }

    private fun initTabView() {
        // Two tabs whose positions 0 and 1 match TAB_HEADLINE and TAB_STAND_MED. Reselecting a tab
        // does nothing.
        mCenterEntities = ArrayList<CustomTabEntity>().apply {
            add(TabEntity("健康头条", 0, 0))
            add(TabEntity("常备用药", 0, 0))
        }
        v.tabs.setTabData(mCenterEntities as ArrayList<CustomTabEntity>)
        v.tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showChildFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Shows the first child at startup; mLastFragment is null here, so nothing is hidden.
        showChildFragment(0)
    }

    /**
     * Each tab's child is created once, tagged with its position, and then hidden or shown rather
     * than replaced. Example: tag 0 is created and added; switching to 1 adds the med child, hides
     * 0 and shows 1; returning to 0 finds tag "0", adds nothing, hides 1 and shows 0. For a tag
     * with no fragment, nothing is added and mLastFragment becomes null.
     */
    private fun showChildFragment(tag: Int) {
        var fragment = childFragmentManager.findFragmentByTag(tag.toString())

        val ft = childFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = createFragment(tag)
            if (null != fragment) {
                ft.add(R.id.fl_container, fragment, tag.toString())
            }
        }
        if (null != mLastFragment && null != fragment) {
            ft.hide(mLastFragment!!).show(fragment)
        }
        ft.commit()
        mLastFragment = fragment
        mLastIndex = tag
    }

    /**
     * Keeps a reference to each child it builds so pull-to-refresh can reach it.
     */
    private fun createFragment(position: Int): Fragment? {
        return when (position) {
            TAB_HEADLINE -> {
                HeadlineFragment.newInstance().also {
                    headlineFragment = it
                }
            }
            TAB_STAND_MED -> {
                MedFragment.newInstance().also {
                    medFragment = it
                }
            }
            else -> null
        }
    }

    private fun loadFamilyRemind() {
        mPresenter.fetchFamilyRemind()
    }

    override fun showRefreshLoading() {
        v.srLayout?.isRefreshing = true
    }

    override fun hideRefreshLoading() {
        v.srLayout?.isRefreshing = false
    }

    /**
     * Slides the cart button 140 px to the right over 300 ms when sideFlag is true and back to 0
     * otherwise; the lbc/side_cart event drives it.
     */
    private fun switchSideCartView(sideFlag: Boolean) {
        v.clCart?.animate()
            ?.translationX(if (sideFlag) 140f else 0f)
            ?.setDuration(300)
            ?.start()
    }

    /**
     * Rebuilds the section list from the recommendation groups whose rpId matches the menu or
     * banner id and whose list is non-empty. Example: a menu group and a banner group give [main,
     * banner], and the secondary entry then goes to index 1, giving [main, sec, banner]. If no
     * group matches, the result is [sec]. Null data leaves the list empty.
     */
    override fun onUpdateHomePage(
        homeMenuId: String,
        homeBannerId: String,
        data: List<RecommendList>?
    ) {
        mList.clear()

        // Family reminders are re-fetched on every rebuild so the new list gets them again.
        loadFamilyRemind()

        if (null != data) {
            for (item in data) {
                if (homeMenuId == item.rpId && !item.recommendList.isNullOrEmpty()) {
                    val multiEntity: HomePageMultiEntity = HomePageMultiEntity(HomePageMultiEntity.TYPE_MAIN).apply {
                        topMenu = item.recommendList
                    }
                    // Later matching menu groups are also inserted at index 0, ahead of earlier
                    // ones.
                    mList.add(0, multiEntity)
                }
                if (homeBannerId == item.rpId && !item.recommendList.isNullOrEmpty()) {
                    val multiEntity: HomePageMultiEntity = HomePageMultiEntity(HomePageMultiEntity.TYPE_BANNER).apply {
                        banner = item.recommendList
                    }
                    mList.add(multiEntity)
                }
            }

            val multiEntity: HomePageMultiEntity = HomePageMultiEntity(HomePageMultiEntity.TYPE_SEC)
            // The secondary entry goes second whenever anything was added; otherwise it is the
            // only entry.
            if (mList.isNotEmpty()) {
                mList.add(1, multiEntity)
            } else {
                mList.add(multiEntity)
            }
        }

        mAdapter.setNewData(mList)
    }

    /**
     * The three follow-up requests are sent whatever data arrives. The scroll hint shows only when
     * its flag is unset and there are at least 3 items; with 2 items it stays hidden.
     */
    override fun onUpdateUserRecordsPurchase(data: List<Product>?) {
        reqCartCount()
        reqHomeDeliveryTip()
        reqWindowData()
        if (data == null || data.isEmpty()) {
            ViewUtils.gone(v.rlLbcViewHomeBuy)
        } else {
            ViewUtils.show(v.rlLbcViewHomeBuy)
            buyAdapter?.setNewData(data)
            val guide = DataHelper.getBoolSF(context, "guide_scroll_buy_list")
            val size: Int = data.size
            if (!guide && size >= 3) {
                ViewUtils.show(v.lbcItemHomeBuy.ivBuyListTip)
            } else {
                ViewUtils.gone(v.lbcItemHomeBuy.ivBuyListTip)
            }
        }
    }

    /**
     * After the presenter deletes the records, the whole strip is hidden.
     */
    override fun onDelRecordSuccess() {
        ViewUtils.gone(v.rlLbcViewHomeBuy)
    }

    /**
     * Does nothing when detached or when data is null. If popup is false, only the VIP code guide
     * is shown. Otherwise the gift dialog is built on the first call and reused later, and the
     * guide follows when its countdown ends.
     */
    override fun onGiveVipData(data: GiveVip?) {
        context?.let {
            if (data == null) {
                return
            }
            if (!data.popup) {
                showGuideVipCodeDialog()
            } else {
                if (giveVipDialog == null) {
                    giveVipDialog = GiveVipDialog.Builder(it)
                            .setGiveVip(data).setOnMenuClick(object : GiveVipDialog.OnMenuClick {
                                override fun onConfirmClick() {
                                    LbcRouter.openWeb(it, "会员中心", "https://m.shop.example/aidPlan")
                                }

                                override fun onCountdownDueDismiss() {
                                    showGuideVipCodeDialog()
                                }
                            }).build()
                }
                ViewUtils.showDialog(giveVipDialog)
            }
        }
    }

    /**
     * Skipped once the guide_vip_code flag is true; that flag is not set here.
     */
    private fun showGuideVipCodeDialog() {
        if (DataHelper.getBoolSF(context, "guide_vip_code")) {
            return
        }
        context?.let {
            if (guideVipCodeDialog == null) {
                guideVipCodeDialog = GuideVipCodeDialog.Builder(it).build()
            }
            ViewUtils.showDialog(guideVipCodeDialog)
        }
    }

    /**
     * The badge is reset first, so a null or non-positive count leaves the blank cart icon. A
     * count above 99 shows "99+": 120 gives "99+", 5 gives "5".
     */
    override fun onUpdateCartProductCount(data: Int?) {
        v.tvCartCount.visibility = View.GONE
        v.ivCart.setImageResource(R.drawable.lbc_ic_home_cart_blank)
        if (data == null || data <= 0) {
            return
        }
        var count = data.toString()
        if (data > 99) {
            count = "99+"
        }
        v.tvCartCount.visibility = View.VISIBLE
        v.ivCart.setImageResource(R.drawable.lbc_ic_home_cart)
        v.tvCartCount.text = count
    }

    /**
     * Only the first tip is shown, and tapping it opens that tip's order page.
     */
    override fun onUpdateOrdersDeliveryTips(data: List<DeliveryTip>?) {
        if (null == data || data.isEmpty()) {
            v.rlLbcViewHomeDeliveryTip.visibility = View.GONE
        } else {
            v.rlLbcViewHomeDeliveryTip.visibility = View.VISIBLE

            val item: DeliveryTip = data[0]
            v.lbcViewHomeDeliveryTip.tvHomeDeliveryTime.text = item.deliveryTimeTip
            v.lbcViewHomeDeliveryTip.tvHomeState.text = item.deliveryStateTip
            v.rlLbcViewHomeDeliveryTip.setOnClickListener {
                val orderUrl = String.format(Locale.CHINA, "https://m.shop.example/orderView/%s", item.orderNo)
                LbcRouter.open(activity, orderUrl)
            }
        }
    }

    /**
     * A null code shows nothing.
     */
    override fun onUpdateVipCode(data: String?) {
        data?.let {
            showVipCodeDialog(data)
        }
    }

    override fun onUpdateFamilyRemind(data: List<FamilyRemind>?) {
        mAdapter.setFamilyRemind(data)
    }

    /**
     * The code string travels in the bundle under img_res to the routed VIP code page.
     */
    private fun showVipCodeDialog(codeStr: String) {
        val bundle = Bundle().apply {
            putString("img_res", codeStr)
        }
        RouterNav.go(activity, "/lbc/Page_VipCodeActivity", bundle)
    }
    /**
     * A confirm tap asks the presenter to delete the records. On success, onDelRecordSuccess hides
     * the strip.
     */
    private fun showDeleteRecordDialog() {
        BurialStatisticsHelper.onScreen("清除记录")
        val dialogFragment = CommonTipDialogFragment.newInstance()
        if (null != dialogFragment && !dialogFragment.isAdded) {
            dialogFragment.setContent("确定要清除记录吗？")
            dialogFragment.setOnClickListener(object : CommonTipDialogFragment.OnClickListener {
                    override fun onConfirmClick() {
                        mPresenter.delRecord()
                    }

                    override fun onCancelClick() {
                    }
                })
            dialogFragment.show(childFragmentManager, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results for the scan request are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            dealScanRet(data)
        }
    }

    private fun dealScanRet(data: Intent?) {
        // A null intent is treated as lost camera permission and opens the settings dialog. Result
        // type 1 with text is routed, type 1 with empty text or type 2 shows a parse error, and
        // any other type is ignored.
        if (null == data) { // permission lost
            PermissionHandleUtil.showSettingDialog(context)
        } else {
            data.extras?.let { bundle ->
                if (bundle.getInt("result_type") == 1) {
                    val text = bundle.getString("result_string")
                    if (text.isNullOrEmpty()) {
                        showMessage(getString(R.string.parse_qr_code_error))
                    } else {
                        sendScanRes(text)
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showMessage(getString(R.string.parse_qr_code_error))
                }
            }
        }
    }

    /**
     * The scanned text is passed to LbcRouter.open as the route to follow.
     */
    private fun sendScanRes(result: String?) {
        LbcRouter.open(context, result)
    }

    /**
     * Refreshes the cached coordinates and the street label after a location update.
     */
    @Subscriber(tag = "lbc/update_local")
    private fun onUpdateLocal(success: Boolean) {
        onUpdateHomeLocal(CacheUtils.getStreet())
        updateLocal()
    }

    /**
     * A selected address replaces the fields and is persisted to CacheUtils, so later cart URLs
     * and requests use it. A null event is ignored. The stand-med child refresh is posted one
     * second later.
     */
    @Subscriber(tag = "lbc/select_address")
    private fun onSelectAddress(userLocation: UserLocation?) {
        if (userLocation != null) {
            onUpdateHomeLocal(userLocation.address)
            addressId = userLocation.id
            longitude = userLocation.longitude
            latitude = userLocation.latitude

            CacheUtils.setReceiveId(addressId)
            CacheUtils.setLatitude(latitude)
            CacheUtils.setLongitude(longitude)
            loadProductsData(true)
            Handler().postDelayed({
                refreshChildMedFragment()
            }, 1000L)
        }
    }
    /**
     * Empty ids are ignored; each event adds one unit.
     */
    @Subscriber(tag = "lbc/add_cart")
    private fun onEventAddCart(id: String) {
        if (id.isNotEmpty()) {
            addCart(id, 1)
        }
    }

    @Subscriber(tag = "lbc/side_cart")
    private fun onEventSideCart(sideFlag: Boolean) {
        switchSideCartView(sideFlag)
    }


    override fun onUpdateProducts(items: List<ProductAll>, pullToRefresh: Boolean) {
    }

    override fun onUpdateStoreProductCountData(data: Int?) {
    }

    override fun onUpdateStoreData(items: List<Store>, pullToRefresh: Boolean) {
    }

    private fun loadProductsData(pullToRefresh: Boolean) {
    }

    private fun renderViewHomeTitle(verticalOffset: Int) {
    }

    override fun endLoadList(pullToRefresh: Boolean) {
    }

    override fun endLoadStoreList(pullToRefresh: Boolean) {
    }

    override fun getName(): String {
        return "首页"
    }
}
