/*
 * Gson-mapped comment label; unlike the other fields, selected is mutable and defaults to false.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class CommentLabel(
        @SerializedName("id")
        val id: String,
        @SerializedName("label_name")
        val labelName: String?,
        @SerializedName("label_type")
        val labelType: Int?,
        var selected: Boolean = false
)
