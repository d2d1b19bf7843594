package com.netease.nim.avchatkit.model.rtc.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @classname UserInfo
 * @description 用户信息
 */
@Parcelize
data class UserInfo(
        val birthday: String?,
        val name: String,
        val user_id: String
) : Parcelable
