/*
 * Carries a user's birthday, name and user_id as a Parcelable, writing the three strings in
 * constructor order and reading them back in that order.
 */
package com.norvidor.libraryrtc.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val birthday: String,
    val name: String,
    val user_id: String
) :Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(name)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Each !! throws NullPointerException when a read yields null, so a parcel missing a
            // value fails instead of producing a UserInfo.
            return UserInfo(
                parcel.readString()!!, // birthday
                parcel.readString()!!, // name
                parcel.readString()!!  // user_id
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
