/*
 * Retrofit calls for real-time rooms in two groups. Room lifecycle calls (create, enter, status by
 * id, close and heartbeat) carry Domain-Name facade_asst, send the imported rtc request bodies,
 * and return ChannelInfo or a Boolean; video chat calls carry facade_social, fetch the current
 * invite and the invite history, reset, and join, refuse or exit a room by id.
 */
package com.belvodor.lbc.mvp.model.service

import com.belvodor.http.netv2.BaseResp
import com.belvodor.lbc.mvp.model.entity.Room
import com.belvodor.lbc.mvp.model.entity.RoomInvite
import com.netease.nim.avchatkit.model.rtc.entity.ChannelInfo
import com.netease.nim.avchatkit.model.rtc.req.CreateRoomRequest
import com.netease.nim.avchatkit.model.rtc.req.HeartBeatRequest
import com.netease.nim.avchatkit.model.rtc.req.RoomRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RtcApiService {
    /**
     * The leading slash makes Retrofit resolve these five paths from the base URL's host root,
     * dropping any path segments the base URL has, unlike the video_chat paths below.
     */
    @POST("/room/create")
    @Headers("Domain-Name: facade_asst")
    fun createRoom(@Body createRoomRequest: CreateRoomRequest): Observable<BaseResp<ChannelInfo>>

    @POST("/room/enter")
    @Headers("Domain-Name: facade_asst")
    fun enterRoom(@Body body: RoomRequest): Observable<BaseResp<ChannelInfo>>

    @GET("/rooms/{id}")
    @Headers("Domain-Name: facade_asst")
    fun checkRoomStatus(@Path("id") id: String): Observable<BaseResp<ChannelInfo>>


    @POST("/room/close")
    @Headers("Domain-Name: facade_asst")
    fun closeRoom(@Body body: RoomRequest): Observable<BaseResp<Boolean>>

    @POST("/room/heartbeat")
    @Headers("Domain-Name: facade_asst")
    fun heartBeat(@Body body: HeartBeatRequest): Observable<BaseResp<Boolean>>

    /**
     * Returns a single RoomInvite, while fetchChatHistory returns a list.
     */
    @GET("video_chat/user")
    @Headers("Domain-Name: facade_social")
    fun fetchChat(): Observable<BaseResp<RoomInvite>>

    @GET("video_chat/user/history")
    @Headers("Domain-Name: facade_social")
    fun fetchChatHistory(): Observable<BaseResp<List<RoomInvite>>>

    @PUT("video_chat/reset")
    @Headers("Domain-Name: facade_social")
    fun resetChat(): Observable<BaseResp<Boolean>>

    /**
     * Only join returns a Room; refuse and exit, like reset, return just a Boolean.
     */
    @PUT("video_chat/{room_id}/join")
    @Headers("Domain-Name: facade_social")
    fun joinChat(@Path("room_id") id: String): Observable<BaseResp<Room>>

    @PUT("video_chat/{room_id}/refuse")
    @Headers("Domain-Name: facade_social")
    fun refuseChat(@Path("room_id") id: String): Observable<BaseResp<Boolean>>

    @PUT("video_chat/{room_id}/exit")
    @Headers("Domain-Name: facade_social")
    fun exitChat(@Path("room_id") id: String): Observable<BaseResp<Boolean>>
}
