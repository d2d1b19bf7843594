/*
 * Request body with contact name and mobile, comment text, a label id list and an Int score
 * defaulting to 0; the other fields default to null.
 */
package com.belvodor.lbc.mvp.model.net.req

import com.google.gson.annotations.SerializedName

data class OrderCommentReq(
    @SerializedName("contact_mobile")
    var contactMobile: String? = null,

    @SerializedName("contact_name")
    var contactName: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("label_ids")
    var labelIds: List<String>? = null,

    @SerializedName("score")
    var score: Int = 0,
)
