/*
 * Retrofit calls for sign-in and the current user's account. Sign-in calls carry Domain-Name
 * auth_yyb: a send/submit pair under login that trades a mobile number and code, plus a channel
 * id, for a Login, a one-click call that trades a token for a Login, a send/submit pair under bind
 * that adds passport_id, and revoke. User, member and QR code calls carry facade_yyb.
 */
package com.belvodor.lbc.mvp.model.service

import com.belvodor.http.netv2.BaseResp
import com.belvodor.lbc.mvp.model.entity.GiveVip
import com.belvodor.lbc.mvp.model.entity.Login
import com.belvodor.lbc.mvp.model.entity.MemberInfo
import com.belvodor.lbc.mvp.model.entity.User

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserService {
    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("login/verify_code/send")
    @Headers("Domain-Name: auth_yyb")
    fun getLoginVerifyCode(@Field("mobile") mobile: String?): Observable<BaseResp<Any>>
    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("login/verify_code/submit")
    @Headers("Domain-Name: auth_yyb")
    fun quickLogin(@Field("mobile") mobile: String?, @Field("verify_code") msgCode: String?, @Field("channel_id") channel: String): Observable<BaseResp<Login>>
    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("login/one_click")
    @Headers("Domain-Name: auth_yyb")
    fun loginOneClick(@Field("token") token: String?): Observable<BaseResp<Login>>

    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("bind/verify_code/send")
    @Headers("Domain-Name: auth_yyb")
    fun getBindVerifyCode(@Field("mobile") mobile: String?, @Field("passport_id") passportId: String?): Observable<BaseResp<Any>>

    /**
     * 绑定第三方登录
     */
    @FormUrlEncoded
    @POST("bind/verify_code/submit")
    @Headers("Domain-Name: auth_yyb")
    fun bindLogin(@Field("mobile") mobile: String?, @Field("verify_code") msgCode: String?, @Field("passport_id") passportId: String?): Observable<BaseResp<Login>>

    /***
     * 退出登录
     */
    @POST("revoke")
    @Headers("Domain-Name: auth_yyb")
    fun logout():Observable<BaseResp<Any>>

    /**
     * Returns the same User type that updateUserInfo takes as its PUT body.
     */
    @GET("current_user")
    @Headers("Domain-Name: facade_yyb")
    fun getCurrentUser():Observable<BaseResp<User>>

    @PUT("current_user/update")
    @Headers("Domain-Name: facade_yyb")
    fun updateUserInfo(@Body req:User):Observable<BaseResp<Any>>


    /**
     * getMemberInfo and giveVip are parameterless GETs; getVipCode below returns its result as a
     * plain String.
     */
    @GET("member/info")
    @Headers("Domain-Name: facade_yyb")
    fun getMemberInfo():Observable<BaseResp<MemberInfo>>

    @GET("user/give_vip")
    @Headers("Domain-Name: facade_yyb")
    fun giveVip():Observable<BaseResp<GiveVip>>
    /***
     * 获取二维码图片地址
     */
    @GET("member/qr_code")
    @Headers("Domain-Name: facade_yyb")
    fun getVipCode():Observable<BaseResp<String>>
}
