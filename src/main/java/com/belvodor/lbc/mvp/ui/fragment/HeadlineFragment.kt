/*
 * Shows health headlines in two linked lists: a horizontal row of headline types above a vertical,
 * paged list of articles for the selected type. On start it asks the presenter for the types.
 * onUpdateData puts them in the type row and selects the first one, which stores its typeId in
 * mTypeId and requests page one. Later pages are requested from the adapter's load-more callback
 * with the same mTypeId, and onUpdateList either replaces or appends items depending on
 * pullToRefresh. Tapping an article opens its articleUrl in a web page.
 */
package com.belvodor.lbc.mvp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.commonsdk.ext.clicks
import com.belvodor.commonsdk.utils.BurialStatisticsHelper
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.fragment.BaseEbVbFragment
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcFragmentHeadlineBinding
import com.belvodor.lbc.di.component.DaggerHeadlineComponent
import com.belvodor.lbc.mvp.contract.HeadlineContract
import com.belvodor.lbc.mvp.model.entity.Headline
import com.belvodor.lbc.mvp.model.entity.HeadlineType
import com.belvodor.lbc.mvp.presenter.HeadlinePresenter
import com.belvodor.lbc.mvp.ui.adapter.HeadlineAdapter
import com.belvodor.lbc.mvp.ui.adapter.HeadlineTypeAdapter
import com.belvodor.utils.AtomsUtils
import com.belvodor.utils.ViewUtils

class HeadlineFragment : BaseEbVbFragment<HeadlinePresenter,LbcFragmentHeadlineBinding>(),HeadlineContract.View {
	private var mAdapter: HeadlineAdapter? = null
	private var mTypeAdapter: HeadlineTypeAdapter? = null
	/**
	 * Type id sent with every list fetch. It stays null until updateType first selects a type, and
	 * onHomePullToRefresh relies on that to tell whether the types were ever loaded.
	 */
	private var mTypeId: Int? = null
	private val mHeadlineTypeList: MutableList<HeadlineType> = mutableListOf()
	private val mMedList: MutableList<Headline> = mutableListOf()

	companion object {
		fun newInstance(): HeadlineFragment {
			return HeadlineFragment()
		}
	}

	override fun setupFragmentComponent(appComponent: AppComponent) {
		DaggerHeadlineComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this)
	}

	/**
	 * Order matters: both adapters must exist before loadTypeList, because the type reply fills
	 * mTypeAdapter and then triggers a list load into mAdapter.
	 */
	override fun initData(savedInstanceState: Bundle?) {
		initClick()
		initTypeList()
		initList()
		loadTypeList()
	}

	private fun initClick() {
		v.ivNewsMore.clicks {
			LbcRouter.openWeb(activity,"头条-全部","https://m.pharmacy.example/headline")
		}
	}

	private fun initTypeList() {
		val manager = LinearLayoutManager(activity)
		manager.orientation = RecyclerView.HORIZONTAL
		AtomsUtils.configRecyclerView(v.rvNewsType, manager)
		mTypeAdapter = HeadlineTypeAdapter(mHeadlineTypeList)
		v.rvNewsType.adapter = mTypeAdapter
		mTypeAdapter?.setOnItemClickListener { _, _, i ->
			updateType(i)
		}
	}

	private fun initList() {
		AtomsUtils.configRecyclerView(v.rvHeadline, LinearLayoutManager(activity))
		mAdapter = HeadlineAdapter(mMedList)
		v.rvHeadline.adapter = mAdapter
		RvUtils.setEmptyView(v.rvHeadline, mAdapter, "暂无数据")
		mAdapter?.setOnItemClickListener { _, _, i ->
			val headline = mAdapter?.getItem(i)
			// Tapping an item whose articleUrl is null does nothing.
			headline?.run {
				this.articleUrl?.run {
					LbcRouter.openWeb(activity,"健康头条",this)
				}
			}
		}
		// Load-more fetches the next page with pullToRefresh false, so onUpdateList appends the
		// result instead of replacing the list.
		mAdapter?.setOnLoadMoreListener({ loadListData(false) }, v.rvHeadline)
		// Tells the side cart whether the list is being dragged
		v.rvHeadline.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			var scroll = false
			override fun onScrollStateChanged(recyclerView: RecyclerView,newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				when (newState) {
					RecyclerView.SCROLL_STATE_IDLE -> scroll = false
					RecyclerView.SCROLL_STATE_DRAGGING -> scroll = true
				}
				Bus.post(scroll, "lbc/side_cart")
			}
		})
	}

	/**
	 * Keeps at most one type selected. Re-tapping the selected type does nothing; otherwise the
	 * first selected item is cleared, this one is marked, its id is stored and page one is
	 * reloaded with pullToRefresh true.
	 */
	private fun updateType(position: Int) {
		val data = mTypeAdapter?.data ?: return
		val type = data[position]
		if (type.selected) {
			return
		}
		for (item in data) {
			if (item.selected) {
				item.selected = false
				break
			}
		}
		type.selected = true
		mTypeId = type.typeId
		mTypeAdapter?.notifyDataSetChanged()
		BurialStatisticsHelper.onScreen(type.typeName)
		loadListData(true)
	}

	override fun onUpdateData(data: List<HeadlineType>?) {
		// A null or empty reply leaves the old types and list untouched and selects nothing, so
		// updateType(0) below never runs on an empty list.
		if (data.isNullOrEmpty()) {
			return
		}
		mTypeAdapter?.setNewData(data)
		toggleMoreView(!data.isNullOrEmpty())
		updateType(0)
	}

	private fun toggleMoreView(show: Boolean) {
		ViewUtils.toggle(show,v.ivNewsMore,v.ivNewsShadow)
	}

	private fun loadTypeList() {
		mPresenter.fetchHeadlineType()
	}

	private fun loadListData(pullToRefresh: Boolean) {
		mPresenter.fetchHeadline(pullToRefresh,mTypeId)
	}

	/**
	 * Ten items count as a full page. A reply of 7 items ends load-more, while exactly 10 marks
	 * the page complete so another can be requested. A refresh that returns items also jumps back
	 * to the top.
	 */
	override fun onUpdateList(items: List<Headline>?, pullToRefresh: Boolean) {
		val count = items?.size ?: 0
		if (pullToRefresh) {
			mAdapter?.setNewData(items)
			if (count > 0) {
				v.rvHeadline.scrollToPosition(0)
			}
		} else {
			items?.run {
				mAdapter?.addData(this)
			}
		}
		if (count < 10) {
			mAdapter?.loadMoreEnd(pullToRefresh)
		} else {
			mAdapter?.loadMoreComplete()
		}
	}

	/**
	 * After a refresh, load-more is switched back on, and from this point the adapter may show its
	 * empty view.
	 */
	override fun endLoadList(pullToRefresh: Boolean) {
		if (pullToRefresh) {
			mAdapter?.setEnableLoadMore(true)
		}
		mAdapter?.isUseEmpty(true)
	}

	/**
	 * Acts only while isShowing() is true. With no type selected yet it refetches the types, whose
	 * reply then loads the list; otherwise it reloads page one of the current type.
	 */
	fun onHomePullToRefresh() {
		if (isShowing()) {
			if (mTypeId == null) {
				loadTypeList()
			}else{
				loadListData(true)
			}
		}
	}

	override fun getName(): String {
		return "健康头条"
	}
}
