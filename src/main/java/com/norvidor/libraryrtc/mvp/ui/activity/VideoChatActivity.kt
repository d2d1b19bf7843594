/*
 * Runs a video call screen that either hands off to a full-screen view or lays out two surface
 * views itself, and lets the call shrink into a floating window. initData reads the chat type and
 * elapsed seconds from the intent, starts the call timer, picks the full-screen path (chat type 1)
 * or the floating path, and joins the channel. On the floating path, PipManager's connect callback
 * (or onResume after the float window) calls attachSurfaceView, which moves the remote and selfie
 * surfaces into the root layout as a full-size view plus a quarter-size corner view. Local
 * broadcasts update the order list, close the screen or toggle a disconnect dialog, and tapping an
 * order broadcasts its redirect URL and shrinks the call.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.entity.OrderRx
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import com.norvidor.libraryrtc.mvp.presenter.WaitingPresenter
import com.norvidor.libraryrtc.mvp.ui.adapter.OrderRxAdapter
import com.norvidor.libraryrtc.utils.AliRtcManager
import com.norvidor.libraryrtc.utils.GsonHelper
import com.norvidor.libraryrtc.utils.dp
import com.norvidor.libraryrtc.widget.TimerTextView
import com.norvidor.libraryrtc.widget.pip.FullScreenManager
import com.norvidor.libraryrtc.widget.pip.PipManager
import com.norvidor.libraryrtc.widget.pip.RtcStateListener
import com.norvidor.libraryrtc.widget.pip.removeFromParent
import io.reactivex.disposables.CompositeDisposable
import me.jessyan.autosize.utils.ScreenUtils
import org.webrtc.sdk.SophonSurfaceView
import java.lang.ref.WeakReference

/**
 * description: 视频界面
 */
class VideoChatActivity : BaseActivity<WaitingContract.Presenter>(), WaitingContract.View, View.OnClickListener {

    /**
     * Set true by addSurfaceView and reset by the disconnect callback; it gates the re-attach in
     * onResume and the early return in createFloatVideoView.
     */
    private var isInit = false
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these lazy views must only be touched from the
     * UI thread.
     */
    private val mClRoot: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<ConstraintLayout>(R.id.cl_root) }
    private val mGWaiting: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById<Group>(R.id.g_waiting) }
    private lateinit var mBtnHangUp: View
    private val mBtnShrink: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_shrink) }
    private val mIvListSwitch by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageView>(R.id.iv_list_switch) }
    private val mRecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.recyclerView) }
    private val mClFloatOrder by lazy(LazyThreadSafetyMode.NONE) { findViewById<ConstraintLayout>(R.id.cl_float_order) }
    private lateinit var mOrderRxAdapter: OrderRxAdapter
    /**
     * Passed to OrderRxAdapter in initOrderView; the receiver changes it in place with
     * clear/addAll rather than reassigning it, then calls notifyDataSetChanged.
     */
    private var mOrderRxList = ArrayList<OrderRx>()

    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mReceiver: LocalBroadCastReceiver

    /**
     * Returning from the floating window: isInit is only true once surfaces were placed, so the
     * float window is stopped and attachSurfaceView pulls the surfaces back into this layout.
     */
    override fun onResume() {
        super.onResume()
        if (isInit) {
            mPipManager?.stopFloatWindow()
            attachSurfaceView()
        }
    }

    private val mTvHangUp: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tv_hang_up) }
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * The receiver registers only ACTION_SEND_ORDER_RX, ACTION_FINISH and
     * ACTION_DISCONNECT_VIDEO_DIALOG; ACTION_SEND_REDIRECT_URL is sent from the order list click.
     */
    companion object {
        const val EXTRA_CHAT_TYPE = "chat_type"
        const val EXTRA_TIME_DURATION = "chat_time_duration"

        const val ACTION_FINISH = "FINISH"

        const val ACTION_SEND_REDIRECT_URL = "action_send_redirect_url"
        const val ACTION_SEND_ORDER_RX = "action_send_order_rx"

        // Holds a JSON array parsed as List<OrderRx> through GsonHelper.stringToList.
        const val EXTRA_ORDER_RX = "extra_order_rx" // 转换为string
        const val EXTRA_URL = "extra_url"

        const val ACTION_DISCONNECT_WEB_DIALOG = "disconnect_dialog"
        const val ACTION_DISCONNECT_VIDEO_DIALOG = "disconnect_video_dialog"

        const val EXTRA_CLOSE_DIALOG = "close_dialog"

        const val ACTION_WEB_FINISH = "web_finish"
    }

    /**
     * Read once at construction; if null, initData creates no video view and joins nothing, so the
     * waiting group stays visible.
     */
    private var mChannelInfo: ChannelInfo? = RtcEngine.instance.mChannelInfo
    /**
     * -1 when the extra is missing; 1 takes the full-screen path in initData, 0 makes hang-up
     * close the room, and every other value (including -1) takes the floating path and the else
     * branch of onClick.
     */
    private var chatType: Int = -1
    private lateinit var mTvDuration: TimerTextView
    /**
     * Elapsed seconds; shrinkWindow writes the timer's current value back into the reopen intent,
     * so a call at 125 s reopens counting from 125.
     */
    private var timeDuration: Int = 0

    private lateinit var mTvStatus: AppCompatTextView

    /**
     * True when rule_type is 1; together with isDisableOff it disables the hang-up button in
     * attachSurfaceView.
     */
    private var isPatient = false
    private var isDisableOff = false

    override fun getLayoutId(): Int {
        return R.layout.activity_waiting
    }

    override fun initPresenter() {
        mPresenter = WaitingPresenter(this)
    }

    override fun initViews() {
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvStatus = findViewById<AppCompatTextView>(R.id.tv_status)

        initOrderView()

        mBtnHangUp.setOnClickListener(this)
        mIvListSwitch.setOnClickListener(this)
    }

    override fun initData() {

        chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, -1)
        timeDuration = intent.getIntExtra(EXTRA_TIME_DURATION, 0)
        // Seeds the timer with the elapsed seconds before starting it.
        mTvDuration.second = timeDuration
        mTvDuration.startTimer()

        isPatient = RtcEngine.instance.rule_type == 1
        isDisableOff = RtcEngine.instance.disableOff

        if (mChannelInfo != null) {
            if (chatType == 1)
                createWebVideoView() //Web端医生首先打开全屏frag
            else
                createFloatVideoView()

            // The !! rests on the null check above, since nothing in this class reassigns
            // mChannelInfo; if user_name is null no channel is joined.
            RtcEngine.instance.user_name?.let { userName ->
                AliRtcManager.instance.joinChannel(
                        AliRtcManager.transAuthInfo2AliRtcAuthInfo(mChannelInfo!!), userName, mChannelInfo!!)
            }
        }

        initReceiver()
    }

    /**
     * Registered on the application context's LocalBroadcastManager and unregistered in onDestroy.
     */
    private fun initReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        val filter = IntentFilter()
        filter.run {
            addAction(ACTION_SEND_ORDER_RX)
            addAction(ACTION_FINISH)
            addAction(ACTION_DISCONNECT_VIDEO_DIALOG)
        }
        mReceiver = LocalBroadCastReceiver(this)
        mLocalBroadcastManager.registerReceiver(mReceiver, filter)
    }

    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }

    override fun closeRoomSuccess(b: Boolean) {
        finish()
    }

    override fun error() {
        finish()
    }

    override fun onClick(view: View?) {
        // Chat type 0: the room is closed and the screen finished only when onHangUp returns true;
        // closeRoom is skipped if room_id or user_id is null, but finish still runs.
        if (view == mBtnHangUp) {
            if (chatType == 0) {
                if (RtcEngine.instance.onHangUp(this)) {
                    RtcEngine.instance.room_id?.let { roomId ->
                        RtcEngine.instance.user_id?.let { userId ->
                            presenter?.closeRoom(roomId, userId, RtcEngine.instance.rule_type)
                        }
                    }
                    finish()
                }
            } else {
                // Other types hand the full-screen view back to RtcEngine and shrink it before
                // hanging up, and finish whatever onHangUp returns.
                mFullManager?.fullScreenVideoView?.let {
                    RtcEngine.instance.viewBack(it)
                }

                mFullManager?.shrinkView()

                RtcEngine.instance.onHangUp(this)

                finish()
            }
        } else if (view == mBtnShrink) {
            // The float window takes over the video before this screen closes.
            shrinkWindow()
            finish()
        } else if (view == mIvListSwitch) {
            switchOrderRxListView(mOpenFlag)
        }
    }

    /**
     * Starts the float window, then stores an intent that reopens this activity with the same chat
     * type and current elapsed seconds; FLAG_ACTIVITY_NEW_TASK is set because it is built on the
     * application context.
     */
    private fun shrinkWindow() {
        mPipManager?.startFloatWindow(RtcEngine.instance.self_view_big)
        mPipManager?.openIntent = Intent(RtcEngine.instance.application,
                VideoChatActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_CHAT_TYPE, chatType)
                .putExtra(EXTRA_TIME_DURATION, mTvDuration.second)
    }

    /**
     * True while the order panel is open; switchOrderRxListView closes it when passed true and
     * opens it when passed false, then flips the flag.
     */
    private var mOpenFlag = true

    /**
     * Nulled in onDestroy so later calls through ?. on these managers do nothing.
     */
    private var mPipManager: PipManager? = PipManager.getInstance()
    private var mFullManager: FullScreenManager? = FullScreenManager.getInstance()

    /**
     * 创建视频通话界面
     */
    private fun createFloatVideoView() {

        if (isInit) return
        // When reopened while the float window is up, the call is already connected, so the
        // surfaces are attached at once instead of waiting for onConnected.
        if (mPipManager?.isFloatWindowShown == true) {
            mPipManager?.stopFloatWindow()
            attachSurfaceView()
        }

        //设置漂浮窗显示边界
        mPipManager?.setMargin(floatMarginX, floatMarginY)
        mPipManager?.rtcStateListener = object : RtcStateListener {
            override fun onConnected() {
                // Prevents re-adding surfaces to a screen that is closing.
                if (isFinishing || isDestroyed) return
                attachSurfaceView()
            }

            override fun onDisconnected() {
                isInit = false
            }
        }
    }

    private fun attachSurfaceView() {
        mGWaiting.visibility = View.GONE
        if (RtcEngine.instance.shrinkable) {
            mBtnShrink.visibility = View.VISIBLE
            mBtnShrink.setOnClickListener(this)
        } else {
            mBtnShrink.visibility = View.GONE
        }
        // 服务全程不能挂断
        if (isPatient || isDisableOff) {
            mBtnHangUp.isEnabled = false
            mTvHangUp.text = "服务中"
        } else {
            mBtnHangUp.isEnabled = true
            mTvHangUp.text = "挂 断"
        }

        // Surfaces are moved only if neither is already a child of the root layout, so repeated
        // calls (onResume plus onConnected) do not add them twice.
        if (mPipManager?.remoteSurfaceView?.parent != mClRoot && mPipManager?.selfieSurfaceView?.parent != mClRoot) {
            // With self_view_big the remote view is the small one and the selfie fills the screen,
            // and the reverse otherwise.
            if (RtcEngine.instance.self_view_big) {
                addSurfaceView(mPipManager?.remoteSurfaceView,mPipManager?.selfieSurfaceView)
            } else
                addSurfaceView(mPipManager?.selfieSurfaceView,mPipManager?.remoteSurfaceView)
        }
    }

    /**
     * isInit becomes true even when a surface is null and nothing is added.
     */
    private fun addSurfaceView(smallView: SophonSurfaceView?, bigView: SophonSurfaceView?) {
        isInit = true
        if (smallView != null && bigView != null) {
            // A view can have one parent, so each surface is detached from wherever it was (such
            // as the float window) before addView.
            smallView.removeFromParent()
            bigView.removeFromParent()
            smallView.run {
                // The small SurfaceView is put on top in Z order so it draws over the full-size
                // surface.
                setZOrderOnTop(true)
                setZOrderMediaOverlay(true)
                holder.setFormat(PixelFormat.TRANSLUCENT)
            }
            bigView.holder.setFormat(PixelFormat.TRANSLUCENT)
            // 0×0 sizes mean "match constraints", letting the ConstraintSet below decide size.
            val smallViewLp = ConstraintLayout.LayoutParams(
                0,
                0
            )
            val bigViewLp = ConstraintLayout.LayoutParams(
                0,
                0
            )
            // Both go in at index 0, so the big view ends up first and the small one second, both
            // behind every control already in the layout.
            mClRoot.addView(smallView, 0, smallViewLp)
            mClRoot.addView(bigView, 0, bigViewLp)

            ConstraintSet().apply {
                clone(this)

                // Small view: pinned to the top-end corner with the float margins and sized to 25%
                // of the parent's width and height; big view: tied to all four parent edges.
                connect(smallView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, floatMarginX)
                connect(smallView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, floatMarginY)
                constrainPercentWidth(smallView.id, 0.25f)
                constrainPercentHeight(smallView.id, 0.25f)
                connect(bigView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(bigView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(bigView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(bigView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(mClRoot)
            }
        }
    }


    /**
     * On the full-screen path this screen finishes as soon as the connection is up.
     */
    private fun createWebVideoView() {
        mFullManager?.initFullScreenView()
        mFullManager?.setOnConnected { finish() }
    }

    /**
     * Holds the activity weakly so the registered receiver does not keep a destroyed screen alive;
     * inside run, calls like finish refer to the activity.
     */
    class LocalBroadCastReceiver(floatWindowService: VideoChatActivity) : BroadcastReceiver() {
        private val mWeakReference: WeakReference<VideoChatActivity>

        init {
            mWeakReference = WeakReference(floatWindowService)
        }

        /**
         * Created on first use and reused for later disconnect broadcasts.
         */
        private var dialog: AlertDialog? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            mWeakReference.get()?.run {
                intent ?: return@run
                val action = intent.action
                action?.apply {
                    when (this) {
                        ACTION_FINISH -> {
                            finish()
                        }
                        ACTION_SEND_ORDER_RX -> {
                            val orderRxList: List<OrderRx> = GsonHelper.stringToList<Any>(
                                    intent.getStringExtra(EXTRA_ORDER_RX), object : TypeToken<List<OrderRx>>() {}.type
                            ) as List<OrderRx>
                            // List equality compares element by element, so an identical resend
                            // skips the reload and the panel animation.
                            if (orderRxList == mOrderRxList) return@run

                            mOrderRxList.clear()
                            mOrderRxList.addAll(orderRxList)

                            mOrderRxAdapter.notifyDataSetChanged()

                            if (mOrderRxList.isEmpty()) {
                                mClFloatOrder.visibility = View.GONE
                            } else {
                                mClFloatOrder.visibility = View.VISIBLE

                                // A non-empty list forces the panel open: passing false slides it
                                // to translation 0 and sets mOpenFlag back to true.
                                mOpenFlag = false
                                switchOrderRxListView(mOpenFlag)
                            }
                        }
                        ACTION_DISCONNECT_VIDEO_DIALOG -> {
                            // With EXTRA_CLOSE_DIALOG true the dialog is dismissed only if
                            // showing; otherwise it is built once and shown.
                            if (intent.getBooleanExtra(EXTRA_CLOSE_DIALOG, false)) {
                                dialog?.let {
                                    if (it.isShowing) {
                                        dialog?.dismiss()
                                    }
                                }
                            } else {
                                if (dialog == null) {
                                    dialog = AlertDialog.Builder(this@run)
                                            .setTitle("提示")
                                            .setMessage("医生连接中断，是否继续等待？")
                                            .setPositiveButton("继续等待") { dialogInterface, _ -> dialogInterface.dismiss() }
                                            .setNegativeButton("直接关闭") { _, _ -> this@run.finish() }
                                            .create()
                                }

                                dialog?.show()
                                // Width is screen width in pixels minus 40 px, for example 1080
                                // gives 1040.
                                dialog?.window?.setLayout(ScreenUtils.getScreenSize(this@run)[0] - 40, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun initOrderView() {
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VideoChatActivity)
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }
        mOrderRxAdapter = OrderRxAdapter(mOrderRxList)
        // Stable ids let RecyclerView match items across notifyDataSetChanged.
        mOrderRxAdapter.setHasStableIds(true)
        mRecyclerView.adapter = mOrderRxAdapter
        mOrderRxAdapter.setOnItemClickListener { _, _, position ->
            if (position >= mOrderRxAdapter.data.size) return@setOnItemClickListener

            val orderRx = mOrderRxAdapter.getItem(position)
            // A null redirectUrl is still sent as the extra.
            val url = orderRx?.redirectUrl
            Intent().also {
                it.action = ACTION_SEND_REDIRECT_URL
                it.putExtra(EXTRA_URL, url)
                mLocalBroadcastManager.sendBroadcast(it)
            }

            // Collapses the open panel, then moves the call into the float window without
            // finishing this screen.
            this@VideoChatActivity.switchOrderRxListView(mOpenFlag)

            this@VideoChatActivity.shrinkWindow()
        }
    }

    private fun switchOrderRxListView(openFlag: Boolean) {
        if (openFlag) {
            // Slides the panel right by the list's measured width over 300 ms; if the list is not
            // yet measured the width is 0 and nothing moves.
            mClFloatOrder.animate()
                    .translationX(mRecyclerView.measuredWidth.toFloat())
                    .setDuration(300)
                    .withEndAction { mIvListSwitch.setImageResource(R.drawable.ic_list_open) }
                    .start()
        } else {
            mClFloatOrder.animate()
                    .translationX(0f)
                    .withEndAction { mIvListSwitch.setImageResource(R.drawable.ic_list_close) }
                    .setDuration(300).start()
        }
        // The flag flips at once, not at the end of the animation, so a second tap reverses the
        // slide mid-way.
        mOpenFlag = !openFlag
    }

    override fun onDestroy() {
        mTvDuration.stopTimer()
        mCompositeDisposable.dispose()
        if (::mReceiver.isInitialized) {
            // Dismisses any open disconnect dialog by feeding the receiver a close broadcast
            // directly, before unregistering it.
            mReceiver.onReceive(this, Intent(ACTION_DISCONNECT_VIDEO_DIALOG).putExtra(EXTRA_CLOSE_DIALOG, true))
            mLocalBroadcastManager.unregisterReceiver(mReceiver)
        }
        mPipManager = null
        mFullManager = null
        super.onDestroy()
    }

    override fun isRequestPermission(): Boolean = true

    /**
     * Margins from RtcEngine converted by dp(), computed at construction and used by both
     * setMargin and the small view's constraints.
     */
    val floatMarginX = RtcEngine.instance.float_margin_x.dp()
    val floatMarginY = RtcEngine.instance.float_margin_y.dp()


    override fun keepScreenOn(): Boolean = true

    /**
     * Back does nothing, so leaving happens only through hang-up, shrink, an order click or a
     * finish broadcast.
     */
    override fun onBackPressed() {

    }
}
