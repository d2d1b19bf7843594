/*
 * Runs one video consultation call on the NIM AVChat kit. The call screen is the videoView of the
 * shared NimTeamPipManager singleton rather than an inflated layout, and the activity routes that
 * UI's events to presenter requests. Their results come back through the
 * ConsultAvChatContract.View methods, which drive the UI in turn. initData must parse the intent
 * before the UI starts an incoming or outgoing call, and it registers the SDK observers that
 * onDestroy unregisters. Shrinking hands the live call to a float window and finishes without
 * hanging up; any other destroy hangs up, releases the manager and sets needFinish.
 */
package com.belvodor.lbc.mvp.ui.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.moneyInvalid
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.HBaseActivity
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.di.component.DaggerConsultAvChatComponent
import com.belvodor.lbc.mvp.contract.ConsultAvChatContract
import com.belvodor.lbc.mvp.model.entity.Order
import com.belvodor.lbc.mvp.model.entity.OrderConsultPrice
import com.belvodor.lbc.mvp.model.entity.Prescription
import com.belvodor.lbc.mvp.presenter.ConsultAvChatPresenter
import com.belvodor.lbc.mvp.ui.adapter.OrderRxAdapter
import com.belvodor.utils.AtomsUtils
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.avchatkit.AVChatProfile
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer
import com.netease.nim.avchatkit.model.ICustomViewProvider
import com.netease.nim.avchatkit.notification.AVChatNotification
import com.netease.nim.avchatkit.receiver.PhoneCallStateObserver
import com.netease.nim.avchatkit.teamavchat.module.SimpleAVChatStateObserver
import com.netease.nim.avchatkit.ui.AvChatVideoEventCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

import org.simple.eventbus.Subscriber

/**
 * 视频界面
 */
@Route(path = "/lbc/Page_ConsultAvChatActivity")
class ConsultAvChatActivity : HBaseActivity<ConsultAvChatPresenter>(), ConsultAvChatContract.View {

    /**
     * Set only when initData starts a new call because no chat is running yet; onResume then takes
     * the view back from the float window.
     */
    private var isInit = false

    private var mRoomId: String? = null

    /**
     * Read from KEY_IN_CALLING; it chooses between the incoming and outgoing UI at start and which
     * intent builder shrinkWindow stores for reopening.
     */
    private var mIsInComingCall = false

    /**
     * Comes from the intent, onUpdateOrderData or the pay-success event. onCancelCall treats null
     * or empty as no order yet and cancels directly instead of asking.
     */
    private var mOrderId: String? = null


    private var notifier: AVChatNotification? = null

    /**
     * Set to the video type value in parseIntent; releaseVideo only acts while it still equals
     * that value.
     */
    private var state = 0

    /**
     * Set by the finish override, so activeCallingNotifier posts no ongoing-call notification once
     * finishing has begun.
     */
    private var isUserFinish = false

    /**
     * Set by onShrinkClick just before finish, so onDestroy leaves the call running in the float
     * window.
     */
    private var isShrinkFinish = false

    /**
     * 填充当前窗口视图
     */
    private var mNimPipManager: NimTeamPipManager? = NimTeamPipManager.getInstance()

    private var mRecyclerView: RecyclerView? = null
    /**
     * This same list instance is handed to OrderRxAdapter, so updates clear and refill it in place
     * and then notify the adapter.
     */
    private var mOrderRxList: MutableList<Prescription>? = ArrayList()

    private var mOrderRxAdapter: OrderRxAdapter? = null

    private var mClFloatOrder: ConstraintLayout? = null

    private var mIvListSwitch: AppCompatImageView? = null

    /**
     * Direction of the next panel switch: true slides the panel out and false slides it in.
     * switchOrderRxListView inverts it on every call.
     */
    private var mOpenFlag: Boolean = true

    /**
     * Both stay at zero and free until onUpdateOrderConsultPrice runs, so a call created before
     * the price arrives goes through as a free order.
     */
    private var videoPrice: BigDecimal = BigDecimal.ZERO
    private var mFree: Boolean = true

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the contract view, which injects
        // mPresenter.
        DaggerConsultAvChatComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }


    override fun getLayoutId(): Int {
        // No layout is inflated; initData sets the content view from the manager's videoView.
        return 0
    }


    override fun initData(savedInstanceState: Bundle?) {
        // needFinish is left true by an earlier non-shrink destroy, and this returns before any
        // window, observer or view setup.
        if (needFinish) {
            finish()
            return
        }

        AVChatProfile.getInstance().activityLaunched()
        dismissKeyguard()
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Must run before the UI calls below, since they read mRoomId and mIsInComingCall.
        parseIntent()
        registerObserves(true)
        setContentView(mNimPipManager?.videoView)
        initListener()
        initNotifier()
        initClick()
        initList()

        // When a chat is already running, for example after reopening from the float window, no
        // new call is started and the existing view is reused.
        if (!AVChatProfile.getInstance().isAVChatting) {
            isInit = true
            if (mIsInComingCall) {
                // For incoming calls, shrinking is disabled, and the price is fetched so that
                // createOrder knows whether payment is required.
                AVChatKit.setCustomViewProvider(object : ICustomViewProvider {
                    override fun getDisableShrink(): Boolean {
                        return true
                    }
                })
                mNimPipManager?.aVChatVideoUI?.showIncomingCall(mRoomId)
                fetchConsultPrice()
            } else {
                // 去电
                mNimPipManager?.aVChatVideoUI?.doOutgoingCall(mRoomId)
            }
        }
    }

    private fun initListener() {
        // Maps each video UI event to an activity action; most of them end in a presenter request
        // whose result returns through a contract method.
        mNimPipManager?.aVChatVideoUI?.setAvChatVideoEventCallback(object : AvChatVideoEventCallback {
            override fun onOtherUserLeave() {
                onExitChatRet()
            }

            override fun onRefuseCall() {
                refuseCall()
            }

            override fun onReceiveCall() {
                enterRoom()
            }

            // Releases the singleton before finishing; onDestroy still runs its own hang-up and
            // release afterwards.
            override fun onHangUp() {
                NimTeamPipManager.getInstance().release()
                finish()
            }

            override fun onChatInvite() {
                createOrder()
            }

            override fun onCancelCall() {
                if (mOrderId.isNullOrEmpty()) {
                    onCloseOrderSuccess()
                } else {
                    showCancelCallDialog()
                }
            }

            override fun onShowChattingHangUpDialog(multi: Boolean) {
                if (multi) {
                    showChattingHangUpDialog()
                } else {
                    exitChat()
                }
            }

            override fun onShrinkClick() {
                // The float window starts before the flag is set and finish runs, so onDestroy
                // finds isShrinkFinish true and keeps the call alive.
                shrinkWindow()
                isShrinkFinish = true
                finish()
            }

        })
    }


    private fun initNotifier() {
        notifier = AVChatNotification(this)
        // Prepares the calling and missed-call notifications for the kit's current account.
        notifier!!.init(AVChatKit.getAccount(), "家人")
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the float window: stop it and reattach the views it had taken.
        if (isInit) {
            mNimPipManager?.stopFloatWindow()
            mNimPipManager?.aVChatVideoUI?.resetRemovedView()
        }

        cancelCallingNotifier()
        // hasOnPause keeps the first onResume after creation from resuming video that was never
        // paused.
        if (hasOnPause) {
            mNimPipManager?.aVChatVideoUI?.onResume()
            mNimPipManager?.aVChatController?.resumeVideo()
            hasOnPause = false
        }
    }

    private var hasOnPause = false
    override fun onPause() {
        super.onPause()

        // Video is paused whenever the activity leaves the foreground and is resumed in onResume.
        mNimPipManager?.aVChatController?.pauseVideo()
        hasOnPause = true
    }

    override fun onStop() {
        super.onStop()

        // Shows an ongoing-call notification while the screen is hidden; onResume cancels it.
        activeCallingNotifier()
    }


    private fun refuseCall() {
        mPresenter.refuseChat(mRoomId)
    }

    private fun createOrder() {
        // A free call asks the presenter for an order. Otherwise the payment page opens with the
        // room id and videoPrice (a BigDecimal formatted with %s, e.g. 30.00 gives "30.00"), and
        // the call shrinks with openWay true.
        if (mFree) {
            mPresenter.createOrder(mRoomId)
        } else {
            val payUrl = String.format(Locale.CHINESE, "https://h5.example/hospital/pay?consultType=2&specialFlag=0&rtcType=1&sourceType=0&from=lbcApp&roomId=%s&payAmount=%s", mRoomId, videoPrice)
            LbcRouter.openWeb(this, payUrl, 2)

            //拉起小窗
            shrinkWindow(true)
        }
    }


    private fun fetchConsultPrescriptionData() {
        mPresenter.getConsultPrescriptionData(mOrderId, mRoomId)
    }

    private fun fetchConsultPrice() {
        mPresenter.fetchConsultPrice()
    }

    private fun showChattingHangUpDialog() {
        // newInstance may yield null, in which case nothing is shown; the dialog is only shown if
        // it is not already added.
        val fragment = CommonTipDialogFragment.newInstance() ?: return
        if (!fragment.isAdded) {
            fragment.setContent("是否确认退出视频通话？")
            fragment.setSubContent("温馨提示：退出后您可通过首页的快捷入口再次进入视频通话")
            fragment.setBtnConfirm("确认退出")
            fragment.setBtnCancel("点错了")
            fragment.setOnClickListener(object : CommonTipDialogFragment.OnClickListener {
                override fun onConfirmClick() {
                    // The presenter's exit result arrives in onExitChatRet, which hangs up the
                    // video UI.
                    exitChat()
                }

                override fun onCancelClick() {

                }

            })
            fragment.show(supportFragmentManager, null)
        }
    }

    private fun showCancelCallDialog() {
        val fragment = CommonTipDialogFragment.newInstance() ?: return
        if (!fragment.isAdded) {
            fragment.setContent("是否确认取消本次医生邀请？")
            fragment.setBtnConfirm("确认取消")
            fragment.setBtnCancel("再等等")
            fragment.setOnClickListener(object : CommonTipDialogFragment.OnClickListener {
                override fun onConfirmClick() {
                    // Closing the order through the presenter leads to onCloseOrderSuccess, which
                    // resets the call layout.
                    cancelConsultOrder()
                }

                override fun onCancelClick() {
                }
            })
            fragment.show(supportFragmentManager, null)
        }
    }

    private fun initList() {
        // The views come from the manager's videoView, not an activity layout, so every access
        // uses safe calls.
        mIvListSwitch = mNimPipManager?.videoView?.findViewById(R.id.iv_list_switch)
        mIvListSwitch?.setOnClickListener {
            switchOrderRxListView(mOpenFlag)
        }

        mRecyclerView = mNimPipManager?.videoView?.findViewById(R.id.recyclerView)
        mClFloatOrder = mNimPipManager?.videoView?.findViewById(R.id.cl_float_order)

        AtomsUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(this))
        mOrderRxAdapter = OrderRxAdapter(mOrderRxList)

        mOrderRxAdapter?.setHasStableIds(true)
        mRecyclerView?.adapter = mOrderRxAdapter
        mOrderRxAdapter?.setOnItemClickListener { adapter, view, i ->
            if (i >= (mOrderRxAdapter?.data?.size ?: 0)) return@setOnItemClickListener
            val item = mOrderRxAdapter?.getItem(i)
            val redirectUrl = item?.redirectUrl

            // Opens the prescription's page, collapses the panel and shrinks the call into the
            // float window so it continues behind the page.
            LbcRouter.openWeb(this, redirectUrl, 2)

            switchOrderRxListView(mOpenFlag)
            shrinkWindow(true)
        }
    }

    private fun enterRoom() {
        mPresenter.joinChat(mRoomId)
    }

    private fun exitChat() {
        mPresenter?.exitChat(mRoomId)
    }

    private fun dismissKeyguard() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * **************************** 音视频过程状态通知及处理 *******************************
     */
    private fun parseIntent() {
        mRoomId = intent.getStringExtra(KEY_ROOM_ID)
        mOrderId = intent.getStringExtra(KEY_ORDER_ID)
        mIsInComingCall = intent.getBooleanExtra(KEY_IN_CALLING, false)
        state = AVChatType.VIDEO.value
    }

    private fun registerObserves(register: Boolean) {
        // The same flag registers or unregisters all three observers; onDestroy passes false.
        AVChatManager.getInstance().observeAVChatState(stateObserver, register)
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(userStatusObserver, register)
    }

    /**
     * 本地电话接通时挂断当前通话
     */
    var autoHangUpForLocalPhoneObserver: Observer<Int?> = object : Observer<Int?> {
        override fun onEvent(integer: Int?) {
            // A local phone call picks up exit code 6, which hangUpByOther handles as a plain
            // hang-up and finish.
            hangUpByOther(6)
        }
    }
    var userStatusObserver: Observer<StatusCode> = object : Observer<StatusCode> {
        override fun onEvent(code: StatusCode?) {
            // Once the status code reports no automatic re-login, the ringing stops, the kit logs
            // out and the activity finishes.
            if (code!!.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop()
                AVChatKit.getAvChatOptions().logout(this@ConsultAvChatActivity)
                finish()
            }
        }
    }

    private fun activeCallingNotifier() {
        // Skipped once finish has been called, so leaving does not post an ongoing-call
        // notification.
        if (notifier != null && !isUserFinish) {
            notifier!!.activeCallingNotification(true)
        }
    }

    private fun cancelCallingNotifier() {
        if (notifier != null) {
            notifier!!.activeCallingNotification(false)
        }
    }

    private fun activeMissCallNotifier() {
        if (notifier != null) {
            notifier!!.activeMissCallNotification(true)
        }
    }

    private var stateObserver = object : SimpleAVChatStateObserver() {
        override fun onJoinedChannel(code: Int, audioFile: String?, videoFile: String?, mode: Int) {
            // Prescriptions are fetched only after a successful join (code 200), using the order
            // id known at that moment.
            if (code == 200) {
                fetchConsultPrescriptionData()
            }

        }
    }

    override fun finish() {
        // Every finish path goes through here, which marks the finish before onStop can post a
        // notification.
        isUserFinish = true
        super.finish()
    }


    /**
     * 主动挂断
     *
     * @param exitCode
     */
    private fun manualHangUp(exitCode: Int) {
        // Video is released before the controller hangs up the room.
        releaseVideo()
        mNimPipManager?.aVChatController?.hangUp(exitCode, mRoomId)
    }

    private fun hangUpByOther(exitCode: Int) {
        mNimPipManager?.aVChatController?.run {
            // Code 6 hangs up with code 2 and leaves the release to onDestroy. Any other code,
            // such as 0 from onJoinChatFail, releases video, reports the code to the controller
            // and finishes.
            if (exitCode == 6) {
                hangUp(2, mRoomId)
                finish()
            } else {
                releaseVideo()
                onHangUp(exitCode)
                finish()
            }
        }
    }

    private fun releaseVideo() {
        if (state == AVChatType.VIDEO.value) {
            mNimPipManager?.aVChatVideoUI?.releaseVideo()
            NimTeamPipManager.getInstance().release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hang-up errors are swallowed so that the releases and observer unregistration below
        // run. A shrink keeps the call going in the float window, so no hang-up or release.
        if (!isShrinkFinish) {
            try {
                manualHangUp(2)
            } catch (e: Exception) {
            }
            mNimPipManager?.aVChatVideoUI?.releaseVideo()
            NimTeamPipManager.getInstance().release()
            // A later instance created before a new intent is built will finish at once in
            // initData.
            needFinish = true
        }
        // Runs on every destroy, shrink included, so observers never outlive this instance.
        registerObserves(false)
    }

    /**
     * Back is swallowed; the call is left only through the hang-up, cancel or shrink controls.
     */
    override fun onBackPressed() {
    }

    private fun initClick() {

    }

    override fun getName(): String {
        return "咨询-视频"
    }

    override fun onRefuseChatRet() {
        showMessage("您已拒绝通话邀请")
        mNimPipManager?.aVChatVideoUI?.refuseCall()
    }

    override fun onExitChatRet() {
        mNimPipManager?.aVChatVideoUI?.doHangUp()
    }

    override fun onJoinChatFail() {
        hangUpByOther(0)
    }

    override fun onEnterRoomSuccess(roomId: String?) {
        // Starts media for mRoomId; the room id passed in only serves as a non-null success check.
        if (roomId != null) {
            startRtc()
        }
    }

    override fun onUpdateOrderData(data: Order?) {
        if (data != null) {
            mOrderId = data.id
        }
    }

    override fun onCloseOrderSuccess() {
        showMessage("您已取消本次邀请")

        mNimPipManager?.aVChatVideoUI?.cancelCallAndResetLayout()
    }

    override fun onUpdateConsultPrescriptionData(data: List<Prescription>?) {
        // Skips the update when given the adapter's own list, since clearing it first would leave
        // nothing to copy.
        if (data == mOrderRxList) return
        mOrderRxList?.clear()
        mOrderRxList?.addAll(data!!)
        mOrderRxAdapter?.notifyDataSetChanged()
        // An empty result hides the panel. Otherwise the flag is set to false so the switch call
        // slides the panel in, and the flag then becomes true.
        if (mOrderRxList.isNullOrEmpty()) {
            mClFloatOrder?.visibility = View.GONE
        } else {
            mClFloatOrder?.visibility = View.VISIBLE
            mOpenFlag = false
            switchOrderRxListView(mOpenFlag)
        }
    }

    override fun onUpdateOrderConsultPrice(data: OrderConsultPrice?) {
        // Null data or a null price gives a zero price and free true; otherwise moneyInvalid on
        // the price decides whether the call is free.
        videoPrice = data?.videoPrice ?: BigDecimal.ZERO
        mFree = data?.videoPrice?.moneyInvalid() ?: true
    }

    /**
     * *********************** 音视频 *************************
     */
    /**
     * 进入房间后开启音视频通话
     */
    private fun startRtc() {
        // If media is already running, for example when reopened from the float window, it is not
        // started again.
        if (AVChatProfile.getInstance().isAVChatting) {
            return
        }

        mRoomId?.let {
            mNimPipManager?.aVChatVideoUI?.startRtc(it)
        }
    }

    private fun cancelConsultOrder() {
        mPresenter.closeOrder(mOrderId)
    }

    private fun switchOrderRxListView(openFlag: Boolean) {
        if (openFlag) {
            // Slides the panel right by the list's measured width (0 before measurement) over 300
            // ms, then shows the open icon; the other branch slides it back to 0.
            mClFloatOrder?.animate()
                    ?.translationX(mRecyclerView?.measuredWidth?.toFloat() ?: 0.0f)
                    ?.setDuration(300)
                    ?.withEndAction {
                        mIvListSwitch?.setImageResource(R.drawable.ic_list_open)
                    }
                    ?.start()
        } else {
            mClFloatOrder?.animate()?.translationX(0.0f)?.withEndAction {
                mIvListSwitch?.setImageResource(R.drawable.ic_list_close)
            }?.setDuration(300)
                    ?.start()
        }
        // Inverted even though the animation has only started, so a fast second click reverses it.
        mOpenFlag = !openFlag

    }


    private fun shrinkWindow(openWay: Boolean = false) {
        // Stores how the float window should reopen and the intent that rebuilds this screen;
        // building that intent also clears needFinish.
        mNimPipManager?.startFloatWindow()
        mNimPipManager?.setOpenWay(openWay)
        if (mIsInComingCall) {
            mNimPipManager?.setOpenIntent(incomingCall(applicationContext, mRoomId, mOrderId))
        } else {
            mNimPipManager?.setOpenIntent(outgoingCall(applicationContext, mRoomId, mOrderId))
        }
    }

    /**
     * Payment-success events from the event bus hand over the new order id, so cancelling then
     * asks first and the prescription fetch can use that id.
     */
    @Subscriber(tag = "lbc/consult_pay_success")
    private fun onEventConsultPaySucess(orderId: String?) {
        mOrderId = orderId
    }


    companion object {

        const val ACTION_WEB_FINISH = "web_finish"
        /**
         * Extra keys written by the two builders below and read back in parseIntent.
         */
        const val KEY_ROOM_ID = "KEY_ROOM_ID"
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_IN_CALLING = "KEY_IN_CALLING"

        /**
         * Set true when an instance is destroyed without shrinking and cleared only when outgoingCall or
         * incomingCall builds an intent. Until an intent is built again, a newly created instance
         * finishes in initData before registering anything.
         */
        var needFinish = false

        /**
         * 视频->呼出
         */
        @JvmStatic
        fun outgoingCall(context: Context, roomId: String?, orderId: String? = null): Intent = Intent().apply {
            // NEW_TASK lets the intent start from the application context that shrinkWindow
            // passes; SINGLE_TOP reuses an instance already at the top of the stack.
            needFinish = false
            setClass(context, ConsultAvChatActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(KEY_ROOM_ID, roomId)
            putExtra(KEY_ORDER_ID, orderId)

            putExtra(KEY_IN_CALLING, false)
        }


        /**
         * 视频->呼入
         */
        @JvmStatic
        fun incomingCall(context: Context, roomId: String?, orderId: String? = null): Intent = Intent().apply {
            // Same as outgoingCall but marks the call as incoming, which switches initData to the
            // incoming UI and the price fetch.
            needFinish = false
            setClass(context, ConsultAvChatActivity::class.java)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(KEY_ROOM_ID, roomId)
            putExtra(KEY_ORDER_ID, orderId)

            putExtra(KEY_IN_CALLING, true)
        }

    }
}
