/*
 * Gson-mapped reminder holding an action name, a message and a url, all nullable strings.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class FamilyRemind(
        @SerializedName("action_name")
        val actionName: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("url")
        val url: String?
)
