/*
 * Holds a consultation order's review from JSON: the doctor, the good, normal and bad label
 * groups, the chosen labels and score, plus a display name derived from the consultation type.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OrderComment(
        @SerializedName("id") val id:String?,
        @SerializedName("consult_price") val consultPrice:BigDecimal?,
        @SerializedName("consult_type") val consultType:Int?,
        @SerializedName("contact_mobile") val contactMobile:String?,
        @SerializedName("contact_name")  val contactName:String?,
        @SerializedName("content") val content:String?,
        @SerializedName("doctorInfo") val doctorInfo:DoctorInfo?,
        @SerializedName("good_labels") val goodLabels:List<CommentLabel>?,
        @SerializedName("normal_labels") val normalLabels:List<CommentLabel>?,
        @SerializedName("bad_labels") val badLabels:List<CommentLabel>?,
        @SerializedName("score") val score:Int?,
        @SerializedName("select_labels") val selectLabels:List<String>?
) {
    /**
     * Recomputed on every read: types 1 and 2 map to fixed labels, while null or any other value
     * yields an empty string, so callers never get null.
     */
    val consultTypeStr:String get() {
        return when(consultType){
            1 -> "图文问诊"
            2 -> "视频问诊"
            else -> ""
        }
    }
}
