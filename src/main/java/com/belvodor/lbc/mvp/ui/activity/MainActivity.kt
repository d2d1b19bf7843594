/*
 * Hosts a bottom-tab shell that swaps a home, a health and a mine fragment in one container by
 * hiding and showing them, and sends any non-home tab back to home when the user is not logged in.
 * The starting tab comes from the launching intent's "tab" query parameter, or from a later intent
 * when the activity is reused. On each start it asks the presenter for location permission. It
 * then listens for a fix, caches the coordinates, posts a bus event and stops the service. The
 * presenter also reports video-call invites, which show a single invite dialog or a resume-chat
 * entry; accepting a call asks for permissions before the call screen opens.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.commonsdk.utils.AppUpdaterUtil
import com.belvodor.commonsdk.utils.BurialStatisticsHelper
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment
import com.belvodor.lbc.R
import com.belvodor.lbc.app.LbcApplication
import com.belvodor.lbc.app.service.LocationService
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivityMainBinding
import com.belvodor.lbc.di.component.DaggerMainComponent
import com.belvodor.lbc.mvp.contract.MainContract
import com.belvodor.lbc.mvp.model.entity.RoomInvite
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.presenter.MainPresenter
import com.belvodor.lbc.mvp.ui.consult.ConsultAvChatActivity
import com.belvodor.lbc.mvp.ui.fragment.HealthFragment
import com.belvodor.lbc.mvp.ui.fragment.HomeFragment
import com.belvodor.lbc.mvp.ui.fragment.MineFragment
import com.belvodor.utils.StatusBarUtil
import com.belvodor.utils.ViewUtils
import org.simple.eventbus.Subscriber
import timber.log.Timber

@Route(path = "/lbc/Page_MainActivity")
class MainActivity : BaseEbVbActivity<MainPresenter, LbcActivityMainBinding>(),
        MainContract.View {
    //fragment 保存
    private val mFragments = mutableListOf<Fragment>()
    /**
     * A new transaction is created on every tab switch and committed at the end of transactor.
     */
    private var mTransaction: FragmentTransaction? = null
    /**
     * Holds the fragment now shown, so the next switch can hide it before showing another.
     */
    private var currentFragment: Fragment? = null
    /**
     * Time of the last back press, used for the double-press exit window of 2000 ms.
     */
    private var quitTime: Long = 0
    //定位相关
    private var locationService: LocationService? = null
    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val healthFragment: HealthFragment by lazy { HealthFragment() }
    private val mineFragment: MineFragment by lazy { MineFragment() }
    /**
     * Starts at -1 so the first transactor call goes ahead for any valid index.
     */
    private var currentTab = -1
    /**
     * Set after the first valid fix, so later permission grants in onStart do not restart
     * location.
     */
    private var hasLocation = false

    /**
     * The init block runs while the object is being constructed, and reading the lazy properties
     * here creates all three fragments at once. The list index therefore equals the tab constant.
     */
    init {
        //顺序与 TAB_HOME / TAB_HEALTH / TAB_MINE 对应
        mFragments.add(homeFragment)
        mFragments.add(healthFragment)
        mFragments.add(mineFragment)
    }

    private val mListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // A null result or type 167 is dropped without touching the cache or the dialog.
            if (location == null || location.locType == 167) {
                return
            }
            val locType = location.locType
            Timber.e("locType = %s", locType)
            if (locType == 62) {//定位服务未开启
                // The dialog shows only when it is not already added, so repeated callbacks of
                // this type do not stack dialogs.
                showLocationSettingDialog()
                return
            } else if (locType == 505) {
                return
            }
            val latitude = location.latitude//纬度
            val longitude = location.longitude//经度
            val address = location.addrStr
            val street = location.street
            // The string forms of both coordinates are compared with Double.MIN_VALUE. A
            // coordinate equal to that value counts as no fix, and the service keeps running.
            if (Double.MIN_VALUE.toString() != latitude.toString() && Double.MIN_VALUE.toString() != longitude.toString()) {
                //定位成功
                CacheUtils.setReceiveId(null)
                CacheUtils.setLatitude(latitude.toString())
                CacheUtils.setLongitude(longitude.toString())
                CacheUtils.setStreet(street)
                CacheUtils.setAddress(address)
                // The post comes after the cache writes, so subscribers of "lbc/update_local" read
                // the new values.
                Bus.post(true, "lbc/update_local")
                hasLocation = true
                // Location stops after the first good fix. Together with hasLocation, it stays
                // stopped for the rest of this activity's life.
                locationService?.stop()
            }
        }
    }
    /**
     * 位置设置弹窗
     */
    private val locationDialog = CommonTipDialogFragment.newInstance()
    /**
     * 接收到视频通话的弹窗
     */
    private val chatInviteDialog = CommonTipDialogFragment.newInstance()
    /**
     * The latest invite history from the presenter; the resume-chat entry uses only its first
     * element.
     */
    private var roomInviteList: List<RoomInvite>? = null
    private var inviteDialogShowing = false
    /**
     * Keeps the update URL so onActivityResult can start the update later, without needing the
     * presenter again.
     */
    private var url: String? = null


    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the shared AppComponent with this activity as the view,
        // then injects this activity.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removes saved fragment state before super.onCreate restores it. The framework then
        // recreates no fragments, and transactor adds fresh instances from mFragments.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Always returns true, so the fragment key is dropped on every save and every restore.
     */
    private fun clearFragmentsTag(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs after super, so it deletes the entry that super has just written.
        if (clearFragmentsTag())
            outState.remove(BUNDLE_FRAGMENTS_KEY)
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        LbcApplication.setMainAlive(true)
        UserHelper.getInstance().saveLoginRouter("/lbc/Page_LoginActivity")
        //商城
        v.radioGroup.tvShopping.setOnClickListener {
            LbcRouter.openWeb(activity, "好物商城", "https://shop.example/middle/page/?app_id=YOUR_APP_ID&state=https://mall.example")
        }
        //首页
        v.radioGroup.rbHome.setOnClickListener {
            transactor(TAB_HOME)
        }
        //健康
        v.radioGroup.rbHealth.setOnClickListener {
            // If the user is not logged in, checkNotLogin only repaints the home button as
            // selected. currentTab and the shown fragment stay as they were.
            if (checkNotLogin()) return@setOnClickListener
            transactor(TAB_HEALTH)
        }

        //我的
        v.radioGroup.rbMine.setOnClickListener {
            if (checkNotLogin()) return@setOnClickListener
            transactor(TAB_MINE)
        }

        //视频通话入口点击
        v.tvResumeChat.clicks {
            // A tap does nothing when the list is null or empty; otherwise it joins the first
            // invite.
            if (roomInviteList.isNullOrEmpty()) return@clicks
            enterChat(roomInviteList!![0])
        }
        //埋点统计
        initStatistic()
        getIntentData()
        // The version check starts after the first tab has been chosen from the intent.
        mPresenter.checkAppVersion(activity, supportFragmentManager)
    }

    /**
     * 统计信息设置
     */
    private fun initStatistic() {
        //设置用户id统计
        if (UserHelper.getInstance().isNotLogin()
                || UserHelper.getInstance().user == null) {
            // Statistics get a user id only when the user is logged in and a user object is
            // present.
            return
        }
        BurialStatisticsHelper.onUserStatistics(UserHelper.getInstance().user?.id)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //Activity 复用时根据传入的参数切换页面
        val tab = intent?.data?.getQueryParameter("tab")
        // A missing or non-numeric subTab becomes 0, and transactor ignores 0.
        val subTab = intent?.data?.getQueryParameter("subTab")?.toIntOrNull() ?: 0
        switchTab(tab, subTab)
    }

    /**
     * 获取来自于其他Activity的数据参数
     */
    private fun getIntentData() {
        // The first launch passes no subTab, so the default of 0 applies.
        val tabParameter = getUriParam("tab")
        switchTab(tabParameter)
    }

    /**
     * 跳转到指定的tab栏
     */
    private fun switchTab(tab: String?, subTab: Int = 0) {
        // For example, "2" gives 2, while "5", "abc" or null all give TAB_HOME.
        val index = tab?.toIntOrNull()?.takeIf { it in mFragments.indices } ?: TAB_HOME
        // A tab other than home falls back to home when checkNotLogin reports a logged-out user.
        if (index != TAB_HOME && checkNotLogin()) {
            transactor(TAB_HOME)
            return
        }
        transactor(index, subTab)
    }

    /**
     * 未登录时回到首页选中状态
     */
    private fun checkNotLogin(): Boolean {
        // Returns true after repainting the home button as selected; callers then skip their
        // switch.
        if (UserHelper.getInstance().isNotLogin(true)) {
            //select home
            clearType()
            setTextType(TAB_HOME)
            return true
        }

        return false
    }

    /**
     * 切换fragment
     */
    @Synchronized
    fun transactor(index: Int, subTab: Int = 0) {
        // Re-selecting the current tab returns here, so any subTab passed with it is also ignored.
        if (currentTab == index) return
        currentTab = index
        clearType()
        mTransaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            mTransaction?.hide(currentFragment!!)
        }
        // The lookup by class-name tag is tried first, so a fragment already held by the manager
        // is reused instead of the list instance.
        var currentFragment = supportFragmentManager.findFragmentByTag(mFragments[index].javaClass.name)
        if (currentFragment == null) {
            currentFragment = mFragments[index]
        }

        // The local variable shadows the field; this line stores it so the next switch hides it.
        this.currentFragment = currentFragment
        // A fragment is added on its first visit and only shown afterwards, so it keeps its state
        // between switches.
        if (!currentFragment.isAdded) {
            mTransaction?.add(R.id.container, currentFragment, currentFragment.javaClass.name)
        } else {
            mTransaction?.show(currentFragment)
        }
        // The commit is asynchronous, and the button highlight below is set straight away.
        mTransaction?.commit()
        setTextType(index)
        // A positive subTab is stored through setHealthTab whatever index was chosen.
        if (subTab > 0) UserHelper.getInstance().setHealthTab(subTab)
    }


    /**
     * 所有菜单文字设置成未选择灰色
     */
    private fun clearType() {
        // rbDoctor is also greyed, although no tab constant selects it.
        v.radioGroup.rbHome.setTextColor(getTabTextColor(false))
        v.radioGroup.rbDoctor.setTextColor(getTabTextColor(false))
        v.radioGroup.rbHealth.setTextColor(getTabTextColor(false))
        v.radioGroup.rbMine.setTextColor(getTabTextColor(false))
    }


    private fun getTabTextColor(choose: Boolean): Int {
        return ContextCompat.getColor(activity, if (choose) R.color.colorPrimary else R.color.gray_9)
    }

    /**
     * 改变菜单选中状态 (index选中的菜单索引)
     */
    private fun setTextType(index: Int) {
        // The status bar is reset on every selection.
        setStatusBar()
        when (index) {
            TAB_HOME -> {
                v.radioGroup.rbHome.isChecked = true
                v.radioGroup.rbHome.setTextColor(getTabTextColor(true))
            }
            TAB_HEALTH -> {
                v.radioGroup.rbHealth.isChecked = true
                v.radioGroup.rbHealth.setTextColor(getTabTextColor(true))
            }
            TAB_MINE -> {
                v.radioGroup.rbMine.isChecked = true
                v.radioGroup.rbMine.setTextColor(getTabTextColor(true))
            }
            else -> {
                v.radioGroup.rbHome.isChecked = false
                v.radioGroup.rbDoctor.isChecked = false
                v.radioGroup.rbMine.isChecked = false
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme_color_primary), 0)
        StatusBarUtil.setDarkMode(this)
    }

    protected fun setStatusBarLigh() {
        //白色状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0)
        //设置状态栏字体深色
        StatusBarUtil.setLightMode(this, R.color.theme_color_primary)
    }


    override fun onResume() {
        super.onResume()
        // The stop flag is false from onResume and true from onStop, and the presenter requests
        // run again on each resume.
        mPresenter.setLifecycleStop(false)
        mPresenter.uploadPushId()
        mPresenter.getFamilyList()
        mPresenter.fetchChat()
        mPresenter.resetChat()
    }

    override fun onStart() {
        super.onStart()
        // A grant comes back through onSuccessObtainedLocationPermission, which restarts location
        // only if there is no fix yet.
        mPresenter.obtainLocationPermission()
    }

    override fun onStop() {
        // The listener is unregistered and the service stopped on every stop. onStart requests
        // permission again.
        locationService?.unregisterListener(mListener) //注销掉监听
        locationService?.stop() //停止定位服务
        mPresenter.setLifecycleStop(true)
        // Dismissing the invite dialog fires its dismiss listener, which clears
        // inviteDialogShowing.
        dismissChatInviteDialog()
        super.onStop()
    }


    override fun onBackPressed() {
        // For example, a first press at t shows the hint. A second press at t+1500 exits, while
        // one at t+2500 shows the hint again.
        if (System.currentTimeMillis() - quitTime > 2000) {
            showMessage("再按一次退出")
            quitTime = System.currentTimeMillis()
        } else {
            killMyself()
        }
    }

    override fun onDestroy() {
        // Cleared here, matching the true set in initData.
        LbcApplication.setMainAlive(false)
        super.onDestroy()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onSuccessObtainedLocationPermission() {
        // Once a fix has been cached, later permission grants do nothing.
        if (hasLocation) return
        configLocation()
    }

    /**
     * Takes the service instance held by the application, then registers mListener before starting
     * it.
     */
    private fun configLocation() {
        //定位初始化
        locationService = (application as LbcApplication).locationService
        //注册监听
        locationService?.registerListener(mListener)

        locationService?.start()

    }

    /**
     * 定位服务未开启时提示去系统设置
     */
    private fun showLocationSettingDialog() {
        // The isAdded check keeps the dialog from being shown twice.
        if (!locationDialog.isAdded) {
            locationDialog.setContent("请检查定位服务是否正常开启，尝试重新请求定位")
            locationDialog.setBtnCancelGone(false)
            // The dialog cannot be cancelled from outside, and its cancel button does nothing.
            // Only confirm opens the system location settings.
            locationDialog.setCancelable(false)
            locationDialog.setOnClickListener(object : CommonTipDialogFragment.OnClickListener {
                override fun onConfirmClick() {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }

                override fun onCancelClick() {

                }
            })
            locationDialog.show(supportFragmentManager, null)
        }
    }

    override fun onShowAppUpdate(url: String) {
        this.url = url
        // Without install permission only the URL is kept. The update then waits for
        // onActivityResult.
        if (AppUpdaterUtil.hasInstallPermission(activity)) {
            startAppUpdate(url)
        }
    }

    override fun onUpdateChatInfo(data: RoomInvite?) {
        // A null invite closes any open invite dialog.
        if (data == null) {
            dismissChatInviteDialog()
            return
        }
        showChatInviteDialog(data)
    }

    override fun onUpdateChatHistoryData(data: List<RoomInvite>?) {
        roomInviteList = data
        // The resume entry is visible exactly when the history list has items.
        v.tvResumeChat.visibility = if (roomInviteList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onSuccessObtainedVideoChatPermissions(roomInvite: RoomInvite?) {
        if (roomInvite != null) {
            // Opens the call screen with the room id and hides the resume entry.
            startActivity(ConsultAvChatActivity.incomingCall(activity, roomInvite.roomId))
            v.tvResumeChat.visibility = View.GONE
        }
    }

    override fun onRefuseChatRet() {
        showMessage("您已拒绝通话邀请")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK retries the update with the stored URL.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            startAppUpdate(url)
        }
    }


    private fun startAppUpdate(url: String?) {
        AppUpdaterUtil.update(activity, url)
    }


    /**
     * 呼叫弹窗
     */
    private fun showChatInviteDialog(roomInvite: RoomInvite?) {
        // inviteDialogShowing allows only one invite dialog at a time, and call polling stops while
        // it is shown. The dismiss listener clears the flag.
        if (inviteDialogShowing)
            return
        inviteDialogShowing = true
        //停止请求呼叫数据
        mPresenter.removePollChatDisposable()
        // If the dialog is still added, the flag is set and polling stops, but no new listener
        // bound to this invite is attached.
        if (!chatInviteDialog.isAdded) {
            chatInviteDialog.setContent("您收到一条视频通话邀请")
            // The confirm button says refuse and the cancel button says answer. So onConfirmClick
            // refuses the call and onCancelClick joins it.
            chatInviteDialog.setBtnConfirm("拒绝")
            chatInviteDialog.setBtnCancel("接听")
            chatInviteDialog.setBtnConfirmTextColor(ViewUtils.getColor(activity, R.color.colorPink))
            chatInviteDialog.setBtnCancelTextColor(ViewUtils.getColor(activity, R.color.colorPrimary))
            chatInviteDialog.setOnClickListener(object : CommonTipDialogFragment.OnClickListener {
                override fun onConfirmClick() {
                    mPresenter.refuseChat(roomInvite?.roomId)
                }

                override fun onCancelClick() {
                    enterChat(roomInvite)
                }
            })
            // Clears the guard on any dismissal, whether by a button, by onUpdateChatInfo(null) or
            // by onStop.
            chatInviteDialog.onDismissListener = DialogInterface.OnDismissListener {
                inviteDialogShowing = false
            }
            chatInviteDialog.show(supportFragmentManager, null)
        }
    }

    /**
     * 取消呼叫弹窗
     */
    private fun dismissChatInviteDialog() {
        if (chatInviteDialog.isAdded) {
            // This is called from onStop, where state may already be saved, so the state-loss
            // variant is used.
            chatInviteDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 进入聊天
     */
    private fun enterChat(data: RoomInvite?) {
        // Joining asks for permissions first; a grant arrives in
        // onSuccessObtainedVideoChatPermissions.
        mPresenter.obtainVideoChatPermission(data)
    }

    /**
     * Bus event with tag "lbc/click_health": switches to the health tab with the same login gate
     * as the button.
     */
    @Subscriber(tag = "lbc/click_health")
    fun clickConsultEvent(data: Boolean) {
        if (checkNotLogin()) return
        transactor(TAB_HEALTH)
    }

    companion object {
        /**
         * The key under which saved fragment state is stored; onCreate and onSaveInstanceState
         * remove it.
         */
        const val BUNDLE_FRAGMENTS_KEY = "android:support:fragments"
        //首页
        const val TAB_HOME = 0
        //健康
        const val TAB_HEALTH = 1
        //我
        const val TAB_MINE = 2
    }
}
