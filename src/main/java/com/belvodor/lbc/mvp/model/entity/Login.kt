/*
 * Gson maps a token response's snake_case JSON keys onto these camelCase fields.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key yields null.
 */
data class Login(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("token_type")
    val tokenType: String?
)
