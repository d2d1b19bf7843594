/*
 * Shows the user-center screen as a pull-to-refresh list whose sections are fixed entries in
 * mList, the same list the UserCenterAdapter holds. initData builds the sections and shows any
 * cached user. When logged in, it then asks MinePresenter for user info, recommendations and
 * member info. The presenter answers through the onUpdate callbacks, which push data into the
 * adapter, and endRefresh stops the spinner. A pull repeats all three requests; the update-user
 * event repeats only the user request.
 */
package com.belvodor.lbc.mvp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvodor.commonsdk.utils.RouterNav
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.databinding.ViewCommonSmartRefreshListBinding
import com.belvodor.hh.ui.fragment.BaseEbVbFragment
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcFragmentMineBinding
import com.belvodor.lbc.di.component.DaggerMineComponent
import com.belvodor.lbc.mvp.contract.MineContract
import com.belvodor.lbc.mvp.model.entity.MemberInfo
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity
import com.belvodor.lbc.mvp.model.entity.User
import com.belvodor.lbc.mvp.model.entity.UserCenterMultiEntity
import com.belvodor.lbc.mvp.model.entity.UserPage
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.presenter.MinePresenter
import com.belvodor.lbc.mvp.ui.adapter.UserCenterAdapter
import com.belvodor.utils.AtomsUtils
import org.simple.eventbus.Subscriber

/**
 * 我的
 */
class MineFragment : BaseEbVbFragment<MinePresenter, LbcFragmentMineBinding>(), MineContract.View {

    private lateinit var mAdapter: UserCenterAdapter
    private lateinit var viewRefreshListBinding: ViewCommonSmartRefreshListBinding
    /**
     * Backing list handed to the adapter, so changes here change what the adapter shows.
     */
    private val mList = mutableListOf<UserCenterMultiEntity>()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMineComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun getName(): String {
        return "我的"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The refresh list is bound from the fragment's root view, so that layout must contain its
        // refreshLayout and recyclerView.
        viewRefreshListBinding = ViewCommonSmartRefreshListBinding.bind(v.root)
        viewRefreshListBinding.refreshLayout.setEnableLoadMore(false)
        // Load-more is off because the list has a fixed set of sections; each pull requests all
        // three data sets again.
        viewRefreshListBinding.refreshLayout.setOnRefreshListener {
            getUser()
            getMineExtra()
            getMineMemberInfo()
        }
        // initList must run before onUpdateData, which reads the lateinit mAdapter and would throw
        // if it were not yet set.
        initList()
        onUpdateData(null)
        // The cached user is shown at once; when not logged in the method returns here, so no
        // requests are sent.
        UserHelper.getInstance().run {
            user?.let {
                onUpdateUserInfo(it)
            }
            if (isNotLogin()) {
                return
            }
        }
        getUser()
        getMineExtra()
        getMineMemberInfo()
    }

    private fun getMineExtra() {
        mPresenter.getMineRecommend()
    }

    private fun getMineMemberInfo() {
        mPresenter.getMemberInfo()
    }

    private fun initList() {
        AtomsUtils.configRecyclerView(viewRefreshListBinding.recyclerView, LinearLayoutManager(context))
        mAdapter = UserCenterAdapter(mList)
        viewRefreshListBinding.recyclerView.adapter = mAdapter
        // Clicks are routed by the child view's id; any other id does nothing.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_setting -> LbcRouter.open(activity, "/lbc/Page_SettingActivity")
                R.id.tv_card_action -> LbcRouter.openWeb(activity, "权益卡", "https://m.health-app.example/card/teeth/list")
                R.id.view_edit_profile -> RouterNav.go(activity, "/lbc/Page_PersonalActivity")
            }
        }
    }

    private fun getUser() {
        mPresenter.getUserInfo()
    }

    /**
     * userPage is not read; every call rebuilds the same four sections in the order header, order,
     * menu, menu_2, which also drops any banner added earlier.
     */
    override fun onUpdateData(userPage: UserPage?) {
        mList.clear()
        mList.add(UserCenterMultiEntity(UserCenterMultiEntity.TYPE_HEADER))
        mList.add(UserCenterMultiEntity(UserCenterMultiEntity.TYPE_ORDER))
        mList.add(UserCenterMultiEntity(UserCenterMultiEntity.TYPE_MENU))
        mList.add(UserCenterMultiEntity(UserCenterMultiEntity.TYPE_MENU_2))
        mAdapter.setNewData(mList)
    }

    override fun onUpdateUserInfo(data: User?) {
        mAdapter.setUser(data)
    }

    override fun onUpdateRecommendData(data: List<RecommendBaseEntity>?) {
        val entity = UserCenterMultiEntity(UserCenterMultiEntity.TYPE_BANNER)
        // Removing first keeps a second banner out only if UserCenterMultiEntity equality matches
        // the earlier one; on null or empty data no banner is shown. Insertion at index 2 needs
        // two entries, which onUpdateData supplies: [HEADER, ORDER, MENU, MENU_2] becomes [HEADER,
        // ORDER, BANNER, MENU, MENU_2].
        mList.remove(entity)
        if (data.isNullOrEmpty()) {
            return
        }
        // The banner entry sits at position 2 of the list
        mList.add(2, entity)
        mAdapter.setBanner(data)
    }

    override fun onUpdateMemberInfo(data: MemberInfo?) {
        mAdapter.setMember(data)
    }

    override fun endRefresh() {
        viewRefreshListBinding.refreshLayout.finishRefresh()
    }

    override fun onUpdateVipCode(data: String?) {
        // A null code opens nothing.
        data?.run { showVipCodeDialog(this) }
    }

    /**
     * 会员码
     */
    private fun showVipCodeDialog(codeStr: String) {
        val bundle = Bundle()
        // The code string reaches the vip-code page under the key "img_res".
        bundle.putString("img_res", codeStr)
        RouterNav.go(activity, "/lbc/Page_VipCodeActivity", bundle)
    }

    /**
     * Called through the event bus for this tag; isChange is ignored and only the user info is
     * fetched again.
     */
    @Subscriber(tag = "helloHealth/update_user")
    private fun updateUserEvent(isChange: Boolean) {
        getUser()
    }

    companion object {

        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
