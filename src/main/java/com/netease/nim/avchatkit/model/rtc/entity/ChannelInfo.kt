/*
 * Carries one call-channel's connection details, the credentials for two RTC back-ends plus room,
 * type, state and creation flags, across Android process or component boundaries as a Parcelable.
 * `writeToParcel` flattens the fields in a fixed order, and the `Parcel` constructor, reached
 * through `CREATOR`, reads them back in that same order. Strings go straight through, while
 * nullable numbers and booleans are written as a marker int followed by the value only when it is
 * present.
 */
package com.netease.nim.avchatkit.model.rtc.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * `is_create` is the only `var`, so it is the one field that can change after construction.
 */
data class ChannelInfo(
        val ali_app_id: String?,
        val ali_channel_id: String?,
        val ali_gslb: String?,
        val ali_nonce: String?,
        val ali_timestamp: Long?,
        val ali_token: String?,
        val ali_user_id: String?,
        val room_id: String?,
        val netease_accid: String?,
        val netease_app_key: String?,
        val netease_token: String?,
        val rtc_type: Int?,
        val type: Int?,
        val state: Int?,
        var is_create: Boolean?,
        val old_room_flag: Boolean?
) : Parcelable {

        // Nullable numbers and flags are preceded by a presence marker (1 = present, 0 = null)
        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null
        )

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents() = 0

        /**
         * The write order must match the read order in the `Parcel` constructor field for field.
         * For example, a null `ali_timestamp` writes a single 0, and the reader then skips
         * `readLong`; an extra or reordered write would shift every later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(ali_app_id)
                writeString(ali_channel_id)
                writeString(ali_gslb)
                writeString(ali_nonce)
                if (ali_timestamp != null) {
                        writeInt(1)
                        writeLong(ali_timestamp)
                } else {
                        writeInt(0)
                }
                writeString(ali_token)
                writeString(ali_user_id)
                writeString(room_id)
                writeString(netease_accid)
                writeString(netease_app_key)
                writeString(netease_token)
                if (rtc_type != null) {
                        writeInt(1)
                        writeInt(rtc_type)
                } else {
                        writeInt(0)
                }
                if (type != null) {
                        writeInt(1)
                        writeInt(type)
                } else {
                        writeInt(0)
                }
                if (state != null) {
                        writeInt(1)
                        writeInt(state)
                } else {
                        writeInt(0)
                }
                if (is_create != null) {
                        writeInt(1)
                        // `!!` is needed because `is_create` is a mutable property, so Kotlin
                        // cannot smart-cast it to non-null after the check.
                        writeInt(if (is_create!!) 1 else 0)
                } else {
                        writeInt(0)
                }
                if (old_room_flag != null) {
                        writeInt(1)
                        // `old_room_flag` is a `val`, so the null check above smart-casts it
                        // without `!!`.
                        writeInt(if (old_room_flag) 1 else 0)
                } else {
                        writeInt(0)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChannelInfo> = object : Parcelable.Creator<ChannelInfo> {
                        override fun createFromParcel(source: Parcel): ChannelInfo = ChannelInfo(source)
                        // The array starts filled with nulls, hence the nullable element type.
                        override fun newArray(size: Int): Array<ChannelInfo?> = arrayOfNulls(size)
                }
        }
}
