/*
 * Shows a popup list of health actions for one family member and one measurement type. updateData
 * stores both and rebuilds the items; it uses mAdapter, so it must run after initData. A tap opens
 * http links in a web page and hands any other non-empty url to the item click listener. It then
 * dismisses the popup. Items with a missing or empty url do nothing.
 */
package com.belvodor.lbc.mvp.ui.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.base.BasePopup
import com.belvodor.hh.ui.widget.ItemClickListener
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.mvp.model.entity.HealthMoreMenu
import com.belvodor.lbc.mvp.ui.adapter.HealthMoreMenuAdapter
import com.belvodor.mvp.commonservice.entity.FamilyC
import com.belvodor.utils.AtomsUtils
import java.util.Locale

class HealthMoreMenuPopup(context: Context) : BasePopup(context) {

    private val mList = mutableListOf<HealthMoreMenu>()
    /**
     * Measurement type: 0 blood pressure, 1 blood sugar, 2 body weight, 3 uric acid, judging by
     * the entries buildItems makes for each.
     */
    private var mType: Int = 0
    private var familyC: FamilyC? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var mAdapter: HealthMoreMenuAdapter

    /**
     * Receives taps on items whose url does not start with "http", such as the video entries.
     */
    private var mItemClickListener: ItemClickListener<HealthMoreMenu>? = null
    fun setItemClickListener(itemClickListener: ItemClickListener<HealthMoreMenu>) {
        mItemClickListener = itemClickListener
    }

    override fun getLayoutId(): Int = R.layout.lbc_popup_health_more_menu

    override fun initView() {
        mRecyclerView = find(R.id.recyclerView)
    }

    override fun initData() {
        AtomsUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(context))
        mAdapter = HealthMoreMenuAdapter(mList)
        mRecyclerView?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            val url = item?.url
            // A missing or empty url returns before dismiss, so the popup stays open.
            if (url.isNullOrEmpty()) return@setOnItemClickListener

            // Prefix check only: any url starting with "http", "https" included, goes to the web
            // page.
            if (url.startsWith("http")) {
                LbcRouter.openWeb(context, url)
            } else {
                mItemClickListener?.onItemClick(item, position)
            }
            dismiss()
        }
    }

    fun updateData(familyC: FamilyC, type: Int) {
        this.familyC = familyC
        this.mType = type
        mAdapter.setNewData(buildItems())
    }

    private fun buildItems(): ArrayList<HealthMoreMenu> {
        // let runs on the nullable value itself, so a null member, a null id or an empty id all
        // become "".
        val patientId = familyC?.patientYybUserId.let { if (it.isNullOrEmpty()) "" else it }
        val familyMemberId = familyC?.id.let { if (it.isNullOrEmpty()) "" else it }

        val list = ArrayList<HealthMoreMenu>()
        list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_family, "添加家人", "https://m.health-app.example/family/add?pageFrom=measure"))
        // Each known type adds an input entry whose query carries both ids, and a video entry
        // whose url is just the type number. For example, type 1 gives "1", which lacks "http", so
        // a tap on it goes to mItemClickListener.
        when (mType) {
            0 -> {
                val url = String.format(Locale.CHINA, "https://m.health-app.example/monitor/record?type=bloodPressure&memberUserId=%s&familyMemberId=%s", patientId, familyMemberId)
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_input, "录入血压", url))

                val url1 = mType.toString()
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_video, "血压操作视频", url1))
            }
            1 -> {
                val url = String.format(Locale.CHINA, "https://m.health-app.example/monitor/record?type=bloodSugar&memberUserId=%s&familyMemberId=%s", patientId, familyMemberId)
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_input, "录入血糖", url))

                val url1 = mType.toString()
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_video, "血糖操作视频", url1))
            }
            2 -> {
                val url = String.format(Locale.CHINA, "https://m.health-app.example/monitor/record?type=bodyWeight&memberUserId=%s&familyMemberId=%s", patientId, familyMemberId)
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_input, "录入体重", url))

                val url1 = mType.toString()
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_video, "体重操作视频", url1))
            }
            3 -> {
                val url = String.format(Locale.CHINA, "https://m.health-app.example/monitor/record?type=uricAcid&memberUserId=%s&familyMemberId=%s", patientId, familyMemberId)
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_input, "录入尿酸", url))

                val url1 = mType.toString()
                list.add(HealthMoreMenu(R.drawable.lbc_ic_health_add_video, "尿酸操作视频", url1))
            }
        }
        // The reminder entry goes right after the input entry
        val url = "https://m.health-app.example/family/remind?type=$mType"
        // Only types 0 to 3 leave three entries, which makes index 2 valid: [add family, input,
        // video] becomes [add family, input, reminder, video]. Any other type leaves a single
        // entry, and adding at index 2 throws IndexOutOfBoundsException.
        list.add(2, HealthMoreMenu(R.drawable.lbc_ic_health_add_notice, "设置提醒", url))
        return list
    }

}
