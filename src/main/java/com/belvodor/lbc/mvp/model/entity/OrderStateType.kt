/*
 * Pairs a nullable numeric id with a non-null name for an order state.
 */
package com.belvodor.lbc.mvp.model.entity

data class OrderStateType(
        val id:Int?,
        val name:String
)
