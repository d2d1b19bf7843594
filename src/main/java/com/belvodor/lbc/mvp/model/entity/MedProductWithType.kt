/*
 * Groups the MedProduct list returned for one product type.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Only selected is mutable, and it starts false.
 */
data class MedProductWithType(
    @SerializedName("ebao_products")
    val medProducts: List<MedProduct>?,
    @SerializedName("type_id")
    val typeId: String?,
    @SerializedName("type_name")
    val typeName: String?,
    var selected: Boolean = false
)
