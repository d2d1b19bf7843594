/*
 * Builds the "my account" screen as one RecyclerView whose rows are chosen by view type: a profile
 * header, a four-column order grid, an ad banner and two menu lists. The user, member and banner
 * data live in fields that are set through setUser, setMember and setBanner. Each of those setters
 * triggers a full rebind. convert reads the fields at bind time, so the rows always show the
 * latest values whatever order the setters were called in. The order grid and both menus each get
 * a nested adapter fed by a hard-coded list, and a tap on an entry is routed by its path through
 * LbcRouter.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.commonsdk.utils.BurialStatisticsHelper
import com.belvodor.hh.utils.BannerImageLoader
import com.belvodor.hh.utils.TextEffectManager
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.mvp.model.entity.MemberInfo
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity
import com.belvodor.lbc.mvp.model.entity.User
import com.belvodor.lbc.mvp.model.entity.UserCenterFunctionEntity
import com.belvodor.lbc.mvp.model.entity.UserCenterMultiEntity
import com.belvodor.utils.PhoneUtils
import com.belvodor.utils.TimeUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import java.util.Date

class UserCenterAdapter(data: MutableList<UserCenterMultiEntity>?) : BaseMultiItemQuickAdapter<UserCenterMultiEntity, BaseViewHolder>(data)  {

    /**
     * These three fields are only read inside convert and its helpers, so changing them has no
     * visible effect until a notifyDataSetChanged rebinds the rows.
     */
    private var user: User? = null
    private var recommendList: List<RecommendBaseEntity>? = null
    private var memberInfo: MemberInfo? = null

    /**
     * Every item type used by the data must be registered here, or the base adapter has no layout
     * to inflate for it.
     */
    init {
        addItemType(UserCenterMultiEntity.TYPE_HEADER, R.layout.lbc_item_user_header)
        addItemType(UserCenterMultiEntity.TYPE_ORDER, R.layout.lbc_item_user_order)
        addItemType(UserCenterMultiEntity.TYPE_BANNER, R.layout.lbc_item_user_banner)
        addItemType(UserCenterMultiEntity.TYPE_MENU, R.layout.lbc_item_user_menu)
        // TYPE_MENU and TYPE_MENU_2 share one layout; only the list built in convert tells them
        // apart.
        addItemType(UserCenterMultiEntity.TYPE_MENU_2, R.layout.lbc_item_user_menu)
        addItemType(UserCenterMultiEntity.TYPE_FOOTER, R.layout.lbc_item_user_footer)
    }

    override fun convert(helper: BaseViewHolder, item: UserCenterMultiEntity) {
        // The branch is picked by the row's registered view type, not by any other field of item.
        when (helper.itemViewType) {
            UserCenterMultiEntity.TYPE_HEADER -> {
                //头部
                helper.getView<ImageView>(R.id.iv_avatar).loadImage(user?.head_image, R.drawable.hh_ic_default_head)
                helper.setText(R.id.tv_name, user?.showName)

                // Runs on every header bind, so the member texts follow the latest user and
                // memberInfo.
                renderVipView(helper)

                helper.addOnClickListener(R.id.view_edit_profile)
                helper.addOnClickListener(R.id.tv_card_action)
                helper.addOnClickListener(R.id.iv_mine_qr)
                helper.addOnClickListener(R.id.tv_setting)

                // A tap hides the QR tip view and then opens the member-code web page.
                helper.getView<ImageView>(R.id.iv_mine_qr).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View) {
                        helper.setGone(R.id.iv_mine_qr_tip, false)
                        LbcRouter.openWeb(mContext, "我的-会员码", "https://m.shop.example/memberCode")
                    }
                })
            }
            UserCenterMultiEntity.TYPE_ORDER -> {
                //订单
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                // Each bind builds a fresh list and adapter, so the entries are reset to the
                // hard-coded four every time the row is rebound.
                val listAdapter = UserCenterOrderAdapter(buildOrderList())

                recyclerView?.run {
                    // Four columns, so the four order entries fill exactly one row.
                    layoutManager = GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false)
                    adapter = listAdapter
                }

                listAdapter.onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                        // position indexes the nested adapter's own data, which is the list built
                        // just above.
                        val entity = listAdapter.data[position]
                        LbcRouter.open(mContext, entity.title, entity.path)
                    }
                }
            }

            UserCenterMultiEntity.TYPE_MENU -> {
                //常用
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                // Built from buildMenuList; the sibling TYPE_MENU_2 branch below uses
                // buildMenu2List instead.
                val listAdapter = UserCenterMenuAdapter(buildMenuList())

                recyclerView?.run {
                    layoutManager = LinearLayoutManager(mContext)
                    adapter = listAdapter
                }

                listAdapter.onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                        val entity = listAdapter.data[position]
                        LbcRouter.open(mContext, entity.title, entity.path)
                    }
                }
            }

            UserCenterMultiEntity.TYPE_MENU_2 -> {
                //关于
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                val listAdapter = UserCenterMenuAdapter(buildMenu2List())

                recyclerView?.run {
                    layoutManager = LinearLayoutManager(mContext)
                    adapter = listAdapter
                }

                listAdapter.onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                        val entity = listAdapter.data[position]
                        // Only the exact paths "bind_tv" and "55555" get special handling; every
                        // other path goes to LbcRouter.open with the entry's title.
                        when (entity.path) {
                            "bind_tv" -> {
                                LbcRouter.openFlutter(mContext, "myBindDeviceComponment", null)
                            }

                            "55555" -> {
                                // Logs a screen event before the number in the path is handed to
                                // PhoneUtils.doCall.
                                BurialStatisticsHelper.onScreen("联系客服")
                                PhoneUtils.doCall(mContext, "55555")
                            }

                            else -> LbcRouter.open(mContext, entity.title, entity.path)
                        }
                    }
                }
            }

            UserCenterMultiEntity.TYPE_BANNER -> {
                renderHomePageBanner(helper, recommendList)
            }
        }
    }

    /**
     * 会员UI
     */
    private fun renderVipView(helper: BaseViewHolder) {
        val actionView = helper.getView<AppCompatTextView>(R.id.tv_card_action)
        val infoView = helper.getView<AppCompatTextView>(R.id.tv_card_info)

        // When user is null neither text view is touched, so they keep whatever they already
        // showed.
        val currentUser = user
        if (currentUser != null) {
            // For a VIP user with a null memberInfo, only the action text is set and the info text
            // is left as it was.
            if (currentUser.is_vip) {
                actionView.text = "会员权益"

                memberInfo?.apply {
                    val currentTime = Date()
                    // On the right-hand side, expiredTime is memberInfo's string property, because
                    // a local is not in scope inside its own initializer; the new Date shadows the
                    // property only after this line.
                    val expiredTime = TimeUtil.stringToDate(expiredTime)
                    val days = TimeUtil.differentDays(currentTime, expiredTime)
                    // More than 15 days left shows the savings line; for example 16 days shows
                    // savings, while 15 or fewer shows the countdown.
                    if (days > 15) {
                        //累计为您节省XXX
                        val text = "累计为您节省$totalDiscountAmount" + "元"
                        // The 6-character prefix 累计为您节省 sets the start index. For example, an
                        // amount of 12.5 gives a text of length 11, so indexes 6 and 10 bracket
                        // 12.5 and leave out the trailing 元.
                        TextEffectManager.makeTextColor(infoView, text, 6, text.length - 1, ContextCompat.getColor(mContext, R.color.color_go_red))
                    } else {
                        val leftText = "会员将在"
                        val rightText = "天后过期"
                        val text = leftText + days + rightText
                        // For example, 7 days gives 会员将在7天后过期, whose length is 9, so indexes 4 and
                        // 6 are passed.
                        TextEffectManager.makeTextColor(infoView, text, 4, text.length - 3, ContextCompat.getColor(mContext, R.color.color_go_red))
                    }

                }
            } else {
                actionView.text = "6元加入"
                infoView.text = "加入会员享折扣"
            }
        }
    }

    /**
     * 首页广告
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderHomePageBanner(helper: BaseViewHolder, bannerList: List<RecommendBaseEntity>?) {
        // images keeps the same order as bannerList, so a click position can be mapped straight
        // back to its entity.
        val images = ArrayList<String>()
        if (bannerList != null) {
            for (entity in bannerList) {
                images.add(entity.img!!)
            }
        }

        val banner = helper.getView<Banner>(R.id.banner_view)
        // Pages advance every 5000 ms.
        banner.setDelayTime(5000)
        banner.setImages(images)
        banner.setImageLoader(BannerImageLoader())
        banner.setIndicatorGravity(6)
        banner.setBannerStyle(1)
        banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // The click position indexes bannerList directly, which relies on images having
                // been built from it one to one.
                val entity = when {
                    bannerList != null -> {
                        bannerList.get(position)
                    }
                    else -> null
                }

                entity?.apply {
                    // Only entries with a non-null url navigate; the rest ignore the click.
                    url?.let { LbcRouter.open(mContext, "我的-轮播", it) }
                }
            }
        })
        // start is called last, after the delay, images, loader and listener are all set.
        banner.start()
    }

    private fun buildOrderList(): MutableList<UserCenterFunctionEntity> {
        val datas:MutableList<UserCenterFunctionEntity> = mutableListOf()

        val titles = arrayOf("我的订单", "我的评价", "我的钱包", "我的家人")
        val paths = arrayOf(
                "/lbc/Page_OrderCenterActivity",
                "https://m.shop.example/myComment",
                "https://m.shop.example/wallet",
                "https://m.shop.example/family/record")
        val drawables = intArrayOf(
                R.drawable.lbc_ic_user_order,
                R.drawable.lbc_ic_user_comment,
                R.drawable.lbc_ic_user_wallet,
                R.drawable.lbc_ic_user_family)
        // titles, paths and drawables are read by the same index, so all three arrays must have
        // the same length and order.
        for (index in titles.indices) {
            datas.add(UserCenterFunctionEntity(drawables[index], titles[index], paths[index]))
        }
        return datas
    }

    private fun buildMenuList(): MutableList<UserCenterFunctionEntity> {
        val datas:MutableList<UserCenterFunctionEntity> = mutableListOf()

        val titles = arrayOf("我的地址", "找药记录", "健康卡激活")
        val paths = arrayOf(
                "https://m.shop.example/user/address",
                "https://m.shop.example/lookForMedicine/record",
                "https://m.shop.example/card/teeth")
        val drawables = intArrayOf(
                R.drawable.lbc_ic_user_order6,
                R.drawable.lbc_ic_user_order8,
                R.drawable.lbc_ic_user_card)
        for (index in titles.indices) {
            datas.add(UserCenterFunctionEntity(drawables[index], titles[index], paths[index]))
        }

        return datas
    }

    /**
     * The third path is not a route; the TYPE_MENU_2 click handler matches it and dials it.
     */
    private fun buildMenu2List(): MutableList<UserCenterFunctionEntity> {
        val datas:MutableList<UserCenterFunctionEntity> = mutableListOf()

        val titles = arrayOf("绑定设备", "意见反馈", "联系客服")
        val paths = arrayOf(
                "/lbc/Page_TvBindDeviceActivity",
                "https://m.shop.example/feedBack",
                "55555")
        val drawables = intArrayOf(
                R.drawable.lbc_ic_user_bind,
                R.drawable.lbc_ic_user_order9,
                R.drawable.lbc_ic_user_order11)
        for (index in titles.indices) {
            datas.add(UserCenterFunctionEntity(drawables[index], titles[index], paths[index]))
        }

        return datas
    }

    /**
     * Replaces the banner source and rebinds every row, including the banner.
     */
    fun setBanner(list: List<RecommendBaseEntity>) {
        recommendList = list
        notifyDataSetChanged()
    }

    /**
     * A null user makes the header show no name and leaves the member texts unchanged.
     */
    fun setUser(user: User?) {
        this.user = user
        notifyDataSetChanged()
    }

    /**
     * Only affects the header's info text, and only while the current user is a VIP.
     */
    fun setMember(memberInfo: MemberInfo?) {
        this.memberInfo = memberInfo
        notifyDataSetChanged()
    }
}
