/*
 * Retrofit calls, all tagged with Domain-Name facade_social, that fetch paged headline articles
 * for a type id, the headline types, the patient list and reminders, and update one patient. Each
 * returns an Observable of BaseResp that fires its request when subscribed.
 */
package com.belvodor.lbc.mvp.model.service

import com.belvodor.http.netv2.BaseResp
import com.belvodor.http.netv2.ListData
import com.belvodor.lbc.mvp.model.entity.FamilyRemind
import com.belvodor.lbc.mvp.model.entity.Headline
import com.belvodor.lbc.mvp.model.entity.HeadlineTypeData
import com.belvodor.mvp.commonservice.entity.FamilyC

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface FamilyService {

    /**
     * page and page_size go out as given; results come wrapped in ListData, as in MedService's
     * paged calls.
     */
    @GET("permits/headline/article/list")
    @Headers("Domain-Name: facade_social")
    fun fetchHeadlineList(@Query("type_id") typeId:Int,
                          @Query("page") page:Int,
                          @Query("page_size") perSize:Int)
            :Observable<BaseResp<ListData<Headline>>>

    @GET("permits/headline/types")
    @Headers("Domain-Name: facade_social")
    fun fetchHeadlineType()
            :Observable<BaseResp<HeadlineTypeData>>

    @GET("patient")
    @Headers("Domain-Name: facade_social")
    fun fetchFamilyList(): Observable<BaseResp<List<FamilyC>>>

    /**
     * Shares the patient path with fetchFamilyList; the PUT verb marks the update, and the whole
     * FamilyC is the JSON body.
     */
    @PUT("patient")
    @Headers("Domain-Name: facade_social")
    fun modifyPatient(@Body req: FamilyC): Observable<BaseResp<Boolean>>

    @GET("homepage/family/remind")
    @Headers("Domain-Name: facade_social")
    fun fetchFamilyRemind(): Observable<BaseResp<List<FamilyRemind>>>
}
