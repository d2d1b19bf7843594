/*
 * Carries one scanned TV device binding record that Gson fills from snake_case JSON keys. It is
 * Parcelable so Android can flatten it into a Parcel and rebuild it through CREATOR.
 */
package com.belvodor.lbc.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TvDeviceScan(
    @SerializedName("bind_time")
    val bindTime: String?,
    @SerializedName("device_name")
    val deviceName: String?,
    @SerializedName("device_nick_name")
    val deviceNickName: String?,
    @SerializedName("device_version")
    val deviceVersion: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("tmr_receive_addr_id")
    val tmrReceiveAddrId: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six nullable strings in constructor order. Reordering these lines without
     * changing CREATOR to match would put each value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bindTime)
        parcel.writeString(this.deviceName)
        parcel.writeString(this.deviceNickName)
        parcel.writeString(this.deviceVersion)
        parcel.writeString(this.id)
        parcel.writeString(this.tmrReceiveAddrId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TvDeviceScan> =
            object : Parcelable.Creator<TvDeviceScan> {
                // Fields are read in the same order writeToParcel writes them
                override fun createFromParcel(source: Parcel): TvDeviceScan = TvDeviceScan(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
                override fun newArray(size: Int): Array<TvDeviceScan?> = arrayOfNulls(size)
            }
    }
}
