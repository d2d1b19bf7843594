/*
 * Shows the prescriptions of one consultation order as a swipeable banner and updates a tip line
 * and an action button for the selected page. initData reads the order id and asks the presenter
 * for the prescriptions. onUpdateData keeps the list and builds the banner. Each page selection
 * calls renderTip, which stores the redirect URL the button opens, styles the button by
 * prescription state, and starts a presenter timer only for unused prescriptions. renderTime turns
 * an expiry string into a countdown tip.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.utils.BannerImageLoader
import com.belvodor.hh.utils.TextEffectManager
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.EXPIRED
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.app.utils.UNUSED
import com.belvodor.lbc.app.utils.USED
import com.belvodor.lbc.databinding.LbcActivityMedPlanBinding
import com.belvodor.lbc.di.component.DaggerMedPlanComponent
import com.belvodor.lbc.mvp.contract.MedPlanContract
import com.belvodor.lbc.mvp.model.entity.Prescription
import com.belvodor.lbc.mvp.presenter.MedPlanPresenter
import com.belvodor.utils.DateUtils
import com.belvodor.utils.ViewUtils

@Route(path = "/lbc/Page_MedPlanActivity")
class MedPlanActivity : BaseEbVbActivity<MedPlanPresenter, LbcActivityMedPlanBinding>(),
    MedPlanContract.View {

    /**
     * Holds every prescription from the last non-null update, including those without an image;
     * renderTip filters it so that page indices line up with banner images.
     */
    private var list: List<Prescription>? = null
    /**
     * Set by renderTip for the selected page and passed as is to the web router by the submit
     * button, so it stays null until a page has been selected.
     */
    private var redirectUrl: String? = null

    companion object {
        const val EXTRA_ORDER_ID = "order_id"
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMedPlanComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        // A missing or blank order id closes the screen, and the return keeps the submit listener
        // from being set.
        if (orderId.isNullOrBlank()) {
            killMyself()
            return
        }
        mPresenter.getConsultPrescriptionData(orderId)

        v.tvSubmit.setOnClickListener {
            LbcRouter.openWeb(activity, redirectUrl)
        }
    }

    private fun initTitleBar() {
        val titleBar = v.layoutTitleBar
        titleBar.ivBack.setOnClickListener {
            killMyself()
        }
        titleBar.tvPageTitle.text = getName()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onUpdateData(data: List<Prescription>?) {
        if (data != null) {
            list = data
            val size = data.size
            // For three prescriptions the title becomes "用药方案(3个)".
            v.layoutTitleBar.tvPageTitle.text = "${getName()}(${size}个)"
            // The swipe hint is shown only when there is more than one prescription to scroll to.
            renderScrollTipView(size > 1)
            renderBanner(data)
        }
    }

    private fun renderScrollTipView(show: Boolean) {
        ViewUtils.toggle(show, v.ivMedPlanMoreTip)
    }

    private fun renderBanner(prescriptionList: List<Prescription>) {
        val urlList = mutableListOf<String>()
        // Prescriptions with a null imgUrl get no page, so the banner can have fewer pages than
        // the list has entries.
        prescriptionList.forEach {
            it.imgUrl?.apply {
                urlList.add(this)
            }
        }

        val banner = v.bannerView

        //设置图片集合
        banner.setImages(urlList)
        //设置自动轮播
        banner.isAutoPlay(false)
        //设置图片加载器
        banner.setImageLoader(BannerImageLoader())
        //设置指示器位置
        banner.setIndicatorGravity(6)
        //设置banner样式
        banner.setBannerStyle(1)
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Any change in scroll state hides the hint, and nothing in this class shows it
                // again afterwards.
                renderScrollTipView(false)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                renderTip(position)
            }

        })
        banner.start()

    }

    private fun renderTip(pos: Int) {
        // The selected page index is used as an index into the prescriptions that have a banner image.
        val prescription = list?.filter { it.imgUrl != null }?.get(pos)
        // The prescription is null when no list has arrived yet, which leaves the state null and
        // the button with no target.
        redirectUrl = prescription?.redirectUrl

        val state = prescription?.state

        // A null or unmatched state keeps these defaults: an empty tip, an empty button label and
        // the primary colour.
        var tips = ""
        var submitText = ""
        var colorRes = R.color.colorPrimary
        when (state) {
            EXPIRED -> { //已失效
                tips = "处方已失效，如需购买药品，请复诊续方"
                submitText = "复诊续方"
                colorRes = R.color.color_orange
            }
            UNUSED -> {
                submitText = "去购买"
                colorRes = R.color.color_orange
            }
            USED -> {//已使用
                tips = "已使用"
                submitText = "查看订单"
                colorRes = R.color.colorPrimary
            }
        }

        v.tvTip.text = tips
        v.tvSubmit.text = submitText
        ViewUtils.backgroundColor(activity, v.tvSubmit, colorRes)

        // Runs on every selection, so a timer is started again only when the newly selected page
        // is UNUSED.
        mPresenter.dispose()

        if (prescription?.state == UNUSED) {
            mPresenter.startTimer(prescription.expiredTime)
        }

    }

    override fun renderTime(expiredTime: String) {
        val currTime = System.currentTimeMillis()
        // An empty expiry string gives zero remaining time, which hides the tip.
        val remain = if (expiredTime.isEmpty()) {
            0L
        } else {
            // The current time is divided by 1000, so remain is in seconds. If the expiry
            // timestamp is 1,000,000 and the current time is 999,400,000 ms, remain is 600.
            DateUtils.date2TimeStamp(expiredTime) - currTime / 1000
        }

        if (remain <= 0) {
            ViewUtils.gone(v.tvTip)
        } else {
            ViewUtils.show(v.tvTip)

            val timeStr = DateUtils.formatDurationTimeByClock(remain)
            val tip = "该处方将在 $timeStr 后失效，请尽快购买"
            // The colour runs from index 5 to ten characters before the end. That covers the part
            // between the fixed prefix and the fixed ten-character suffix, which holds the
            // duration text.
            TextEffectManager.makeTextColor(v.tvTip, tip, 5, tip.length - 10, ContextCompat.getColor(activity, R.color.color_orange))
        }
    }

    /**
     * Used both as the plain title and as the prefix of the title that shows the count.
     */
    override fun getName(): String {
        return "用药方案"
    }

}
