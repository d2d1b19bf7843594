/*
 * Renders the home page as a multi-type list with three row kinds: a grid of top menu shortcuts,
 * an image carousel, and a special-services block. convert picks the branch from the view type
 * whose layout was registered in init. Menu and carousel taps open item urls through LbcRouter,
 * while the services block reports taps to the listener given to onSecMenuClick. Family reminders
 * arrive later through setFamilyRemind, which stores them and rebinds the rows so the services
 * block shows them.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.hh.utils.BannerImageLoader
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.mvp.model.entity.FamilyRemind
import com.belvodor.lbc.mvp.model.entity.HomePageMultiEntity
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.utils.ViewUtils
import com.youth.banner.Banner

class HomePageAdapter(data: MutableList<HomePageMultiEntity>?) :
    BaseMultiItemQuickAdapter<HomePageMultiEntity, BaseViewHolder>(data) {
    init {
        // Maps each entity type to its row layout; convert handles the same three types.
        addItemType(HomePageMultiEntity.TYPE_MAIN, R.layout.lbc_item_home_main)
        addItemType(HomePageMultiEntity.TYPE_BANNER, R.layout.lbc_item_home_banner)
        addItemType(HomePageMultiEntity.TYPE_SEC, R.layout.lbc_item_home_sec)
    }

    /**
     * Receives 0 with null for the health image, and 1 with an optional url for the family card.
     */
    private var onSecMenuClickListener: ((type: Int, url: String?) -> Unit)? = null
    /**
     * Only the first entry is ever shown; null or empty counts as having no reminders.
     */
    private var familyRemindList: List<FamilyRemind>? = null

    override fun convert(helper: BaseViewHolder, item: HomePageMultiEntity) {
        when (helper.itemViewType) {
            //  header模块
            HomePageMultiEntity.TYPE_MAIN -> {
                val rv = helper.getView<RecyclerView>(R.id.rvMain)
                // A new child adapter and a 4-column vertical grid are created on every bind of
                // this row, built from the item's topMenu list.
                val headerAdapter = HomePageMainAdapter(item.topMenu)
                rv?.layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
                rv?.adapter = headerAdapter
                headerAdapter.setOnItemClickListener { _, _, position ->
                    val recommendItem = headerAdapter.getItem(position)
                    val url = recommendItem?.url

                    // Taps on entries with no url do nothing; otherwise the entry's name is passed
                    // to the router with its url.
                    if (recommendItem != null && url != null)
                        LbcRouter.open(mContext, recommendItem.name, url)
                }
            }
            //  banner
            HomePageMultiEntity.TYPE_BANNER -> renderHomePageBanner(helper, item.banner)
            //  特色模块
            HomePageMultiEntity.TYPE_SEC -> renderHomeSec(helper)
        }
    }

    /**
     * 特色服务
     */
    private fun renderHomeSec(helper: BaseViewHolder) {
        val ivHealth = helper.getView<AppCompatImageView>(R.id.iv_home_sec_health)
        val tvAction = helper.getView<AppCompatTextView>(R.id.tv_action)
        val tvMsg = helper.getView<AppCompatTextView>(R.id.tv_notice_single)
        val cl = helper.getView<View>(R.id.cl_home_sec_family)

        val userHelper = UserHelper.getInstance()
        val familyRemindsOri = familyRemindList

        // Stays null unless a reminder exists, so the family card sends 1 with null when logged
        // out or when there are no reminders.
        var url: String? = null

        // Three states: logged out prompts to add family, logged in with reminders shows the first
        // reminder's action and message, and otherwise hides the action and shows a default
        // message.
        if (userHelper.isNotLogin()) {
            ViewUtils.show(tvAction)
            ViewUtils.text(tvAction, "去添加")
            ViewUtils.text(tvMsg, "您还未添加家人哦~")
        } else if (!familyRemindsOri.isNullOrEmpty()) {
            val familyRemindsMax = familyRemindsOri[0]
            url = familyRemindsMax.url
            ViewUtils.show(tvAction)
            ViewUtils.text(tvAction, familyRemindsMax.actionName)
            ViewUtils.text(tvMsg, familyRemindsMax.message)
        } else {
            ViewUtils.gone(tvAction)
            ViewUtils.text(tvMsg, "暂无动态，平安喜乐~")
        }
        //  防连点
        ivHealth.clicks { onSecMenuClickListener?.invoke(0, null) }
        // Listeners are set again on each bind, so the family card sends the url from the latest
        // reminder list.
        cl.clicks { onSecMenuClickListener?.invoke(1, url) }
    }

    /**
     * Inflates one single-line notice view per string, in list order and with no parent; an empty
     * list gives an empty result.
     */
    private fun getNoticeViewCommon(list:ArrayList<String>):MutableList<View>{
        val noticeViews: MutableList<View> = mutableListOf()
        for (i in 0 until list.size) {
            val moreView = LayoutInflater.from(mContext).inflate(R.layout.lbc_item_home_family_remind_single,null)
            val tv = moreView.findViewById<TextView>(R.id.tv_notice_single)
            tv?.text = list[i]
            noticeViews.add(moreView)
        }
        return noticeViews
    }

    /**
     * 首页轮播图
     */
    private fun renderHomePageBanner(helper: BaseViewHolder, bannerList: List<RecommendBaseEntity>?) {
        val imageList: ArrayList<String> = ArrayList()
        // Every entry must have a non-null img or this throws NullPointerException; a null list
        // gives an empty carousel.
        bannerList?.forEach { imageList.add(it.img!!) }

        val homePageBanner = helper.getView<Banner>(R.id.banner_view)
        homePageBanner.setDelayTime(5000)
        homePageBanner.setImages(imageList)
        homePageBanner.setImageLoader(BannerImageLoader())
        homePageBanner.setIndicatorGravity(6)
        homePageBanner.setBannerStyle(1)
        // The index matches bannerList because imageList was built from it in the same order.
        homePageBanner.setOnBannerListener { index ->
            val recommendItem = bannerList?.get(index)
            val url = recommendItem?.url
            if (recommendItem != null && url != null)
                LbcRouter.open(mContext, "首页-轮播", url)
        }
        homePageBanner.start()
    }

    fun setFamilyRemind(data: List<FamilyRemind>?) {
        familyRemindList = data
        // Rebinds every row, not only the services block, because no position is tracked for it.
        notifyDataSetChanged()
    }

    fun onSecMenuClick(listener: ((type: Int, url: String?) -> Unit)) {
        onSecMenuClickListener = listener
    }
}
