/*
 * Gson-mapped doctor record whose only computed member, convertDoctorInfo, joins name, department
 * and hospital into one display line.
 */
package com.belvodor.lbc.mvp.model.entity

import com.google.gson.annotations.SerializedName

data class DoctorInfo(
        /**
         * 科室名称
         */
        @SerializedName("dept_name")
        val deptName: String?,
        /**
         * 医生姓名
         */
        @SerializedName("doctor_name")
        val doctorName: String?,
        /**
         * 头像url
         */
        @SerializedName("head_image")
        val headImage: String?,
        /**
         * 医院名称
         */
        @SerializedName("hospital_name")
        val hospitalName: String?,
        /**
         * 医生ID
         */
        @SerializedName("id")
        val id: String?,
        /**
         *  职称
         */
        @SerializedName("job_title")
        val jobTitle: String?
) {

    /**
     * 显示文案：接诊医生：姓名（科室） 医院名称
     */
    fun convertDoctorInfo(): String {
        // Parts are concatenated without null checks, so a missing field shows as the text null,
        // e.g. a null deptName gives "（null）".
        return "接诊医生：" + doctorName + "（" + deptName + "） " + hospitalName
    }


}
