/*
 * Carries a create-room payload (inquiry id, type and a nested UserInfo) as a Parcelable, so it
 * can travel in Intents or Bundles.
 */
package com.norvidor.libraryrtc.data.net.request

import android.os.Parcel
import android.os.Parcelable

import com.norvidor.libraryrtc.data.entity.UserInfo

data class CreateRoomRequest(
    val inquiry_id: String?,
    val type: Int,
    val user_info: UserInfo
):Parcelable{

    /**
     * Fields are written in the order createFromParcel reads them. The nested UserInfo writes its
     * own fields inline, with no marker or length.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inquiry_id)
        parcel.writeInt(type)
        user_info.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateRoomRequest> {
        override fun createFromParcel(parcel: Parcel): CreateRoomRequest {
            return CreateRoomRequest(
                parcel.readString(),
                parcel.readInt(),
                UserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateRoomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
