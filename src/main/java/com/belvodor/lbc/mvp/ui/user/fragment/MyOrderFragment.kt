/*
 * Shows a paged, filterable list of consult orders and hands the actions on each row to other
 * pages. Every filter change stores orderState or consultType and then calls refreshList, whose
 * autoRefresh leads to onRefresh, loadData(true) and the presenter's listData with the current
 * filters. The presenter answers through onUpdateOrderData, endLoadList and hasLoadedAllList,
 * which fill the adapter and settle the refresh layout. The tab bar and the state popup both write
 * orderState, so the later of the two choices decides the filter.
 */
package com.belvodor.lbc.mvp.ui.user.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belvodor.commonsdk.router.Nav
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.databinding.ViewCommonSmartRefreshListBinding
import com.belvodor.hh.ui.fragment.BaseEbVbFragment
import com.belvodor.hh.ui.widget.ItemClickListener
import com.belvodor.hh.utils.RvUtils
import com.belvodor.http.netv2.ListData
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.app.utils.convertOrderState
import com.belvodor.lbc.databinding.LbcActivityMyOrderBinding
import com.belvodor.lbc.di.component.DaggerMyOrderComponent
import com.belvodor.lbc.mvp.contract.MyOrderContract
import com.belvodor.lbc.mvp.model.entity.ConsultOrder
import com.belvodor.lbc.mvp.model.entity.OrderStateType
import com.belvodor.lbc.mvp.model.entity.TabEntity
import com.belvodor.lbc.mvp.presenter.MyOrderPresenter
import com.belvodor.lbc.mvp.ui.adapter.MyOrderAdapter
import com.belvodor.lbc.mvp.ui.popup.OrderStatePopup
import com.belvodor.lbc.mvp.ui.popup.OrderTypePopup
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.ViewUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.simple.eventbus.Subscriber

/**
 * Acts as the MVP view for MyOrderPresenter; the presenter arrives through Dagger in
 * setupFragmentComponent and is used only from loadData.
 */
class MyOrderFragment :BaseEbVbFragment<MyOrderPresenter, LbcActivityMyOrderBinding>(),MyOrderContract.View{

    companion object {

        fun newInstance(): MyOrderFragment = MyOrderFragment()
    }
    /**
     * Given to the adapter as its first data set in initList.
     */
    private var mList = mutableListOf<ConsultOrder>()
    private var mCenterEntities: MutableList<CustomTabEntity>? = null
    /**
     * Null means no state filter is sent. Both the tabs and the state popup write it, and neither
     * updates the other's label.
     */
    private var orderState:Int?=null
    /**
     * Null until an item is picked in the type popup.
     */
    private var consultType:Int?=null
    private lateinit var mAdapter:MyOrderAdapter
    /**
     * Bound from the same root view as v in initData, before initList or any refresh uses it.
     */
    private lateinit var viewRefreshListBinding:ViewCommonSmartRefreshListBinding

    /**
     * Injection must finish before any refresh reaches loadData, because loadData calls
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyOrderComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initFilterView()
        initTabView()
        viewRefreshListBinding = ViewCommonSmartRefreshListBinding.bind(v.root)
        // Runs after the binding above because initList configures
        // viewRefreshListBinding.recyclerView.
        initList()
        viewRefreshListBinding.refreshLayout.apply {
            autoRefresh()
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(layout: RefreshLayout) {
                    // A pull refresh, or an autoRefresh from refreshList, asks for the first page
                    // with the current filters.
                    loadData(true)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(layout: RefreshLayout) {
                    // Passes false so onUpdateOrderData appends the page instead of replacing the
                    // list.
                    loadData(false)
                }
            })
        }
    }

    private fun initFilterView(){
        v.tvType.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                showOrderTypePopup()
            }
        })
        v.tvState.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                showOrderStatePopup()
            }
        })
    }

    private fun initTabView(){
        mCenterEntities = java.util.ArrayList()
        // Tab positions 0 to 3 follow this order, and convertOrderState turns a position into the
        // orderState value.
        mCenterEntities!!.add(TabEntity("全部", 0, 0))
        mCenterEntities!!.add(TabEntity("待接单", 0, 0))
        mCenterEntities!!.add(TabEntity("咨询中", 0, 0))
        mCenterEntities!!.add(TabEntity("已完成", 0, 0))
        v.tabs.setTabData(mCenterEntities as java.util.ArrayList<CustomTabEntity>)
        v.tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position:Int) {
                // Overwrites any state chosen in the popup, and tvState keeps its old label.
                orderState = convertOrderState(position)
                refreshList()
            }
            // Tapping the current tab again does not reload.
            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun showOrderTypePopup(){
        // The arrow stays turned while the popup is open, and the dismiss listener turns it back.
        ViewUtils.rotateView(v.ivArrowLeft,180f)
        val popup = OrderTypePopup(
            requireActivity()
        )
        popup.setItemClickListener(object :ItemClickListener<OrderStateType>{
            override fun onItemClick(type: OrderStateType?, position: Int) {
                // The chosen name is checked against the shown label, so picking the type already
                // shown does not reload.
                if(type!!.name!=v.tvType.text.toString()){
                    v.tvType.text = type.name
                    consultType = type.id
                    refreshList()
                }
            }
        })
        popup.setOnDismissListener(object :PopupWindow.OnDismissListener{
            override fun onDismiss() {
                ViewUtils.rotateView(v.ivArrowLeft,0f)
            }
        })
        // The x offset is rlState's x plus its height; with x 0 and height 120 the popup opens 120
        // px across under rlState.
        popup.show(v.rlState, (v.rlState.x + v.rlState.height).toInt(), 0)
        // Passes the current label so the popup can mark the matching item.
        popup.updateSelectedStatus(v.tvType.text.toString())
    }

    private fun showOrderStatePopup(){
        ViewUtils.rotateView(v.ivArrow,180f)
        val popup = OrderStatePopup(
            requireActivity()
        )
        popup.setItemClickListener(object :ItemClickListener<OrderStateType>{
            override fun onItemClick(type: OrderStateType?, position: Int) {
                if(type!!.name!=v.tvState.text.toString()){
                    var stateText :String = type.name
                    // "All" shows the filter's default label instead
                    if("全部"==type.name){
                        stateText = "订单状态"
                    }
                    v.tvState.text = stateText
                    orderState = type.id
                    refreshList()
                }
            }
        })
        popup.setOnDismissListener(object :PopupWindow.OnDismissListener{
            override fun onDismiss() {
                ViewUtils.rotateView(v.ivArrow,0f)
            }
        })
        popup.show(v.rlState, (v.rlState.x + v.rlState.height).toInt(), 0)
        // The label may be the default text, which matches no item name.
        popup.updateSelectedStatus(v.tvState.text.toString())
    }

    private fun initList(){
        AtomsUtils.configRecyclerView(viewRefreshListBinding.recyclerView,LinearLayoutManager(activity))
        mAdapter = MyOrderAdapter(mList)
        viewRefreshListBinding.recyclerView.adapter = mAdapter
        RvUtils.setEmptyView(viewRefreshListBinding.recyclerView, mAdapter, "暂无数据")
        mAdapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View , position: Int) {
                // The item can be null, and then null ids and URLs are passed on below.
                val order: ConsultOrder? = mAdapter.getItem(position)

                when(view.id){
                    R.id.tv_look_med ->{
                        val bundle = Bundle()
                        // The med-plan page reads the id under "order_id", while the evaluate page
                        // below uses "id".
                        bundle.putString("order_id",order?.id)
                        Nav.setPath("/lbc/Page_MedPlanActivity").setContext(activity).setBundle(bundle).go()
                    }
                    R.id.tv_evaluate ->{
                        val bundle = Bundle()
                        bundle.putString("id",order?.id)
                        Nav.setContext(activity).setPath("/lbc/Page_EvaluateActivity").setBundle(bundle).go()
                    }
                    R.id.tv_order_detail ->{
                        // Opens the order's serviceUrl in a web page titled with this string.
                        LbcRouter.openWeb(activity,"订单详情",order?.serviceUrl)
                    }
                }
            }
        })

    }

    private fun refreshList(){
        // Every filter change goes through the refresh layout, so the reload shows the refresh
        // header and then runs onRefresh.
        viewRefreshListBinding.refreshLayout.autoRefresh()
    }

    private fun loadData(pullToRefresh: Boolean) {
        // The filters are read when the call is made. A null value means no filter of that kind.
        mPresenter.listData(pullToRefresh,orderState,consultType)
    }

    override fun onUpdateOrderData(data: ListData<ConsultOrder>?,pullToRefresh: Boolean) {
        // A null response leaves the list and the count as they were.
        if(data!=null){
            if (pullToRefresh) {
                mList.clear()
                mAdapter.setNewData(data.items)
            } else {
                // A load-more page with null items adds nothing.
                data.items?.let { mAdapter.addData(it) }
            }
            // A count of 12 shows "(12)", and a count of 0 or less clears the text.
            v.tvCount.text = if (data.count > 0) "("+data.count+")" else ""
        }
    }

    /**
     * The flag must match the request so that the matching refresh or load-more animation is
     * finished.
     */
    override fun endLoadList(pullToRefresh: Boolean) {
        if (pullToRefresh)
            viewRefreshListBinding.refreshLayout.finishRefresh()
        else
            viewRefreshListBinding.refreshLayout.finishLoadMore()
        // Turns on the adapter's empty view each time a load ends.
        mAdapter.isUseEmpty(true)
    }

    override fun hasLoadedAllList() {
        // Stops further load-more requests until the next refresh.
        viewRefreshListBinding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * Received from the event bus under this tag. A true value reloads the list so the saved
     * evaluation shows, and false is ignored.
     */
    @Subscriber(tag = "lbc/save_comment")
    private fun onEventSaveComment(success: Boolean) {
        if(success){
            refreshList()
        }
    }

    /**
     * Fixed title string for this page.
     */
    override fun getName(): String {
        return "问诊订单"
    }
}
