/*
 * Holds the "types" JSON array as a nullable list of HeadlineType.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class HeadlineTypeData(
        @SerializedName("types")
        val types: List<HeadlineType>?
)
