/*
 * Shows a full-width, full-height popup listing fixed order-status filter options, and reports the
 * tapped option to a caller-supplied ItemClickListener before closing; tapping the blank area just
 * closes it. initView finds the list and blank views, and initData builds the four options, binds
 * them through the inner adapter and wires clicks. Highlighting is by display name:
 * updateSelectedStatus hands a label to the adapter, which colours the matching row and redraws
 * every row. The adapter is lateinit, so updateSelectedStatus may only be called after initData
 * has run.
 */
package com.belvodor.lbc.mvp.ui.popup

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.base.BasePopup
import com.belvodor.hh.ui.widget.ItemClickListener
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.OrderStateType
import com.belvodor.utils.AtomsUtils

import java.util.ArrayList

/**
 * 订单状态
 */
class OrderStatePopup(context: Context): BasePopup(context){

    private var mList = mutableListOf<OrderStateType>()

    private var mRecyclerView  : RecyclerView? = null
    private lateinit var mAdapter  : OrderStateTypeAdapter
    private var mViewBlank         : View?  = null
    private var mItemClickListener : ItemClickListener<OrderStateType>? = null

    fun setItemClickListener(itemClickListener: ItemClickListener<OrderStateType>){
        mItemClickListener = itemClickListener
    }

    override fun initView() {
        mRecyclerView = find(R.id.recyclerView)
        mViewBlank    = find(R.id.view_blank)
        mViewBlank?.setOnClickListener { dismiss() }
    }

    override fun initData() {
        AtomsUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(context))
        mRecyclerView?.addItemDecoration(RvUtils.createItemDecoration(context, 0.5f, R.color.hh_colorPageBg))
        mList = buildItems()
        mAdapter = OrderStateTypeAdapter(mList)
        mRecyclerView?.adapter = mAdapter
        // The clicked item is read back from the adapter by position and passed to the listener
        // before the popup dismisses. The popup never marks the clicked row itself, so the caller
        // must call updateSelectedStatus to move the highlight.
        mAdapter.setOnItemClickListener { _, _, position ->
            mItemClickListener?.onItemClick(mAdapter.getItem(position), position)
            dismiss()
        }
        setFullWidth()
        setFullHeight()
    }


    override fun getLayoutId(): Int {
        return R.layout.lbc_popup_order_filter_list
    }

    /**
     * 更新选中状态
     */
    fun updateSelectedStatus(status : String?){
        mAdapter.setSelectedName(status)
    }

    private fun buildItems():ArrayList<OrderStateType>{
        val list = ArrayList<OrderStateType>()
        // Only this entry carries a null code, so whoever handles the click must accept a null
        // code on the first row.
        list.add(OrderStateType(null, "全部"))
        list.add(OrderStateType(1, "待接单"))
        list.add(OrderStateType(2, "咨询中"))
        list.add(OrderStateType(3, "已完成"))
        return list
    }

    inner class OrderStateTypeAdapter(data : List<OrderStateType>?): BaseQuickAdapter<OrderStateType, BaseViewHolder>(
        R.layout.lbc_item_order_state_type, data) {

        private var mSelectedName: String? = null

        fun setSelectedName(selectedStatus : String?){
            // A status equal to "订单状态" highlights the "全部" row. Any other value is stored
            // unchanged, and a null or unknown value highlights no row.
            mSelectedName = if ("订单状态" == selectedStatus) "全部" else selectedStatus
            notifyDataSetChanged()
        }
        override fun convert(helper: BaseViewHolder, item: OrderStateType) {
            helper.setText(R.id.tv_content, item.name)
            // Rows are matched by display text and not by code, so a label that differs in any
            // character leaves every row black.
            val selected = item.name == mSelectedName
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, if (selected) R.color.colorPrimary else R.color.black))
        }
    }


}
