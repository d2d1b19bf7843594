/*
 * Retrofit calls for app upkeep: posting a push id, sending a coordinate pair to a server-side
 * conversion endpoint that answers with a LatLng, and querying update info for a platform string.
 * Each returns an RxJava Observable of BaseResp that sends its request when subscribed, and every
 * request is tagged with the Domain-Name header facade_yyb.
 */
package com.belvodor.lbc.mvp.model.service

import com.belvodor.http.netv2.BaseResp
import com.belvodor.lbc.mvp.model.entity.AppVersion
import com.belvodor.lbc.mvp.model.entity.LatLng
import com.belvodor.lbc.mvp.model.net.req.UploadPushIdRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppService {

    /***
     * 上传推送id
     */
    @Headers("Domain-Name: facade_yyb")
    @POST("push/upload")
    fun uploadPushId(
            @Body requestParams: UploadPushIdRequest
    ): Observable<BaseResp<Any>>

    @GET("coordinate/util/baidu_to_mars")
    @Headers("Domain-Name: facade_yyb")
    fun transPointBaiduToMars(@Query("latitude") latitude: String?, @Query("longitude") longitude: String?): Observable<BaseResp<LatLng>>

    @GET("app/update")
    @Headers("Domain-Name: facade_yyb")
    fun getAppVer(@Query("plat") plat: String): Observable<BaseResp<AppVersion>>
}
