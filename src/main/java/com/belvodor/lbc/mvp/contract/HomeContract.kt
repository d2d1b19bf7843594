/*
 * Defines the home screen's contract. HomeContract.Presenter declares the requests:
 * recommendations, purchase records, delivery tips, cart count, paged products, nearby stores and
 * their product count, add-to-cart, VIP data and family reminders. The View receives each result
 * through a matching callback. Paged loads carry a pullToRefresh flag from the request to the
 * matching update and end-of-load callbacks, and product and store lists use separate end
 * callbacks, so each list's loading state is kept apart.
 */
package com.belvodor.lbc.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.DeliveryTip
import com.belvodor.lbc.mvp.model.entity.FamilyRemind
import com.belvodor.lbc.mvp.model.entity.GiveVip
import com.belvodor.lbc.mvp.model.entity.Product
import com.belvodor.lbc.mvp.model.entity.ProductAll
import com.belvodor.lbc.mvp.model.entity.RecommendList
import com.belvodor.lbc.mvp.model.entity.Store

interface HomeContract {
    interface View : IView {
        /**
         * Unlike most callbacks here, both ids are non-null Strings, while the recommend list
         * itself may be null.
         */
        fun onUpdateHomePage(homeMenuId: String, homeBannerId: String, data: List<RecommendList>?)
        /**
         * items is non-null, so an empty page comes as an empty list, not as null.
         */
        fun onUpdateProducts(items: List<ProductAll>, pullToRefresh: Boolean)
        fun onUpdateVipCode(data: String?)
        fun onGiveVipData(data: GiveVip?)
        fun hideRefreshLoading()
        fun showRefreshLoading()

        fun onUpdateUserRecordsPurchase(data: List<Product>?)
        fun onUpdateFamilyRemind(data: List<FamilyRemind>?)
        fun onUpdateCartProductCount(data: Int?)
        fun onUpdateOrdersDeliveryTips(data: List<DeliveryTip>?)

        //门店相关
        fun onUpdateStoreData(items: List<Store>, pullToRefresh: Boolean)
        /**
         * Ends a product-list load; store loads finish through endLoadStoreList, so the two lists'
         * loading states stay independent.
         */
        fun endLoadList(pullToRefresh: Boolean)
        fun endLoadStoreList(pullToRefresh: Boolean)

        fun onUpdateStoreProductCountData(data: Int?)
        /**
         * Reports the result of delRecord to the View.
         */
        fun onDelRecordSuccess()
    }

    /**
     * The calls HomePresenter implements.
     */
    interface Presenter : IPresenter<View> {
        fun invokeRecommendGroup()
        fun invokeUserRecordsPurchase(activity: FragmentActivity?, type: Int)
        fun delRecord()
        fun invokeOrdersDeliveryTips()
        fun invokeCartProductCount()
        /**
         * pullToRefresh is passed on to onUpdateProducts and endLoadList; joinYyb is an Int passed
         * in as it stands.
         */
        fun invokeProducts(pullToRefresh: Boolean, joinYyb: Int)
        /**
         * Coordinates are nullable Strings, so a search may be started before a location is known.
         */
        fun invokeStoreSearch(pullToRefresh: Boolean, longitude: String?, latitude: String?)
        fun invokeStoreSearchProductCount(longitude: String?, latitude: String?)
        /**
         * id is nullable and num is a plain Int count for the item added.
         */
        fun addCart(id: String?, num: Int)
        fun getGiveVip()
        fun invokeVipCode()
        fun fetchFamilyRemind()
    }
}
