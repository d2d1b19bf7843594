/*
 * Binds the home header grid cells, each an image and a name from a recommend entry;
 * HomePageAdapter handles their clicks.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity

class  HomePageMainAdapter(data: List<RecommendBaseEntity>?):BaseQuickAdapter<RecommendBaseEntity,BaseViewHolder>(R.layout.lbc_item_home_item_main,data) {
    override fun convert(helper: BaseViewHolder?, item: RecommendBaseEntity?) {
        if (helper == null) return
        // A null item leaves the recycled cell unchanged.
        if (item != null){
            helper.getView<ImageView>(R.id.iv_icon).loadImage(item.img)
            helper.setText(R.id.tv_name,item.name)
        }
    }
}
