/*
 * Activity for rating a consultation order. It reads an order id from the intent or URI, asks the
 * presenter for the order's comment data, and lets the user pick one of three rating levels,
 * toggle labels, write a remark and submit. onUpdateData stores a label list for each level and
 * fills the doctor card, and switchTab swaps the adapter to the chosen level's list. The score,
 * the two contact fields and renderSubmitView together decide whether submitting is allowed; each
 * path that changes score or a contact field calls it again. After a successful save it posts on
 * Bus and closes.
 */
package com.belvodor.lbc.mvp.ui.user.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodor.commonsdk.ext.checkChinaMobile
import com.belvodor.commonsdk.ext.formatMoneyRMB
import com.belvodor.commonsdk.ext.loadImage
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.activity.BaseEbVbActivity
import com.belvodor.hh.utils.TextEffectManager
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.BAD
import com.belvodor.lbc.app.utils.GOOD
import com.belvodor.lbc.app.utils.NORMAL
import com.belvodor.lbc.databinding.LbcActivityEvaluateBinding
import com.belvodor.lbc.di.component.DaggerEvaluateComponent
import com.belvodor.lbc.mvp.contract.EvaluateContract
import com.belvodor.lbc.mvp.model.entity.CommentLabel
import com.belvodor.lbc.mvp.model.entity.OrderComment
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.presenter.EvaluatePresenter
import com.belvodor.lbc.mvp.ui.adapter.CommentLabelAdapter
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.DeviceUtils
import com.belvodor.utils.ViewUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.lang.ref.WeakReference

/**
@description:订单评价-视图层
 **/
@Route(path = "/lbc/Page_EvaluateActivity")
class EvaluateActivity : BaseEbVbActivity<EvaluatePresenter, LbcActivityEvaluateBinding>(), EvaluateContract.View {

    /**
     * Shows the label list of the current level; the selected flags on its items are what
     * getLabels sends.
     */
    private lateinit var mAdapter: CommentLabelAdapter
    private var orderId: String? = null
    /**
     * DEFAULT_SCORE means no level chosen yet, which keeps the submit button disabled.
     */
    private var score: Int = DEFAULT_SCORE
    /**
     * Filled by onUpdateData and null until then, so picking a level earlier hands null to
     * setNewData.
     */
    private var goodLabels: List<CommentLabel>? = null
    private var normalLabels: List<CommentLabel>? = null
    private var badLabels: List<CommentLabel>? = null

    /**
     * Builds the Dagger component that injects mPresenter, with this activity as the contract
     * view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        super.initData(savedInstanceState)

        initTitleBar()

        // The intent extra wins; the URI parameter under the same key is only a fallback.
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
                ?: getUriParam(EXTRA_ORDER_ID)
        this.orderId = orderId

        /**检查数据完整性*/
        if (orderId.isNullOrEmpty()) {
            // Without an order id nothing can be loaded or saved, so the page closes before any
            // listener or list is set up.
            killMyself()
            return
        }

        // The label lists and doctor info later arrive through onUpdateData.
        mPresenter.getOrderCommentData(orderId)

        getV().etContactName.addTextChangedListener(NameTextWatcher())
        getV().etContactMobile.addTextChangedListener(PhoneTextWatcher(this))

        // This runs before initList sets mAdapter, which works only because the unselected render
        // branches never touch mAdapter. With score at DEFAULT_SCORE it greys all levels and
        // disables submit.
        cleanScoreLevel()
        renderSubmitView()

        initList()
        initClick()

        //设置文字颜色
        TextEffectManager.makeTextColor(getV().tvContactMobileTitle,
                "* 联系电话", 0, 1, ContextCompat.getColor(activity, R.color.color_go_red))
        TextEffectManager.makeTextColor(getV().tvContactNameTitle,
                "* 回访联系人", 0, 1, ContextCompat.getColor(activity, R.color.color_go_red))
    }

    private fun initTitleBar() {
        getV().layoutTitleBar.ivBack.setOnClickListener { killMyself() }
        getV().layoutTitleBar.tvPageTitle.text = name
    }

    private fun initList() {
        // Wrapping rows let labels flow like tags across as many lines as needed.
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW;// 主轴方向
        layoutManager.alignItems = AlignItems.STRETCH;// 交叉轴的对齐方式
        layoutManager.justifyContent = JustifyContent.FLEX_START;//主轴方向的对齐方式
        AtomsUtils.configRecyclerView(getV().recyclerView, layoutManager)
        mAdapter = CommentLabelAdapter(null)
        getV().recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            //切换选中状态
            updateTagState(position)
        }
    }

    private fun initClick() {

        //分值点击-好评
        getV().layoutScoreGood.setOnClickListener { switchTab(GOOD) }
        //分值点击-中评
        getV().layoutScoreNormal.setOnClickListener { switchTab(NORMAL) }
        //分值点击-差评
        getV().layoutScoreBad.setOnClickListener { switchTab(BAD) }

        //提交
        getV().btnSubmit.setOnClickListener {
            //提交评价
            val remark = getV().etEvaluateContent.text.toString()
            // orderId cannot be empty here because initData returned early otherwise. The contact
            // fields are sent even when hidden for a good or normal rating.
            mPresenter.saveComment(orderId, score, getLabels(), remark, getContactName(), getContactMobile())
        }
    }

    private fun getContactName(): String {
        return getV().etContactName.text.toString()
    }

    private fun getContactMobile(): String {
        return getV().etContactMobile.text.toString()
    }

    private fun getLabels(): List<String> {
        // Only labels in the current level's list count. The flag lives on the CommentLabel
        // objects, so picks made under a level reappear when the user returns to it.
        return mAdapter.data.filter { it.selected }.map { it.id }
    }

    private fun switchTab(score: Int) {
        // Tapping the active level again does nothing, so its list is not reloaded.
        if (this.score == score) {
            return
        }
        this.score = score
        // All three levels are reset first and then one is highlighted. Each reset hides the
        // shared ivScoreLine and the contact block, and only the selected render shows them again.
        cleanScoreLevel()
        when (score) {
            GOOD -> renderGoodView(true)
            NORMAL -> renderNormalView(true)
            BAD -> renderBadView(true)
        }
        renderSubmitView()
    }

    private fun updateTagState(position: Int) {
        val data = mAdapter.getItem(position)
        if (data != null) {
            data.selected = !data.selected
            // Refreshes the whole list so the toggled tag redraws, then recomputes the submit
            // state.
            mAdapter.notifyDataSetChanged()
            renderSubmitView()
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * A null result is ignored, leaving the label lists null and the card empty.
     */
    override fun onUpdateData(data: OrderComment?) {

        if (data != null) {
            goodLabels = data.goodLabels
            normalLabels = data.normalLabels
            badLabels = data.badLabels
            val doctorInfo = data.doctorInfo
            if (doctorInfo != null) {
                getV().ivAvatar.loadImage(doctorInfo.headImage, R.drawable.hh_ic_default_head)
                getV().tvName.text = doctorInfo.doctorName
                getV().tvDept.text = "${doctorInfo.deptName} ${doctorInfo.jobTitle}"
            }
            getV().tvPrice.text = data.consultPrice.formatMoneyRMB()
            getV().tvType.text = data.consultTypeStr
            // setText fires the text watchers, so the submit state is recomputed after prefilling.
            getV().etContactName.setText(data.contactName)
            // The phone is prefilled from the logged-in user, not from the order data.
            getV().etContactMobile.setText(UserHelper.getInstance().user?.mobile_no)
        }
    }

    override fun onSubmitSuccess() {
        //提交成功-通知上个页面
        Bus.post(true, "lbc/save_comment")
        killMyself()
    }

    private fun cleanScoreLevel() {

        // Only renderBadView(true) shows the contact block again, so it is visible only for a bad
        // rating.
        ViewUtils.gone(getV().clContact, getV().tvContactTip)

        renderGoodView(false)
        renderNormalView(false)
        renderBadView(false)
    }

    private fun renderGoodView(selected: Boolean) {
        if (selected) {
            ViewUtils.textColor(activity, getV().tvScoreGood, R.color.color_orange)
            ViewUtils.image(getV().ivScoreGood, R.drawable.lbc_ic_evaluate_good_selected)
            ViewUtils.image(getV().ivScoreLine, R.drawable.lbc_v_line_good)
            mAdapter.setNewData(goodLabels)
        } else {
            ViewUtils.textColor(activity, getV().tvScoreGood, R.color.gray_9)
            ViewUtils.image(getV().ivScoreGood, R.drawable.lbc_ic_evaluate_good_normal)
        }
        // ivScoreLine is shared by all levels, so whichever render call runs last decides whether
        // it is visible.
        ViewUtils.toggle(selected, getV().ivScoreLine)
    }

    private fun renderNormalView(selected: Boolean) {
        if (selected) {
            ViewUtils.textColor(activity, getV().tvScoreNormal, R.color.color_orange6)
            ViewUtils.image(getV().ivScoreNormal, R.drawable.lbc_ic_evaluate_normal_selected)
            ViewUtils.image(getV().ivScoreLine, R.drawable.lbc_v_line_normal)
            mAdapter.setNewData(normalLabels)
        } else {
            ViewUtils.textColor(activity, getV().tvScoreNormal, R.color.gray_9)
            ViewUtils.image(getV().ivScoreNormal, R.drawable.lbc_ic_evaluate_normal_normal)
        }
        ViewUtils.toggle(selected, getV().ivScoreLine)
    }

    private fun renderBadView(selected: Boolean) {
        if (selected) {
            ViewUtils.textColor(activity, getV().tvScoreBad, R.color.hh_gray_3)
            ViewUtils.image(getV().ivScoreBad, R.drawable.lbc_ic_evaluate_bad_selected)
            ViewUtils.image(getV().ivScoreLine, R.drawable.lbc_v_line_bad)
            // A bad rating is the only case that asks for a follow-up contact.
            ViewUtils.show(getV().clContact, getV().tvContactTip)
            mAdapter.setNewData(badLabels)
        } else {
            ViewUtils.textColor(activity, getV().tvScoreBad, R.color.gray_9)
            ViewUtils.image(getV().ivScoreBad, R.drawable.lbc_ic_evaluate_bad_normal)
        }
        ViewUtils.toggle(selected, getV().ivScoreLine)
    }

    private fun renderSubmitView() {

        var openButton = false

        when (score) {
            // Example: before any level is picked, the button stays disabled even with both
            // contact fields filled.
            DEFAULT_SCORE -> openButton = false
            BAD -> {
                // 差评需填写回访联系人和有效手机号
                if (getContactName().isNotEmpty() && getContactMobile().checkChinaMobile()) {
                    openButton = true
                }
            }
            else -> openButton = true
        }

        getV().btnSubmit.isEnabled = openButton
    }

    /**
     * Also used as the title bar text in initTitleBar.
     */
    override fun getName(): String {
        return "评价医生"
    }

    private inner class NameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Re-checks submit on every edit, because the name is required for a bad rating.
         */
        override fun afterTextChanged(s: Editable) {
            renderSubmitView()
        }
    }

    /**
     * The weak reference supplies the activity used to hide the keyboard, while view lookups go
     * through the enclosing instance.
     */
    private inner class PhoneTextWatcher(activity: EvaluateActivity) : TextWatcher {
        private val mWeakReference: WeakReference<EvaluateActivity> = WeakReference(activity)

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {

            val activity = mWeakReference.get()

            if (activity != null) {
                // Once the number passes the check, focus and the keyboard are dropped. The submit
                // state is recomputed either way.
                if (s.checkChinaMobile()) {
                    getV().etContactMobile.clearFocus()
                    /*收起键盘*/
                    DeviceUtils.hideSoftKeyboard(activity, getV().etContactMobile)
                }
                renderSubmitView()
            }
        }
    }

    companion object {
        /**
         * Key used both for the intent extra and the URI parameter.
         */
        const val EXTRA_ORDER_ID = "id"
        /**默认分数*/
        const val DEFAULT_SCORE = 0
    }

}
