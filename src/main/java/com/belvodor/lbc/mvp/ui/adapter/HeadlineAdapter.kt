/*
 * Fills one news row per headline: a rounded cover image with a default placeholder, the title, a
 * view count and the creation date shown as year-month-day.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadRoundImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.Headline
import com.belvodor.utils.TimeUtil

class HeadlineAdapter(list: MutableList<Headline>?): BaseQuickAdapter<Headline,BaseViewHolder>(R.layout.lbc_item_home_item_news,list) {
    override fun convert(helper: BaseViewHolder?, item: Headline?) {
        if (helper == null || item == null) return
        helper.getView<ImageView>(R.id.iv_news_img).loadRoundImage(item.cover,12,R.drawable.ic_def_pic)
        helper.setText(R.id.tv_news_title,item.title)
        // The page-view count is turned into text and placed after a fixed label and a space.
        helper.setText(R.id.tv_news_count,"阅读 "+item.showPageViews.toString())
        helper.setText(R.id.tv_news_date,TimeUtil.getDateYMD(item.createDate))
    }
}
