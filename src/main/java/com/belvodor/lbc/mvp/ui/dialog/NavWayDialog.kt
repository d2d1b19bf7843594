/*
 * Shows a bottom-anchored dialog listing the navigation map choices the caller marks as available,
 * and reports the tapped one through OnMenuClick. The Builder sets three private availability
 * flags and the listener on one dialog instance. buildItems turns those flags into the list when
 * initData runs, so the flags must be set before that point. Tapping a row passes the row's label
 * to the listener and closes the dialog, while the confirm button only closes it.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.base.BaseDialog
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.ui.adapter.NavWayAdapter
import com.belvodor.utils.AtomsUtils

class NavWayDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    /**
     * These labels are both the row text and the value passed to onConfirmClick, so a listener
     * compares the string it receives against these constants.
     */
    companion object {
        const val NAME_AMAP = "高德地图"
        const val NAME_BDMAP = "百度地图"
        const val NAME_TMAP = "腾讯地图"
    }

    private var mOnMenuClick: OnMenuClick? = null

    private var mTvTitle: AppCompatTextView? = null

    private var mRecyclerView: RecyclerView? = null

    private var mBtnConfirm: AppCompatTextView? = null

    private var mAdapter: NavWayAdapter? = null

    private var mList: List<String>? = null

    /**
     * The availability flags can only be set through the Builder; all three default to false,
     * which leaves the list empty.
     */
    private var aMapExist: Boolean = false
    private fun setSupportNavAmap(aMapExist: Boolean) {
        this.aMapExist = aMapExist
    }

    private var bdMapExist: Boolean = false
    private fun setSupportNavBdmap(bdMapExist: Boolean) {
        this.bdMapExist = bdMapExist
    }

    private var tMapExist: Boolean = false
    private fun setSupportNavTmap(tMapExist: Boolean) {
        this.tMapExist = tMapExist
    }

    fun setOnMenuClick(onMenuClick: OnMenuClick) {
        mOnMenuClick = onMenuClick
    }

    override fun initView() {
        mTvTitle = find(R.id.tvTitle)
        mRecyclerView = find(R.id.recyclerView)
        mBtnConfirm = find(R.id.btn_confirm)
        // The dialog itself handles this click, and onClick dismisses without notifying the
        // listener.
        mBtnConfirm?.setOnClickListener(this)
        setGravityBottom()
    }

    override fun initData() {
        AtomsUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(context))
        mRecyclerView?.addItemDecoration(
            RvUtils.createItemDecoration(context, 1f, R.color.hh_colorPageBg)
        )
        mList = buildItems()
        mAdapter = NavWayAdapter(mList)
        mRecyclerView?.adapter = mAdapter
        // position indexes mList as built by buildItems; with only the second and third flags set,
        // position 0 yields NAME_BDMAP. The listener runs before dismiss, and the dialog dismisses
        // even when no listener is set.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val key: String?
            key = if (mAdapter != null) mAdapter!!.getItem(position) else null
            if (mOnMenuClick != null) {
                mOnMenuClick!!.onConfirmClick(key)
            }
            dismiss()
        }
    }

    override fun onClick(v: View) {
        dismiss()
    }

    /**
     * The order is fixed no matter which order the Builder setters were called in: with the first
     * and third flags true the result is [NAME_AMAP, NAME_TMAP].
     */
    private fun buildItems(): ArrayList<String> {
        val list = ArrayList<String>()
        if (aMapExist) {
            list.add(NAME_AMAP)
        }
        if (bdMapExist) {
            list.add(NAME_BDMAP)
        }
        if (tMapExist) {
            list.add(NAME_TMAP)
        }
        return list
    }

    override fun getLayoutId() = R.layout.lbc_dialog_navi_way

    /**
     * Every setter changes the single dialog created here, so build returns that same instance and
     * repeated build calls share its state.
     */
    class Builder(context: Context) {
        private val mDialog = NavWayDialog(context)
        fun setOnConfirmClickListener(listener: OnMenuClick): Builder {
            mDialog.setOnMenuClick(listener)
            return this
        }

        fun setSupportNavAmap(aMapExist: Boolean): Builder {
            mDialog.setSupportNavAmap(aMapExist)
            return this
        }

        fun setSupportNavBdmap(bdMapExist: Boolean): Builder {
            mDialog.setSupportNavBdmap(bdMapExist)
            return this
        }

        fun setSupportNavTmap(tMapExist: Boolean): Builder {
            mDialog.setSupportNavTmap(tMapExist)
            return this
        }

        fun build(): NavWayDialog {
            return mDialog
        }
    }

    /**
     * content is null if the adapter is absent at click time.
     */
    interface OnMenuClick {
        fun onConfirmClick(content: String?)
    }
}
