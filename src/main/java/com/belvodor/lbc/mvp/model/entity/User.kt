package com.belvodor.lbc.mvp.model.entity

import java.math.BigDecimal

data class User(
    var birth_day: String?,
    var email: String?,
    var head_image: String?,
    var id: String?,
    var identity_no: String?,
    var is_vip: Boolean = false,
    var mobile_no: String?,
    var nick_name: String?,
    var real_name: String?,
    var sex: Int?,
    var user_height: Int?,
    var user_weight: BigDecimal?,
    var vip_expire_date: String?
) {

    /**
     * copy under the names the profile and measure screens pass: avatar is head_image, name is
     * nick_name, userHeight is user_height, and gender or patientSex is sex.
     */
    fun copy(avatar: String? = head_image, name: String? = nick_name, gender: Int? = sex,
             userHeight: Int? = user_height, patientSex: Int? = gender): User =
        copy(head_image = avatar, nick_name = name, sex = patientSex, user_height = userHeight)

    /**
     * Prefers real_name over nick_name and treats empty strings as absent. Returns null when both
     * are null or empty.
     */
    val showName: String? get() {
        return if (!real_name.isNullOrEmpty()) {
            real_name
        } else if (!nick_name.isNullOrEmpty()) {
            nick_name
        } else {
            null
        }
    }

    /**
     * 1 gives the male label and 2 the female label. Null or any other value gives the unknown
     * label.
     */
    val userSex: String get() {
        return if (sex != null && sex == 1) {
            "男士"
        } else if (sex != null && sex == 2) {
            "女士"
        } else {
            "未知"
        }
    }
}
