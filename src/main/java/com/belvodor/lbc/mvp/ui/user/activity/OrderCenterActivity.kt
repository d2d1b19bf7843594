/*
 * Hosts three order tabs, selected by a radio group, in one container, keeping each tab's fragment
 * alive and switching by hide/show. Checking a radio button sets mLastIndex, and showChildFragment
 * either reuses the fragment found under that index's tag or builds one with createFragment. The
 * two web tabs get their URL from getNewUrl, which appends the user's token and, when cached,
 * coordinates. Back presses go to the visible WebFragment through mFragmentListener, which is set
 * on each tab switch and whenever a WebFragment attaches.
 */
package com.belvodor.lbc.mvp.ui.user.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.databinding.LbcActivityOrderCenterBinding
import com.belvodor.lbc.di.component.DaggerOrderCenterComponent
import com.belvodor.lbc.mvp.contract.OrderCenterContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.presenter.OrderCenterPresenter
import com.belvodor.lbc.mvp.ui.listener.ToFragmentListener
import com.belvodor.lbc.mvp.ui.user.fragment.MyOrderFragment
import com.belvodor.lbc.mvp.ui.web.WebFragment
import timber.log.Timber

/**
 * 描述：订单中心
 */
@Route(path = "/lbc/Page_OrderCenterActivity")
class OrderCenterActivity : BaseEbVbActivity<OrderCenterPresenter,LbcActivityOrderCenterBinding>(), OrderCenterContract.View {

    /**
     * Holds the current tab's fragment only when it is a WebFragment, and null for the consult
     * tab, so onBackPressed knows whether to delegate.
     */
    private var mFragmentListener: ToFragmentListener? = null

    /**
     * Fragment shown by the previous switch; it is the one hidden on the next switch.
     */
    private var mLastFragment: Fragment? = null
    private var mLastIndex: Int = ORDER_MED

    override fun getName(): String {
        return "订单"
    }

    companion object {

        /**
         * These values double as fragment-manager tags through toString, so the tabs are stored
         * under "0", "1" and "2".
         */
        const val ORDER_MED = 0
        const val ORDER_CONSULT = 1
        const val ORDER_SHOPPING = 2
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerOrderCenterComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        v.tvBack.clicks {
            onBackPressed()
        }
        initTabView()
    }

    private fun initTabView() {
        // The index is read from the group's checked id; an id not listed leaves mLastIndex
        // unchanged, so the previous tab is shown again.
        v.rgOrder.setOnCheckedChangeListener { _, _ ->
            when (v.rgOrder.checkedRadioButtonId) {
                R.id.rb_tab_med -> mLastIndex = ORDER_MED
                R.id.rb_tab_consult -> mLastIndex = ORDER_CONSULT
                R.id.rb_tab_shopping -> mLastIndex = ORDER_SHOPPING
            }
            showChildFragment(mLastIndex)
        }
        // Checking the first button fires the listener above, so the initial fragment is created
        // through the same showChildFragment path.
        showLastFragment(ORDER_MED)
    }

    private fun showLastFragment(tag: Int) {
        when (tag) {
            ORDER_MED -> v.rbTabMed.isChecked = true
            ORDER_CONSULT -> v.rbTabConsult.isChecked = true
            ORDER_SHOPPING -> v.rbTabShopping.isChecked = true
        }
    }

    private fun showChildFragment(tag: Int) {
        // Looking up by tag lets a revisited tab reuse its existing fragment, and its loaded page,
        // instead of creating a new one.
        var toFragment = supportFragmentManager.findFragmentByTag(tag.toString())
        val ft = supportFragmentManager.beginTransaction()
        if (toFragment == null) {
            toFragment = createFragment(tag)
            if (toFragment != null) {
                ft.add(R.id.fl_container, toFragment, tag.toString())
            }
        }

        // On the first switch there is no previous fragment; the newly added one appears without
        // an explicit show.
        if (mLastFragment != null && toFragment != null) {
            ft.hide(mLastFragment!!).show(toFragment)
        }
        ft.commit()
        mLastFragment = toFragment
        mLastIndex = tag
        // The safe cast gives null for a MyOrderFragment, so back presses on that tab fall through
        // to the activity.
        mFragmentListener = toFragment as? WebFragment
    }

    /**
     * An unknown tag returns null, so nothing is added and mLastFragment becomes null.
     */
    private fun createFragment(tag: Int): Fragment? {
        return when (tag) {
            ORDER_MED -> {
                var url = "https://h5.example/order?app_id=YOUR_MED_APP_ID"
                url = getNewUrl(url)
                WebFragment.newInstance(url, "", false, false, 0)
            }
            ORDER_CONSULT -> {
                MyOrderFragment.newInstance()
            }
            ORDER_SHOPPING -> {
                var url = "https://h5.example/middle/page/?app_id=YOUR_SHOP_APP_ID&state=https://m.shop.example/lborderlist"
                url = getNewUrl(url)
                WebFragment.newInstance(url, "", false, false, 0)
            }
            else -> null
        }
    }

    /**
     * For example, a URL ending "?app_id=X" becomes "...?app_id=X&token=T", plus
     * "&longitude=..&latitude=.." only when both cached values are non-empty.
     */
    private fun getNewUrl(url: String): String{
        if(useOriginUrl(url))return url
        val  tokenId=UserHelper.getInstance().getTokenId()
        var newUrl="$url${(if (url.contains("?")) "&" else "?")}"
        newUrl +="token=$tokenId"
        val longitude: String? = CacheUtils.getLongitude()
        val latitude: String? = CacheUtils.getLatitude()
        if(!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)){
            newUrl+="&longitude=$longitude&latitude=$latitude"
        }
        return newUrl
    }

    /**
     * True for any URL outside the checked prefix, which getNewUrl then returns untouched.
     */
    private  fun useOriginUrl( url:String):Boolean{
        return !url.startsWith("https://h5.example/")
    }

    override fun onAttachFragment(fragment: Fragment) {
        // A WebFragment attaching also becomes the listener; any failure of the cast is logged
        // rather than thrown.
        kotlin.runCatching {
            if (fragment is WebFragment) {
                mFragmentListener = fragment as ToFragmentListener?
            }
        }.onFailure {
            Timber.e(it)
        }
        super.onAttachFragment(fragment)
    }

    /**
     * While the visible tab is a WebFragment, back presses go to it; the activity handles back itself
     * only when no listener has been set.
     */
    override fun onBackPressed() {
        if (mFragmentListener != null) {
            mFragmentListener!!.onActivityBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
