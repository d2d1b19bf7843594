/*
 * Pairs a View of callbacks for an audio/video consultation screen with a Presenter typed to that
 * View. The Presenter adds no calls beyond IPresenter<View>, so every result here reaches the
 * screen only through the View callbacks: room entry, refusal, join failure, exit, order and price
 * updates, order closing and prescriptions.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.Order
import com.belvodor.lbc.mvp.model.entity.OrderConsultPrice
import com.belvodor.lbc.mvp.model.entity.Prescription

interface ConsultAvChatContract {
    interface View : IView {
        /**
         * roomId is nullable, so an implementation must handle a success report that carries no
         * room id.
         */
        fun onEnterRoomSuccess(roomId: String?)
        fun onRefuseChatRet()
        fun onJoinChatFail()
        fun onExitChatRet()
        /**
         * Both update callbacks take nullable data, so the screen must cope with an order or price
         * that is absent.
         */
        fun onUpdateOrderData(data: Order?)
        fun onUpdateOrderConsultPrice(data: OrderConsultPrice?)
        fun onCloseOrderSuccess()
        /**
         * Receives the prescription list, which may be empty.
         */
        fun onUpdateConsultPrescriptionData(data: List<Prescription>?)
    }

    interface Presenter : IPresenter<View> {
    }
}
