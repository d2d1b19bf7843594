/*
 * Holds a prescription order whose JSON keys map to properties through Gson's SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel writes the eight
 * strings in declaration order and then state. CREATOR.createFromParcel reads them back in that
 * exact order, since parcel values carry no names. The nullable Int state is stored as a presence
 * flag followed by its value.
 */
package com.norvidor.libraryrtc.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderRx(
    @SerializedName("doctor_dept")
    var doctorDept: String? = null,

    @SerializedName("doctor_name")
    var doctorName: String? = null,

    @SerializedName("expired_time")
    var expiredTime: String? = null,

    @SerializedName("img_url")
    var imgUrl: String? = null,

    @SerializedName("patient_name")
    var patientName: String? = null,

    @SerializedName("prescribe_time")
    var prescribeTime: String? = null,

    @SerializedName("prescription_no")
    var prescriptionNo: String? = null,

    @SerializedName("redirect_url")
    var redirectUrl: String? = null,

    @SerializedName("state")
    var state: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorDept)
        parcel.writeString(doctorName)
        parcel.writeString(expiredTime)
        parcel.writeString(imgUrl)
        parcel.writeString(patientName)
        parcel.writeString(prescribeTime)
        parcel.writeString(prescriptionNo)
        parcel.writeString(redirectUrl)
        // presence flag followed by the value when state is set
        val stateValue = state
        // A state of 3 writes the ints 1 and 3, while null writes only 0; the reader takes one int
        // and reads a second only when the first is non-zero.
        if (stateValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(stateValue)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRx> {
        override fun createFromParcel(parcel: Parcel): OrderRx {
            // Arguments follow the constructor's parameter order, which matches the write order;
            // reordering either side shifts every later value into the wrong property.
            return OrderRx(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(), // prescribeTime
                parcel.readString(), // prescriptionNo
                parcel.readString(), // redirectUrl
                if (parcel.readInt() != 0) parcel.readInt() else null // 处理state的可空性
            )
        }

        override fun newArray(size: Int): Array<OrderRx?> = arrayOfNulls(size)
    }
}
