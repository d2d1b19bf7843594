package com.norvidor.libraryrtc.data.net

import com.belvodor.http.netv2.BaseResp
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Room calls on the assistant server; every call carries the engine token as "Basic <token>".
 */
interface RtcService {
    @POST("/room/create")
    @Headers("Domain-Name: facade_asst")
    fun createRoom(@Header("Authorization") auth: String, @Body body: CreateRoomRequest): Observable<BaseResp<ChannelInfo>>

    @POST("/room/enter")
    @Headers("Domain-Name: facade_asst")
    fun enterRoom(@Header("Authorization") auth: String, @Body body: RoomRequest): Observable<BaseResp<ChannelInfo>>

    @GET("/rooms/{id}")
    @Headers("Domain-Name: facade_asst")
    fun checkRoomStatus(@Header("Authorization") auth: String, @Path("id") id: String): Observable<BaseResp<ChannelInfo>>

    @POST("/room/close")
    @Headers("Domain-Name: facade_asst")
    fun closeRoom(@Header("Authorization") auth: String, @Body body: RoomRequest): Observable<BaseResp<Boolean>>

    @POST("/room/heartbeat")
    @Headers("Domain-Name: facade_asst")
    fun heartBeat(@Header("Authorization") auth: String, @Body body: HeartBeatRequest): Observable<BaseResp<Boolean>>
}
