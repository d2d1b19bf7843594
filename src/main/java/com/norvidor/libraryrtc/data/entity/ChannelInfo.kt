package com.norvidor.libraryrtc.data.entity

/** The room as the assistant server returns it: the same class as avchatkit's ChannelInfo. */
typealias ChannelInfo = com.netease.nim.avchatkit.model.rtc.entity.ChannelInfo
