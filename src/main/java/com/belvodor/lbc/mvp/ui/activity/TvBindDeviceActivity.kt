/*
 * Shows the user's bound TV devices in a pull-to-refresh list and opens a device's detail page
 * from its edit button. A refresh gesture calls loadData, which asks the presenter for the list.
 * The presenter answers through onGetListSuccess with the new items and through endLoadList to
 * stop the spinner. Any event posted on the "lbc/update_device_info" tag reloads the list the same
 * way.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.router.Nav
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.databinding.ViewCommonSmartRefreshListBinding
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.R
import com.belvodor.lbc.databinding.LbcActivityTvBindDeviceBinding
import com.belvodor.lbc.di.component.DaggerTvBindDeviceComponent
import com.belvodor.lbc.mvp.contract.TvBindDeviceContract
import com.belvodor.lbc.mvp.model.entity.TvDevice
import com.belvodor.lbc.mvp.presenter.TvBindDevicePresenter
import com.belvodor.lbc.mvp.ui.adapter.TvBindDeviceAdapter
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.ViewUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.simple.eventbus.Subscriber

@Route(path = "/lbc/Page_TvBindDeviceActivity")
class TvBindDeviceActivity : BaseEbVbActivity<TvBindDevicePresenter, LbcActivityTvBindDeviceBinding>(),  TvBindDeviceContract.View{

    private lateinit var mAdapter: TvBindDeviceAdapter

    private lateinit var viewRefreshListBinding: ViewCommonSmartRefreshListBinding

    /**
     * Initial backing list handed to the adapter in initList; later contents come from setNewData.
     */
    private val mList: MutableList<TvDevice> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTvBindDeviceComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initTitleBar()
        // This binding must exist before initList and the refresh setup, since both read its
        // views.
        viewRefreshListBinding = ViewCommonSmartRefreshListBinding.bind(v.root)
        initList()
        viewRefreshListBinding.refreshLayout.run {
            autoRefresh()
            // Every reload, including the one from the update event, goes through loadData.
            setOnRefreshListener(object:OnRefreshListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData()
                }
            })
            // Only a full refresh is supported; the list is never paged.
            setEnableLoadMore(false)
        }
    }

    private fun initTitleBar(){
        v.layoutTitleBar.run {
            ivBack.setOnClickListener { killMyself() }
            tvPageTitle.text = name
        }
    }

    private fun initList() {
        AtomsUtils.configRecyclerView(
            viewRefreshListBinding.recyclerView,
            LinearLayoutManager(mContext)
        )
        viewRefreshListBinding.recyclerView.run {
            addItemDecoration(
                RvUtils.createItemDecoration(
                    mContext,
                    1f,
                    R.color.hh_colorPageBg
                )
            )
        }
        mAdapter = TvBindDeviceAdapter(mList)
        viewRefreshListBinding.recyclerView.adapter = mAdapter
        RvUtils.setEmptyView(viewRefreshListBinding.recyclerView, mAdapter, "暂无数据")

        // Only taps on the edit child view are handled. The device id, which may be null, is
        // passed under "tv_device_id".
        mAdapter.setOnItemChildClickListener { _, v, position ->
            val item = mAdapter.getItem(position)
            if(v.id == R.id.tv_device_edit){
                val id = item?.id
                val bundle = Bundle().also {
                    it.putString("tv_device_id", id)
                }
                Nav.setPath("/lbc/Page_TvBindDeviceDetailActivity")
                    .setBundle(bundle)
                    .setContext(mContext).go()
            }
        }
    }

    override fun getName(): String = "绑定设备"

    private fun loadData() {
        mPresenter.featDeviceList()
    }

    override fun endLoadList() {
        viewRefreshListBinding.refreshLayout.finishRefresh()
        // Turns on the "暂无数据" empty view set in initList, so it can appear once a load has ended.
        mAdapter.isUseEmpty(true)
    }

    override fun onGetListSuccess(data: List<TvDevice>?) {
        mList.clear()
        mAdapter.setNewData(data)
        // The title bar above the list is shown only when the result has at least one device.
        ViewUtils.toggle(!data.isNullOrEmpty(), v.clBindTitle)
    }


    @Subscriber(tag = "lbc/update_device_info")
    private fun updateListEvent(isChange:Boolean){
        this.loadData()
    }
}
