/*
 * Holds one prescription record that Gson fills from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the eight strings and then the
 * state. The Parcel constructor reads them back in the same order, so the two must change
 * together. A nullable state is sent as a presence flag, followed by the value only when one
 * exists.
 */
package com.belvodor.lbc.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prescription(
    /**
     * 科室
     */
    @SerializedName("doctor_dept")
    val doctorDept: String?,

    /**
     * 医生姓名
     */
    @SerializedName("doctor_name")
    val doctorName: String?,

    /**
     * 过期时间
     */
    @SerializedName("expired_time")
    val expiredTime: String?,

    /**
     * 处方图片
     */
    @SerializedName("img_url")
    val imgUrl: String?,

    /**
     * 患者姓名
     */
    @SerializedName("patient_name")
    val patientName: String?,

    /**
     * 处方时间
     */
    @SerializedName("prescribe_time")
    val prescribeTime: String?,

    /**
     * 处方编号
     */
    @SerializedName("prescription_no")
    val prescriptionNo: String?,

    /**
     * 跳转链接
     */
    @SerializedName("redirect_url")
    val redirectUrl: String?,

    /**
     * 处方状态
     */
    @SerializedName("state")
    val state: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Prescription> {
        override fun createFromParcel(parcel: Parcel): Prescription {
            return Prescription(parcel)
        }

        override fun newArray(size: Int): Array<Prescription?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A flag of 0 gives a null state
     * without reading another int; any other flag makes the next int the state.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                parcel.readInt()
            } else {
                null
            }
        }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorDept)
        parcel.writeString(doctorName)
        parcel.writeString(expiredTime)
        parcel.writeString(imgUrl)
        parcel.writeString(patientName)
        parcel.writeString(prescribeTime)
        parcel.writeString(prescriptionNo)
        parcel.writeString(redirectUrl)
        // The inner writeInt(1) runs while the argument is evaluated, so the flag lands before the
        // value: state 5 writes 1 then 5, while null writes only 0.
        parcel.writeInt(if (state == null) {
            0
        } else {
            parcel.writeInt(1)
            state
        })
    }
}
