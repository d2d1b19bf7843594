/*
 * Shows a paged list of consult orders that can be filtered by order type and order state, with
 * data loaded through MyOrderPresenter. initData sets up the filter popups, binds the shared
 * refresh-list layout, builds the adapter and starts an auto refresh; the refresh and load-more
 * listeners both call loadData with the current filters. The presenter replies through
 * onUpdateOrderData, endLoadList and hasLoadedAllList, which replace or append rows and stop the
 * matching indicator. Filter picks and the "lbc/save_comment" event both go through refreshList,
 * so the list reloads from a pull-to-refresh.
 */
package com.belvodor.lbc.mvp.ui.user.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.router.Nav
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.databinding.ViewCommonSmartRefreshListBinding
import com.belvodor.hh.ui.widget.ItemClickListener
import com.belvodor.hh.utils.RvUtils
import com.belvodor.http.netv2.ListData
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivityMyOrderBinding
import com.belvodor.lbc.di.component.DaggerMyOrderComponent
import com.belvodor.lbc.mvp.contract.MyOrderContract
import com.belvodor.lbc.mvp.model.entity.ConsultOrder
import com.belvodor.lbc.mvp.model.entity.OrderStateType
import com.belvodor.lbc.mvp.presenter.MyOrderPresenter
import com.belvodor.lbc.mvp.ui.adapter.MyOrderAdapter
import com.belvodor.lbc.mvp.ui.popup.OrderStatePopup
import com.belvodor.lbc.mvp.ui.popup.OrderTypePopup
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.ViewUtils
import org.simple.eventbus.Subscriber

@Route(path = "/lbc/Page_MyOrderActivity")
class MyOrderActivity : BaseEbVbActivity<MyOrderPresenter, LbcActivityMyOrderBinding>(),
    MyOrderContract.View {
    private lateinit var viewRefreshListBinding: ViewCommonSmartRefreshListBinding
    private lateinit var mAdapter: MyOrderAdapter
    /**
     * The adapter is built on this list, and a pull-to-refresh clears it before new rows are set.
     */
    private val mList: MutableList<ConsultOrder> = mutableListOf()
    /**
     * Both filters start null and change only when a popup item is picked; loadData passes them to
     * the presenter as they are.
     */
    private var orderState: Int? = null
    private var consultType: Int? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()
        initFilterView()

        // Must run before initList and the refreshLayout calls, because both use this lateinit
        // binding.
        viewRefreshListBinding = ViewCommonSmartRefreshListBinding.bind(v.root)

        initList()

        viewRefreshListBinding.refreshLayout.run {
            autoRefresh()
            setOnRefreshListener { loadData(true) }
            setOnLoadMoreListener { loadData(false) }
        }

    }

    private fun initFilterView() {
        v.tvType.setOnClickListener { showOrderTypePopup() }
        v.tvState.setOnClickListener { showOrderStatePopup() }
    }

    private fun showOrderTypePopup() {
        ViewUtils.rotateView(v.ivArrowLeft, 180f)

        val popup = OrderTypePopup(activity)
        popup.setItemClickListener(object : ItemClickListener<OrderStateType> {
            override fun onItemClick(type: OrderStateType, position: Int) {
                // Picking the label already shown does nothing, so no reload is started.
                if (type.name == v.tvType.text.toString()) return

                v.tvType.text = type.name

                consultType = type.id

                refreshList()
            }
        })
        popup.setOnDismissListener { ViewUtils.rotateView(v.ivArrowLeft, 0f) }
        // The popup is anchored to rlState with an x offset of rlState.x plus its height, e.g. x 0
        // and height 48 give 48.
        popup.show(v.rlState, (v.rlState.x + v.rlState.height).toInt(), 0)
        // Runs after show so the popup marks the label currently displayed as selected.
        popup.updateSelectedStatus(v.tvType.text.toString())
    }

    //展示筛选
    private fun showOrderStatePopup() {
        ViewUtils.rotateView(v.ivArrow, 180f)

        val popup = OrderStatePopup(activity)
        popup.setItemClickListener(object : ItemClickListener<OrderStateType> {
            override fun onItemClick(type: OrderStateType, position: Int) {
                if (type.name == v.tvState.text.toString()) return

                var text = type.name

                // "全部" shows the placeholder label instead, so a later pick of "全部" no longer
                // matches the text and reloads again.
                if (type.name == "全部") text = "订单状态"

                v.tvState.text = text

                orderState = type.id

                refreshList()
            }
        })
        popup.setOnDismissListener { ViewUtils.rotateView(v.ivArrow, 0f) }
        popup.show(v.rlState, (v.rlState.x + v.rlState.height).toInt(), 0)
        popup.updateSelectedStatus(v.tvState.text.toString())
    }

    private fun initList() {

        AtomsUtils.configRecyclerView(
            viewRefreshListBinding.recyclerView,
            LinearLayoutManager(activity)
        )

        mAdapter = MyOrderAdapter(mList)

        // getItem may return null, so the id or URL passed on can be null.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)

            when (view.id) {
                R.id.tv_look_med -> {
                    val bundle = Bundle().apply {
                        putString("order_id", item?.id)
                    }
                    // Opens the medication plan page for this order under the key "order_id".
                    Nav.setPath("/lbc/Page_MedPlanActivity")
                        .setContext(activity)
                        .setBundle(bundle)
                        .go()
                }

                R.id.tv_order_detail -> {
                    LbcRouter.openWeb(activity, "订单详情", item?.serviceUrl)
                }

                R.id.tv_evaluate -> {
                    //评价
                    val bundle = Bundle().apply {
                        // The evaluate page gets the order id under the key "id", not "order_id".
                        putString("id", item?.id)
                    }
                    Nav.setContext(activity)
                        .setPath("/lbc/Page_EvaluateActivity")
                        .setBundle(bundle)
                        .go()
                }
            }
        }


        viewRefreshListBinding.recyclerView.adapter = mAdapter

        viewRefreshListBinding.recyclerView.let {
            // Sets the empty view with the "暂无数据" text; endLoadList switches it on.
            RvUtils.setEmptyView(it, mAdapter, "暂无数据")
        }
    }

    private fun refreshList() {
        // The reload goes through autoRefresh, so it reaches loadData(true) through the refresh
        // listener.
        viewRefreshListBinding.refreshLayout.autoRefresh()
    }

    private fun loadData(pullToRefresh: Boolean) {
        mPresenter.listData(
            pullToRefresh,
            orderState,
            consultType
        )
    }

    override fun getName(): String {
        return "问诊订单"
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMyOrderComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * Null data leaves the list unchanged. A refresh replaces all rows, while load-more appends
     * and skips null items.
     */
    override fun onUpdateOrderData(data: ListData<ConsultOrder>?, pullToRefresh: Boolean) {
        data ?: return

        if (pullToRefresh) {
            mList.clear()
            mAdapter.setNewData(data.items)
        } else {
            data.items?.let { mAdapter.addData(it) }
        }

        // The total appears in parentheses only when it is positive, e.g. 12 gives "(12)" and 0
        // clears the text.
        v.tvCount.text = if (data.count > 0) "(${data.count})" else ""
    }

    override fun endLoadList(pullToRefresh: Boolean) {
        // Stops only the indicator that started this load, refresh or load-more.
        if (pullToRefresh) {
            viewRefreshListBinding.refreshLayout.finishRefresh()
        } else {
            viewRefreshListBinding.refreshLayout.finishLoadMore()
        }

        // Turns on the adapter's empty view once a load has ended.
        mAdapter.isUseEmpty(true)
    }

    override fun hasLoadedAllList() {
        // Marks that there are no more pages, which stops further load-more calls.
        viewRefreshListBinding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * Reloads the orders only when the event reports that the comment was saved.
     */
    @Subscriber(tag = "lbc/save_comment")
    private fun onEventSaveComment(complete: Boolean) {
        if (complete) {
            refreshList()
        }
    }

    private fun initTitleBar() {}
}
