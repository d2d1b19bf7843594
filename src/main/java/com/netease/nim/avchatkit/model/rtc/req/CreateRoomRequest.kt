/*
 * Carries the inquiry, call type and user details for creating a room. It is written to and read
 * back from an Android Parcel.
 */
package com.netease.nim.avchatkit.model.rtc.req

import android.os.Parcel
import android.os.Parcelable
import com.netease.nim.avchatkit.model.rtc.entity.UserInfo
import kotlinx.parcelize.parcelableCreator

data class CreateRoomRequest(
    val inquiry_id: String?,
    val rtc_type: Int,
    val type: Int,
    val user_info: UserInfo
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing either order
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcelableCreator<UserInfo>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inquiry_id)
        parcel.writeInt(rtc_type)
        parcel.writeInt(type)
        // Writes the user info inline with no marker, so the reader builds it with the UserInfo
        // creator.
        user_info.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateRoomRequest> {
        override fun createFromParcel(parcel: Parcel): CreateRoomRequest {
            return CreateRoomRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateRoomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
