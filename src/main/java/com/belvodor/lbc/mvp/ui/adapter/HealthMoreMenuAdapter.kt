/*
 * Lists menu entries, each with a local drawable icon and a name, separated by divider lines.
 */
package com.belvodor.lbc.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.HealthMoreMenu

class HealthMoreMenuAdapter(data: MutableList<HealthMoreMenu>?): BaseQuickAdapter<HealthMoreMenu,BaseViewHolder>(R.layout.lbc_item_health_more_menu, data){
    override fun convert(helper: BaseViewHolder?, item: HealthMoreMenu?) {
        if (helper == null) return
        if (item != null){
            helper.getView<ImageView>(R.id.iv_icon).loadImage("",item.drawableRes)
            helper.setText(R.id.tv_title,item.name)
        }
        // Runs even for a null item; the divider is invisible (still taking space) only on the
        // last row, e.g. with 3 entries rows 0 and 1 show it and row 2 does not.
        helper.setVisible(R.id.v_line,helper.adapterPosition != data.size - 1)
    }
}
