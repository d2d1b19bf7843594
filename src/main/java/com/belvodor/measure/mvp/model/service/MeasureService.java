/*
 * Retrofit declarations for the measure endpoints: four return a member's latest reading of one
 * kind, and four return one reading by id, each wrapped in BaseResp. Nothing is sent until the
 * returned Observable is subscribed, and every method carries the same Domain-Name header.
 */
package com.belvodor.measure.mvp.model.service;

import com.belvodor.http.netv2.BaseResp;
import com.belvodor.measure.mvp.model.entity.BloodPressure;
import com.belvodor.measure.mvp.model.entity.BloodSugar;
import com.belvodor.measure.mvp.model.entity.UricAcid;
import com.belvodor.measure.mvp.model.entity.Weight;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Latest measurement of a member (data null when there is none) and one measurement by id.
 * The member is its family member id (null for the user himself) and its user id.
 */
public interface MeasureService {

    @GET("measure/blood_pressure/latest")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<BloodPressure>> fetchLatestBloodPressure(@Query("family_member_id") String familyMemberId,
                                                                 @Query("member_user_id") String memberUserId,
                                                                 @Query("client_source") int clientSource);

    @GET("measure/blood_sugar/latest")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<BloodSugar>> fetchLatestBloodSugar(@Query("family_member_id") String familyMemberId,
                                                           @Query("member_user_id") String memberUserId,
                                                           @Query("client_source") int clientSource);

    /**
     * This has the same query shape as the other latest calls; its data is a Weight, whose BMI
     * also needs the member's height.
     */
    @GET("measure/weight/latest")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<Weight>> fetchLatestWeight(@Query("family_member_id") String familyMemberId,
                                                   @Query("member_user_id") String memberUserId,
                                                   @Query("client_source") int clientSource);

    @GET("measure/uric_acid/latest")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<UricAcid>> fetchLatestUricAcid(@Query("family_member_id") String familyMemberId,
                                                       @Query("member_user_id") String memberUserId,
                                                       @Query("client_source") int clientSource);

    @GET("measure/blood_pressure/{id}")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<BloodPressure>> fetchBloodPressure(@Path("id") String id);

    @GET("measure/blood_sugar/{id}")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<BloodSugar>> fetchBloodSugar(@Path("id") String id);

    @GET("measure/weight/{id}")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<Weight>> fetchWeight(@Path("id") String id);

    @GET("measure/uric_acid/{id}")
    @Headers("Domain-Name: facade_social")
    Observable<BaseResp<UricAcid>> fetchUricAcid(@Path("id") String id);
}
