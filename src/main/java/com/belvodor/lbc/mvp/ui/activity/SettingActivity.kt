/*
 * Shows the settings screen: the current account's mobile number, the size of the cache directory,
 * the app version, and rows for notifications, clearing the cache, the protocol page, checking the
 * version and logging out. setupActivityComponent builds the Dagger component that injects this
 * activity, which provides the mPresenter used for the version, push and logout calls. A version
 * check runs once when the screen opens and again when the version row is tapped. The presenter
 * reports back through onShowNewVersion and onShowAppUpdate. An update waits in url until install
 * permission allows it to start. Logout is confirmed in a dialog, goes through the presenter, and
 * finishes in onLogoutSuccess.
 */
package com.belvodor.lbc.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.provider.ModuleRouteService
import com.belvodor.commonsdk.utils.AppUpdaterUtil
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivitySettingBinding
import com.belvodor.lbc.di.component.DaggerSettingComponent
import com.belvodor.lbc.mvp.contract.SettingContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.presenter.SettingPresenter
import com.belvodor.utils.DataHelper
import com.belvodor.utils.DeviceUtils
import com.belvodor.utils.FileUtil
import com.belvodor.utils.PermissionHandleUtil
import com.belvodor.utils.ViewUtils

/**
 *          设置页
 */

@Route(path = "/lbc/Page_SettingActivity")
class SettingActivity : BaseEbVbActivity<SettingPresenter, LbcActivitySettingBinding>(),
    SettingContract.View {

    /**
     * Set by onShowAppUpdate so onActivityResult can start the same update later; it stays null
     * until the presenter reports an update.
     */
    private var url: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSettingComponent.builder().appComponent(appComponent).view(this).build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        initTitleBar()

        initClick()

        //当前账号的手机号码
        val user = UserHelper.getInstance().user
        // When UserHelper has no user, the safe call sets the text to null instead of throwing.
        v.tvMobileValue.text = user?.mobile_no

        //缓存
        showCacheSize()

        //版本
        renderVersion()
    }

    private fun initTitleBar() {
        val vb = v.layoutTitleBar
        vb.ivBack.setOnClickListener {
            killMyself()
        }
        // The title text comes from getName.
        vb.tvPageTitle.text = name
    }

    private fun showCacheSize() {
        // getDirSize totals the cache directory, and getFormatSize turns that total into the
        // string shown in the row.
        val cacheSize = FileUtil.getDirSize(DataHelper.getCacheFile(activity))
        val formatSize = FileUtil.getFormatSize(cacheSize)
        ViewUtils.text(v.tvCleanValue, formatSize)
    }

    private fun renderVersion() {
        //检查更新
        checkAppVersion(true)

        // Formats the version name with a "V" prefix, so version name 1.2.0 displays as V1.2.0.
        ViewUtils.text(
            v.tvVersionValue,
            "V%s",
            DeviceUtils.getVersionName(activity)
        )
    }

    private fun initClick() {
        //修改手机号
        v.clMobile.setOnClickListener {

        }

        //修改密码
        v.clPwd.setOnClickListener {

        }

        //消息推送
        v.clPush.setOnClickListener {
            PermissionHandleUtil.openNotification(activity)
        }

        //清除缓存
        v.clClean.setOnClickListener {
            showClearCacheDialog() //展示Dialog
        }

        //协议
        v.clProtocol.setOnClickListener {
            LbcRouter.openWeb(activity, "https://app-m.example/static/protocolBox")
        }

        //版本更新
        v.clVersion.setOnClickListener {
            checkAppVersion(false)
        }

        //退出登录
        v.tvExit.setOnClickListener {
            showLogoutDialog()
        }
    }

    /**
     * 检查App版本
     */
    private fun checkAppVersion(forDisplay: Boolean) {
        // Passes true when called from renderVersion at startup and false when the version row is
        // tapped; the presenter decides what each flag changes.
        mPresenter.checkAppVersion(
            activity,
            supportFragmentManager, forDisplay
        )
    }

    private fun showClearCacheDialog() {
        val clearCacheTipDialogFragment = CommonTipDialogFragment.newInstance()
        // The isAdded check skips showing a fragment that is already attached.
        if (null != clearCacheTipDialogFragment && !clearCacheTipDialogFragment.isAdded) {
            clearCacheTipDialogFragment.setContent("确定清除缓存吗？")
            clearCacheTipDialogFragment.setOnClickListener(object :
                CommonTipDialogFragment.OnClickListener {
                override fun onConfirmClick() {
                    // The label is refreshed only when deleteDir reports success; on failure the
                    // old size stays on screen.
                    if (DataHelper.deleteDir(DataHelper.getCacheFile(activity))) {
                        showCacheSize()
                    }
                }

                override fun onCancelClick() {

                }

            })
            clearCacheTipDialogFragment.show(supportFragmentManager, null)
        }
    }

    private fun showLogoutDialog() {
        val commonTipDialogFragment = CommonTipDialogFragment.newInstance()
        if (null != commonTipDialogFragment && !commonTipDialogFragment.isAdded) {
            commonTipDialogFragment.setContent("确定要退出登录吗？")
            commonTipDialogFragment.setOnClickListener(object :
                CommonTipDialogFragment.OnClickListener {
                override fun onConfirmClick() {
                    //退出登录
                    mPresenter.clearPush()
                    // clearPush is called before logout; the logout result comes back through
                    // onLogoutSuccess.
                    mPresenter.logout()
                }

                override fun onCancelClick() {

                }

            })
            commonTipDialogFragment.show(supportFragmentManager, null)
        }
    }


    override fun getActivity(): Activity {
        return this
    }

    override fun getName(): String {
        return "设置"
    }

    override fun onLogoutSuccess() {
        // Leaves the post-logout navigation to ModuleRouteService.
        ModuleRouteService.logoutForLb(this)
    }

    override fun onShowNewVersion() {
        // Nothing in this class hides the new-version marker again once it is shown.
        v.tvVersionNew.visibility = View.VISIBLE
    }

    override fun onShowAppUpdate(url: String) {
        this.url = url
        // If hasInstallPermission returns false, the update does not start here; onActivityResult
        // starts it later with the saved url.
        if (AppUpdaterUtil.hasInstallPermission(activity)) {
            startAppUpdate(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //安装未知来源应用
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The update starts only when the result is RESULT_OK and the request code is 1; it
            // uses the url stored by onShowAppUpdate, which may still be null.
            startAppUpdate(url)
        }
    }

    private fun startAppUpdate(url: String?) {
        AppUpdaterUtil.update(activity, url)
    }

}
