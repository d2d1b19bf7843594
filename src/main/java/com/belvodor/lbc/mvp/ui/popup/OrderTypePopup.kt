/*
 * Shows a full-screen popup listing three fixed order-type filter options, and hands the tapped
 * one to a caller-supplied ItemClickListener before closing; tapping the blank area just closes
 * it. initView finds the views, and initData builds the options, binds them through the inner
 * adapter and wires clicks. Because the adapter is lateinit, updateSelectedStatus may only be
 * called after initData. The highlighted row is the one whose name equals the last string passed
 * to updateSelectedStatus.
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
 * 订单类型为图文问诊和视频问诊
 */
class OrderTypePopup(context: Context) : BasePopup(context){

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
        // The listener gets the item before dismiss runs. The highlight is not updated on click,
        // so the caller must call updateSelectedStatus afterwards.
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
        // This entry alone has a null code, so click handlers must allow a null code for the first
        // row.
        list.add(OrderStateType(null, "全部问诊"))
        list.add(OrderStateType(1, "图文问诊"))

        list.add(OrderStateType(2, "视频问诊"))
        return list
    }

    inner class OrderStateTypeAdapter(data : List<OrderStateType>?): BaseQuickAdapter<OrderStateType, BaseViewHolder>(
        R.layout.lbc_item_order_state_type, data) {

        private var mSelectedName: String? = null

        fun setSelectedName(selectedStatus : String?){

            // Unlike OrderStatePopup's adapter, the string is stored with no mapping. Callers must
            // pass one of the exact labels from buildItems, such as "全部问诊", to get a highlight,
            // and null or any other value leaves all rows black.
            mSelectedName = selectedStatus
            notifyDataSetChanged()
        }
        override fun convert(helper: BaseViewHolder, item: OrderStateType) {
            helper.setText(R.id.tv_content, item.name)
            // notifyDataSetChanged rebinds every row. Because the three labels are distinct, at
            // most one row turns colorPrimary.
            val selected = item.name == mSelectedName
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, if (selected) R.color.colorPrimary else R.color.black))
        }
    }
}
