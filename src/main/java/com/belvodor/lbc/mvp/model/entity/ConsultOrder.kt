/*
 * Gson-mapped consultation order whose computed properties turn numeric codes into Chinese display
 * text. patientInfo builds on getPatientSex_2, while isCommented and consultTypeStr read
 * commentState and consultType; none of them changes state.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class ConsultOrder(
        @SerializedName("comment_score")
        val commentScore: Int?,
        @SerializedName("comment_state")
        val commentState: Int?,
        @SerializedName("consult_type")
        val consultType: Int?,
        @SerializedName("content")
        val content: String?,
        /**
         * 订单创建时间
         */
        @SerializedName("create_time")
        val createTime: String?,
        @SerializedName("doctor_info")
        val doctorInfo: DoctorInfo?,

        @SerializedName("has_prescription")
        val hasPrescription: Boolean,
        @SerializedName("id")
        val id: String?,
        @SerializedName("order_state")
        val orderState: Int?,
        @SerializedName("patient_age")
        val patientAge: Int?,
        @SerializedName("patient_name")
        val patientName: String?,
        @SerializedName("patient_sex")
        val patientSex: Int?,
        @SerializedName("refund_flag")
        val refundFlag: Int?,
        /**
         * 服务包链接
         */
        @SerializedName("service_url")
        val serviceUrl: String?,
        @SerializedName("special_flag")
        val specialFlag: Int?
) {


    /**
     * True only for commentState 1; null or any other value gives false.
     */
    val isCommented: Boolean
        get() = commentState != null && commentState == 1


    /**
     * 获取性别
     */
    fun getPatientSex_2(): String {
        // Any sex code other than 1 or 2, including null, yields the unknown label.
        return when {
            patientSex == 1 -> "男士"
            patientSex == 2 -> "女士"
            else -> "未知"
        }
    }

    /**
     * 获取问诊人信息
     */
    val patientInfo: String get() {
        // Null name or age are concatenated as the text null, e.g. a null age gives "null岁".
        return "问诊人：" + patientName + " " + getPatientSex_2() + " " + patientAge + "岁"
    }

    val consultTypeStr: String get() {

        // A null type gives an empty string, but any other code besides 1 or 2 keeps the prefix,
        // e.g. 3 gives "问诊方式：" alone.
        return if (consultType == null) {
            ""
        } else "问诊方式：" + if (consultType == 1) {
            "图文问诊"
        } else if (consultType == 2) {
            "视频问诊"
        } else {
            ""
        }
    }
}
