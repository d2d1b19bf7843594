/*
 * Retrofit calls for file transfer: a one-part multipart upload that returns a single string, a
 * many-part upload that returns a list of strings, and a streamed download from a URL given at
 * call time.
 */
package com.belvodor.lbc.mvp.model.service

import com.belvodor.http.netv2.BaseResp

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CommonService {
    @POST("file/upload")
    @Multipart
    @Headers("Domain-Name: facade_yyb")
    fun uploadFile(
            @Part file: MultipartBody.Part)
            : Observable<BaseResp<String>>

    /**
     * Carries no Domain-Name header, unlike uploadFile.
     */
    @POST("admin/uploadImage")
    @Multipart
    fun uploadFiles(
            @Part file: List<MultipartBody.Part>)
            : Observable<BaseResp<List<String>>>


    @Streaming
    @GET
    fun download(@Url file: String): Observable<ResponseBody>

}
