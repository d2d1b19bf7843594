/*
 * Shows the stock medicine section: one presenter call returns every type together with its
 * products, shown as a horizontal type row above a vertical product list. Selecting a type swaps
 * the product list to that type's medProducts locally, with no further fetch. Tapping the
 * add-to-cart button posts the product's ebaoProductId on the bus, and tapping a row opens the
 * product's detail page in a web view. The list's drag state is posted for the side cart, and
 * onHomePullToRefresh refetches the whole set.
 */
package com.belvodor.lbc.mvp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.commonsdk.utils.BurialStatisticsHelper
import com.belvodor.commonsdk.utils.Bus
import com.belvodor.di.component.AppComponent
import com.belvodor.hh.ui.fragment.BaseEbVbFragment
import com.belvodor.hh.utils.RvUtils
import com.belvodor.lbc.R
import com.belvodor.lbc.app.utils.LbcRouter
import com.belvodor.lbc.databinding.LbcFragmentMedBinding
import com.belvodor.lbc.di.component.DaggerMedComponent
import com.belvodor.lbc.mvp.contract.MedContract
import com.belvodor.lbc.mvp.model.entity.MedProduct
import com.belvodor.lbc.mvp.model.entity.MedProductWithType
import com.belvodor.lbc.mvp.presenter.MedPresenter
import com.belvodor.lbc.mvp.ui.adapter.MedAdapter
import com.belvodor.lbc.mvp.ui.adapter.MedTypeAdapter
import com.belvodor.utils.AtomsUtils
import java.util.Locale

/**
 * 常备用药
 */
class MedFragment : BaseEbVbFragment<MedPresenter, LbcFragmentMedBinding>(), MedContract.View {
	private var mAdapter: MedAdapter? = null
	private var mTypeAdapter: MedTypeAdapter? = null
	/**
	 * Starting backing list for the type adapter. Each type carries its own product list, so these
	 * entries hold all the data the product list ever shows.
	 */
	private val mMedTypeListWithType: MutableList<MedProductWithType> = mutableListOf()
	private val mMedList: MutableList<MedProduct> = mutableListOf()

	companion object {
		fun newInstance(): MedFragment {
			return MedFragment()
		}
	}

	override fun setupFragmentComponent(appComponent: AppComponent) {
		DaggerMedComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this)
	}

	/**
	 * The adapters are built before loadList so that onUpdateProducts finds them ready to fill.
	 */
	override fun initData(savedInstanceState: Bundle?) {
		initTypeList()
		initList()
		loadList()
	}

	private fun initTypeList() {
		val manager = LinearLayoutManager(activity)
		manager.orientation = RecyclerView.HORIZONTAL
		AtomsUtils.configRecyclerView(v.rvMedType, manager)
		mTypeAdapter = MedTypeAdapter(mMedTypeListWithType)
		v.rvMedType.adapter = mTypeAdapter
		mTypeAdapter?.setOnItemClickListener { _, _, i ->
			updateTagState(i)
		}
	}

	private fun initList() {
		AtomsUtils.configRecyclerView(v.rvMed, LinearLayoutManager(activity))
		mAdapter = MedAdapter(mMedList)
		v.rvMed.adapter = mAdapter
		RvUtils.setEmptyView(v.rvMed, mAdapter, "暂无数据")
		// Child clicks react only to the add-to-cart button. A product whose ebaoProductId is null
		// posts nothing.
		mAdapter?.setOnItemChildClickListener { _, view, i ->
			val medProduct = mAdapter?.getItem(i)
			when (view.id) {
				R.id.iv_add_cart -> {
					medProduct?.run {
						ebaoProductId?.run {
							Bus.post(this, "lbc/add_cart")
						}
					}
				}
			}
		}
		mAdapter?.setOnItemClickListener { _, _, i ->
			val medProduct = mAdapter?.getItem(i)
			// The product id goes into the detail URL's ebaoProductId query parameter.
			val url = String.format(Locale.CHINA,"https://m.pharmacy.example/ebaoDetail?ebaoProductId=%s",medProduct?.ebaoProductId)
			LbcRouter.openWeb(activity,"常备用药",url)
		}
		// Tells the side cart whether the list is being dragged
		v.rvMed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			var scroll = false
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				when (newState) {
					RecyclerView.SCROLL_STATE_IDLE -> scroll = false
					RecyclerView.SCROLL_STATE_DRAGGING -> scroll = true
				}
				Bus.post(scroll, "lbc/side_cart")
			}
		})
	}

	private fun loadList() {
		mPresenter.fetchMedProducts()
	}

	/**
	 * Re-tapping the selected type does nothing. Otherwise the first selected item is cleared,
	 * this one is marked, and its products replace the list.
	 */
	private fun updateTagState(position: Int) {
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
		mTypeAdapter?.notifyDataSetChanged()
		BurialStatisticsHelper.onScreen(type.typeName)
		mAdapter?.setNewData(type.medProducts)
		// The list scrolls to the top unless the new products are an empty list. A null list is
		// not equal to true here, so it still scrolls.
		if (type.medProducts?.isEmpty() == true) {
			return
		}
		v.rvMed.scrollToPosition(0)
	}

	override fun onUpdateProducts(data: List<MedProductWithType>?) {
		// A null reply is ignored. An empty reply clears the type row but selects nothing, so the
		// product list keeps what it showed before.
		if (data != null) {
			mTypeAdapter?.setNewData(data)
			v.rvMedType.scrollToPosition(0)
			if (data.isNotEmpty()) {
				updateTagState(0)
			}
		}
	}

	/**
	 * Refetches only while isShowing() is true. The reply then reselects the first type through
	 * onUpdateProducts.
	 */
	fun onHomePullToRefresh() {
		if (isShowing()) {
			loadList()
		}
	}

	override fun getName(): String {
		return "常备用药"
	}
}
