/*
 * Binds Store rows for a store list: each row shows the store image, an open-state label with
 * masks, name, halved score, sales, distance in m or km, minimum order and delivery fee, up to
 * three tags and an expandable tips list. convert fills every view from the Store and hands the
 * tag area to renderTag. On each bind, renderTag builds a fresh TagAdapter and a StoreLabelAdapter
 * for the tips. Taps on the tel and address areas reach the adapter's child click listener, and
 * the showLocal flag given to either constructor decides whether the local section appears.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.formatMoneyRMB
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.commonsdk.ext.safeDivide
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.Store
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.ViewUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.math.BigDecimal

class HomeStoreAdapter : BaseQuickAdapter<Store, BaseViewHolder> {
    /**
     * Read in convert to show or remove cl_local; both constructors overwrite this default.
     */
    private var mShowLocal = true
    /**
     * Uses the default home store row layout.
     */
    constructor(
        data: MutableList<Store>?,
        showLocal: Boolean,
    ) : super(R.layout.lbc_item_store_content_home, data) {
        mShowLocal = showLocal
    }

    /**
     * Takes a caller-supplied row layout; convert and renderTag still look up the same view ids in
     * it.
     */
    constructor(
        layoutResId: Int,
        data: List<Store>?,
        showLocal: Boolean,
    ) : super(layoutResId, data) {
        mShowLocal = showLocal
    }

    override fun convert(helper: BaseViewHolder?, item: Store?) {
        if (helper == null || item == null) return
        helper.getView<ImageView>(R.id.iv_icon)
            .loadImage(item.storeImg, R.drawable.lbc_ic_def_store)

        // The closed flag is checked before isInBusiness, so a closed store shows the closed label
        // even when it is also out of hours. Both non-open cases show the state label and all
        // three masks.
        if (item.closeBusinessFlag) {
            helper.setText(R.id.tv_business_state, "已打烊")
            helper.setVisible(R.id.tv_business_state, true)
            helper.setVisible(R.id.view_mask_fee, true)
            helper.setVisible(R.id.view_mask_tags, true)
            helper.setVisible(R.id.view_mask_local, true)
        } else if (!item.isInBusiness) {
            helper.setText(R.id.tv_business_state, "休息中")
            helper.setVisible(R.id.tv_business_state, true)
            helper.setVisible(R.id.view_mask_fee, true)
            helper.setVisible(R.id.view_mask_tags, true)
            helper.setVisible(R.id.view_mask_local, true)
        } else {
            // Holders are recycled, so the open case must hide the label and masks again;
            // setVisible leaves them invisible but still taking space.
            helper.setVisible(R.id.tv_business_state, false)
            helper.setVisible(R.id.view_mask_fee, false)
            helper.setVisible(R.id.view_mask_tags, false)
            helper.setVisible(R.id.view_mask_local, false)
        }

        helper.setText(R.id.tv_name, item.storeName)
        // A positive storeStar is divided by 2 through safeDivide, so 9 yields 4.5; zero or less
        // shows 0.
        helper.setText(R.id.tv_score, if (item.storeStar > BigDecimal.ZERO) {
            item.storeStar.safeDivide(1, BigDecimal(2)).toString()
        } else "0")
        helper.setText(R.id.tv_sales, "${item.storeBuyNum}人消费")
        helper.setText(R.id.tv_distance, item.storeDistance.let {
            when {
                // Distances below 1000 print as is with m, so 850 gives 850m. Distances of 1000
                // and above are divided by 1000 and get km, so 1500 gives 1.5km.
                it < BigDecimal(1000) -> {
                    "${it.toString()}m"
                }
                else -> {
                    "${it.safeDivide(1, BigDecimal(1000))}km"
                }
            }
        })

        helper.setText(R.id.tv_fee, "起送${item.minOrderAmount.formatMoneyRMB()}  |  配送费${item.distributionFee.formatMoneyRMB()}")

        renderTag(helper, item)

        // These taps reach the item child click listener rather than the row click.
        helper.addOnClickListener(R.id.view_click_tel)
        helper.addOnClickListener(R.id.view_click_address)
        helper.setText(R.id.tv_address, item.storeAddress)

        // setGone shows the view when the flag is true and removes it from layout otherwise; the
        // self-take label follows supportSelfTake the same way.
        helper.setGone(R.id.cl_local, mShowLocal)
        helper.setGone(R.id.tv_self_take, item.supportSelfTake)
    }

    /**
     * Fills the tag area. The flow layout shows at most three tags, and the tips list starts
     * collapsed behind an arrow whose tap swaps the two views.
     */
    private fun renderTag(helper: BaseViewHolder, item: Store) {
        val flowTag = helper.getView<TagFlowLayout>(R.id.flow_tag)

        ViewUtils.toggle(!item.tags.isNullOrEmpty(), flowTag)
        // With four or more tags only indices 0 to 2 are kept.
        val isMoreThan3 = !item.tags.isNullOrEmpty() && item.tags.size > 3
        val tags = if (isMoreThan3) { //最多只显示三个
            item.tags.subList(0, 3)
        } else {
            item.tags
        }

        // A new TagAdapter is set on every bind; each tag is inflated into its own TextView
        // without attaching, and the flow layout adds it.
        flowTag.adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = LayoutInflater.from(mContext)
                    .inflate(R.layout.lbc_item_flow_tag, flowTag, false) as TextView
                tv.text = s
                return tv
            }
        }

        // 正标签展开
        val rvTag = helper.getView<RecyclerView>(R.id.rv_tag)
        AtomsUtils.configRecyclerView(rvTag, LinearLayoutManager(mContext))
        // A new adapter over tips is attached on every bind and the list is hidden, so a recycled
        // row always starts collapsed.
        val adapter = StoreLabelAdapter(item.tips)
        rvTag?.adapter = adapter
        ViewUtils.gone(rvTag)

        val ivTagShow = helper.getView<AppCompatImageView>(R.id.iv_tag_show)
        // The arrow appears only when there are tips and is reset to point down.
        ViewUtils.toggle(!item.tips.isNullOrEmpty(), ivTagShow)
        ViewUtils.image(ivTagShow, R.drawable.lbc_ic_arrow_down)
        // flag is local to this bind and captured by the listener; true means collapsed. The first
        // tap shows the tips, hides the tags and points the arrow up, and the next tap reverses
        // this. Rebinding replaces the listener and resets flag.
        var flag = true
        helper.getView<View>(R.id.view_click_expand).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ViewUtils.toggle(flag, rvTag)
                ViewUtils.toggle(!flag, flowTag)
                ViewUtils.image(ivTagShow, if (flag) R.drawable.lbc_ic_arrow_up else R.drawable.lbc_ic_arrow_down)
                flag = !flag
            }
        })
    }
}
