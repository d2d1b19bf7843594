/*
 * Contract for a nearby-store screen. The View exposes its Activity, receives pages of stores with
 * a pullToRefresh flag, an end-of-load signal, and a point update made of a type code, a nullable
 * LatLng and a nullable address.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.LatLng
import com.belvodor.lbc.mvp.model.entity.Store

interface NearbyStoreContract {
    interface View : IView {
        fun getActivity(): Activity?
        fun onUpdateStoreData(items: List<Store>, pullToRefresh: Boolean)
        /**
         * type is passed as an Int as it stands, and both the point and the address may be null.
         */
        fun onUpdateTransPoint(type: Int, data: LatLng?, address: String?)
        fun endLoadStoreList(pullToRefresh: Boolean)
    }

    interface Presenter : IPresenter<View> {
    }
}
