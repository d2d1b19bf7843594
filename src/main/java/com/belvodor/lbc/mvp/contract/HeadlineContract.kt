/*
 * Ties a headline screen's View to a Presenter typed to it. The View gets the list of headline
 * types, pages of headlines, and an end-of-load signal, and the pullToRefresh flag tells a refresh
 * apart from a further page.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.Headline
import com.belvodor.lbc.mvp.model.entity.HeadlineType

interface HeadlineContract {
    interface View : IView {
        fun onUpdateData(data: List<HeadlineType>?)
        /**
         * items may be null, so an implementation must handle a page with no headlines.
         */
        fun onUpdateList(items: List<Headline>?, pullToRefresh: Boolean)
        fun endLoadList(pullToRefresh: Boolean)
    }

    interface Presenter : IPresenter<View> {
    }
}
