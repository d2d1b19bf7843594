/*
 * Describes an app release read from JSON, with each field bound to its snake_case key.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so keys missing from the JSON get no fallback value.
 */
data class AppVersion(
        @SerializedName("desc")
        val desc: String,
        @SerializedName("plat")
        val plat: String,
        @SerializedName("update_type")
        val updateType: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("version_code")
        val versionCode: Int,
        @SerializedName("version_name")
        val versionName: String
)
