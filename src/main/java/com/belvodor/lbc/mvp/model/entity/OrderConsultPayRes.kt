/*
 * Wraps one nullable order id; the property name is its JSON key.
 */
package com.belvodor.lbc.mvp.model.entity

data class OrderConsultPayRes(val orderId:String?)
