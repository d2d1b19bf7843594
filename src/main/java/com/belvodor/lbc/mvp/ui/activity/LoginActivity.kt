package com.belvodor.lbc.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcActivityLoginBinding
import com.belvodor.lbc.di.component.DaggerLoginComponent
import com.belvodor.lbc.mvp.contract.LoginContract
import com.belvodor.lbc.mvp.presenter.LoginPresenter

/**
 *          登录页: 手机号 + 短信验证码登录; 带 passport_id 打开时为第三方账号绑定手机号
 */
@Route(path = "/lbc/Page_LoginActivity")
class LoginActivity : BaseEbVbActivity<LoginPresenter, LbcActivityLoginBinding>(),
    LoginContract.View {

    companion object {
        const val EXTRA_PASSPORT_ID = "passport_id"
    }

    private var passportId: String? = null

    private val bindLogin: Boolean
        get() = !passportId.isNullOrEmpty()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        passportId = intent.getStringExtra(EXTRA_PASSPORT_ID)
        if (bindLogin) {
            v.tvLoginTypeName.text = "绑定手机号"
        }
        // Other sign-in ways (WeChat, Alipay, one-click) need SDKs the app does not have, so only
        // the SMS login is offered.
        v.tvSwitchLoginType.visibility = View.GONE
        v.lbcViewLoginOther.root.visibility = View.GONE

        v.ivClose.clicks { killMyself() }
        v.tvGetMsgCode.clicks { mPresenter.getMsgCode(bindLogin, getMobile(), passportId) }
        v.btnLogin.clicks {
            if (!v.lbcViewDeclare.cbAgree.isChecked) {
                showMessage("请先阅读并同意用户协议及隐私政策")
                return@clicks
            }
            mPresenter.quickLogin(bindLogin, getMobile(), v.etMsgCode.text?.toString(), passportId)
        }
        v.lbcViewDeclare.tvDeclare.clicks {
            LbcRouter.openWeb(this, "https://app-m.example/static/protocolBox")
        }
    }

    private fun getMobile(): String? = v.etMobile.text?.toString()

    override fun getActivity(): Activity = this

    override fun startMsgCode() {
        v.tvGetMsgCode.start()
        v.etMsgCode.requestFocus()
    }

    /**
     * Token and user are saved by then: other screens reload the user, and the home screen is
     * started when the login replaced it (session expiry).
     */
    override fun onLoginPageSuccess() {
        Bus.post(true, "helloHealth/update_user")
        if (isTaskRoot) {
            LbcRouter.startMain(this, null)
        }
        killMyself()
    }

    /**
     * The page closes in onLoginPageSuccess, once the user has been loaded.
     */
    override fun onLoginOneClickSuccess() {
    }

    override fun getName(): String {
        return "登录"
    }
}
