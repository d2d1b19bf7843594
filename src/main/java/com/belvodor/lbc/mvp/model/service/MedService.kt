/*
 * Retrofit calls covering products and recommendations, purchase records, the cart, store search,
 * delivery tips, receive addresses, TV device binding, and consultation orders with their
 * comments, tokens and prescriptions. Product, cart, store, address and TV device calls carry
 * Domain-Name facade_yyb; consultation, token and prescription calls carry facade_hcp.
 * Location-aware calls take longitude and latitude as strings, and paged calls take a page plus a
 * size named per on some endpoints and page_size on others. Each call returns an Observable of
 * BaseResp and only fires when subscribed.
 */
package com.belvodor.lbc.mvp.model.service

import com.belvodor.http.netv2.BaseResp
import com.belvodor.http.netv2.ListData
import com.belvodor.lbc.mvp.model.entity.ConsultOrder
import com.belvodor.lbc.mvp.model.entity.DeliveryTip
import com.belvodor.lbc.mvp.model.entity.MedProductWithType
import com.belvodor.lbc.mvp.model.entity.Order
import com.belvodor.lbc.mvp.model.entity.OrderComment
import com.belvodor.lbc.mvp.model.entity.OrderConsultPrice
import com.belvodor.lbc.mvp.model.entity.Prescription
import com.belvodor.lbc.mvp.model.entity.Product
import com.belvodor.lbc.mvp.model.entity.ProductAll
import com.belvodor.lbc.mvp.model.entity.ReceiveAddrs
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity
import com.belvodor.lbc.mvp.model.entity.RecommendList
import com.belvodor.lbc.mvp.model.entity.Store
import com.belvodor.lbc.mvp.model.entity.TvDevice
import com.belvodor.lbc.mvp.model.entity.TvDeviceInfo
import com.belvodor.lbc.mvp.model.entity.TvDeviceScan
import com.belvodor.lbc.mvp.model.net.req.BindAddressReq
import com.belvodor.lbc.mvp.model.net.req.BindNewAddressReq
import com.belvodor.lbc.mvp.model.net.req.OrderCommentReq
import com.belvodor.lbc.mvp.model.net.req.OrderCreateReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MedService {

    /***
     * 商品列表
     */
    @GET("ebao_products")
    @Headers("Domain-Name: facade_yyb")
    fun invokeProducts(@Query("join_yyb") joinYyb: Int, @Query("page") page: Int, @Query("per") perSize: Int)
            : Observable<BaseResp<ListData<ProductAll>>>

    /***
     * 按位置获取分类商品
     */
    @GET("permits/ebao_products/yyb/app")
    @Headers("Domain-Name: facade_yyb")
    fun fetchMedProducts(@Query("longitude") longitude: String, @Query("latitude") latitude: String)
            : Observable<BaseResp<List<MedProductWithType>>>

    /**
     * All ids travel in the one rp_ids string and the reply is a list of RecommendList, whereas
     * invokeRecommend takes a single rp_id and returns RecommendBaseEntity items.
     */
    @GET("recommend/group")
    @Headers("Domain-Name: facade_yyb")
    fun invokeRecommendGroup(@Query("rp_ids") rpIds: String): Observable<BaseResp<List<RecommendList>>>

    @GET("recommend")
    @Headers("Domain-Name: facade_yyb")
    fun invokeRecommend(@Query("rp_id") rpId: String): Observable<BaseResp<List<RecommendBaseEntity>>>

    /**
     * type matches the field of the same name in deleteUserRecordsPurchase; all five query values
     * are non-null, so each is always sent.
     */
    @GET("user/records/purchase")
    @Headers("Domain-Name: facade_yyb")
    fun invokeUserRecordsPurchase(@Query("type") type: Int
                                  , @Query("longitude") longitude: String
                                  , @Query("latitude") latitude: String
                                  , @Query("page") page: Int, @Query("page_size") perSize: Int)
            : Observable<BaseResp<ListData<Product>>>

    /**
     * No parameters; the count arrives as a bare Int inside BaseResp.
     */
    @GET("ebao_carts/product_count")
    @Headers("Domain-Name: facade_yyb")
    fun invokeCartProductCount(): Observable<BaseResp<Int>>

    @FormUrlEncoded
    @POST("user/records/purchase/delete")
    @Headers("Domain-Name: facade_yyb")
    fun deleteUserRecordsPurchase(@Field("type") type: Int)
            : Observable<BaseResp<Any>>

    /***
     * 搜索门店
     */
    @GET("store/search")
    @Headers("Domain-Name: facade_yyb")
    fun invokeStoreSearch(@Query("longitude") longitude: String?
                          , @Query("latitude") latitude: String?
                          , @Query("sort") sort: Int
                          , @Query("seq") seq: Int
                          , @Query("page") page: Int, @Query("page_size") perSize: Int)
            : Observable<BaseResp<ListData<Store>>>

    /***
     * 搜索商品数量
     */
    @GET("store/search/product_count")
    @Headers("Domain-Name: facade_yyb")
    fun invokeStoreSearchProductCount(@Query("longitude") longitude: String?
                                      , @Query("latitude") latitude: String?
                                      , @Query("sort") sort: Int
                                      , @Query("seq") seq: Int): Observable<BaseResp<Int>>


    /***
     * 配送提示
     */
    @GET("user/orders/delivery_tips")
    @Headers("Domain-Name: facade_yyb")
    fun invokeOrdersDeliveryTips(): Observable<BaseResp<List<DeliveryTip>>>

    /***
     * 加入购物车
     */
    @POST("ebao_carts/product/{ebao_product_id}/increase_num/{increase_num}")
    @Headers("Domain-Name: facade_yyb")
    fun addCart(@Path("ebao_product_id") ebaoProductId: String?, @Path("increase_num") num: Int)
            : Observable<BaseResp<Any>>

    /***
     * 查附近收货地址
     */
    @GET("receive_addrs/near")
    @Headers("Domain-Name: facade_yyb")
    fun fetchReceiveAddrsNear(@Query("longitude") longitude: String, @Query("latitude") latitude: String): Observable<BaseResp<ReceiveAddrs>>

    /***
     * 新增tv收货地址
     */
    @POST("tv_devices/{device_id}/bind_new_address")
    @Headers("Domain-Name: facade_yyb")
    fun bindNewAddress(@Path("device_id") deviceId: String, @Body req: BindNewAddressReq): Observable<BaseResp<Any>>

    /***
     * 绑定tv收货地址
     */
    @POST("tv_devices/{device_id}/bind_address")
    @Headers("Domain-Name: facade_yyb")
    fun bindAddress(@Path("device_id") deviceId: String, @Body req: BindAddressReq): Observable<BaseResp<Any>>

    /***
     * 扫描tv
     */
    @POST("tv_devices/login/scan")
    @FormUrlEncoded
    @Headers("Domain-Name: facade_yyb")
    fun scanDeviceInfo(@Field("login_qrcode") code: String): Observable<BaseResp<TvDeviceScan>>


    @POST("tv_devices/{device_id}")
    @Headers("Domain-Name: facade_yyb")
    fun updateBindAddress(@Path("device_id") deviceId: String?, @Body req: TvDeviceInfo): Observable<BaseResp<Any>>

    /**
     * Returns the tv_devices list in one response, with no paging parameters.
     */
    @GET("tv_devices")
    @Headers("Domain-Name: facade_yyb")
    fun featDeviceList(): Observable<BaseResp<List<TvDevice>>>

    /***
     * 查询绑定tv信息
     */
    @GET("tv_devices/{device_id}")
    @Headers("Domain-Name: facade_yyb")
    fun fetchDeviceInfo(@Path("device_id") deviceId: String?): Observable<BaseResp<TvDeviceInfo>>

    /***
     * 解绑tv
     */
    @POST("tv_devices/{device_id}/unbind")
    @Headers("Domain-Name: facade_yyb")
    fun unbindDevice(@Path("device_id") deviceId: String): Observable<BaseResp<Boolean>>

    /***
     * 图文问诊金额=>视频问诊金额
     */
    @POST("consultation_orders/price")
    @Headers("Domain-Name: facade_hcp")
    fun fetchConsultPrice(): Observable<BaseResp<OrderConsultPrice>>

    /***
     * 创建订单
     */
    @POST("consultation_orders")
    @Headers("Domain-Name: facade_hcp")
    fun createOrder(@Body req: OrderCreateReq): Observable<BaseResp<Order>>

    /***
     * 主动关闭问诊单
     */
    @PUT("consultation_orders/{id}/user_close")
    @Headers("Domain-Name: facade_hcp")
    fun closeOrder(@Path("id") id: String): Observable<BaseResp<Boolean>>

    /**
     * Posts the comment to the same path that getOrderCommentData reads with GET.
     */
    @POST("consultation_orders/{id}/comment")
    @Headers("Domain-Name: facade_hcp")
    fun saveComment(@Path("id") id: String?, @Body req: OrderCommentReq): Observable<BaseResp<Any>>

    /**
     * Both filters are nullable and a null one is left out of the query:
     * listConsultationOrder(null, 2, 1, 20) sends consult_type=2&page=1&per=20.
     */
    @GET("consultation_orders")
    @Headers("Domain-Name: facade_hcp")
    fun listConsultationOrder(@Query("order_state") orderState: Int?, @Query("consult_type") consultType: Int?,
                              @Query("page") page: Int, @Query("per") perSize: Int)
            : Observable<BaseResp<ListData<ConsultOrder>>>
    /***
     * 获取rtc token
     */
    @GET("token")
    @Headers("Domain-Name: facade_hcp")
    fun getRtcToken():Observable<BaseResp<String>>

    @GET("consultation_orders/{id}/comment")
    @Headers("Domain-Name: facade_hcp")
    fun getOrderCommentData(@Path("id")id:String):Observable<BaseResp<OrderComment>>

    /***
     * 获取处方数据
     */
    @GET("prescription/consult/{id}")
    @Headers("Domain-Name: facade_hcp")
    fun getConsultPrescriptionData(@Path("id")id:String):Observable<BaseResp<List<Prescription>>>


    /***
     * 轮询获取处方数据
     */
    @GET("prescription/consult/poll")
    @Headers("Domain-Name: facade_hcp")
    fun getConsultPrescriptionData(@Query("consult_id")consultId:String, @Query("room_id") roomId:String):Observable<BaseResp<List<Prescription>>>
}
