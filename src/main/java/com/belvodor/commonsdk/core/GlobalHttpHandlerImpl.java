/*
 * Adds an Authorization header chosen by host before each request, and checks each response for
 * signs that the login has lapsed, logging the user out through ModuleRouteService when one is
 * found. Both hooks work out the host first and test it against Api host constants in a fixed
 * order, so the first matching branch wins. The response checks are RxJava chains that run on the
 * io scheduler and call logout on the Android main thread, so the response is returned at once and
 * any logout happens afterwards. The Context given at construction is kept only to pass to those
 * logout calls.
 */
package com.belvodor.commonsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.belvodor.commonsdk.http.Api;
import com.belvodor.commonsdk.http.CheckAuthResponse;
import com.belvodor.commonsdk.provider.ModuleRouteService;
import com.belvodor.http.GlobalHttpHandler;
import com.belvodor.http.log.RequestInterceptor;
import com.belvodor.http.net.CheckTokeResponse;
import com.belvodor.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private static final String TAG = "GlobalHttpHandlerImpl";

    /**
     * Kept for the life of this handler and passed unchanged to every logout call.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 在结果返回前检查服务器返回的登录状态，登录失效时退出登录
     *
     * @param httpResult 服务器返回的字符串结果
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        // The host comes from the request attached to this response, and each branch below tests
        // that host.
        String host = response.request().url().host();

        ///用户资料校验token过期
        if (Api.HTTP_JBT_USER_SERVER.contains(host) &&!TextUtils.isEmpty(httpResult)
                 ){
            // Parses the body as CheckTokeResponse and logs out only when its code is 8. A parse
            // failure, or a null parse result (which RxJava 2 rejects in map), goes to the error
            // consumer, which only logs it.
            Observable.just(httpResult)
                    .filter(s -> !TextUtils.isEmpty(s))
                    .map(s ->JsonUtils.fromJson(s, CheckTokeResponse.class))
                    .filter(checkTokeResponse ->checkTokeResponse.getCode() ==8)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(checkTokeResponse ->{
                                Timber.d("name########33"+Thread.currentThread().getName());
                                logout(context,checkTokeResponse.getMsg());
                            }
                            , throwable -> Timber.d(throwable.getMessage())
                    );

        }else if (Api.APP_DOMAIN.contains(host) && !TextUtils.isEmpty(httpResult)
                && RequestInterceptor.isJson(response.body().contentType())){

            // Follows the same pattern for the app domain, but only when the content type is JSON,
            // and it acts on an rc equal to Api.RESP_NOT_AUTH. The logout message here is fixed
            // and is not taken from the body.
            Observable.just(httpResult)
                    .filter(s -> !TextUtils.isEmpty(s))
                    .map(s -> JsonUtils.fromJson(s, CheckAuthResponse.class))
                    .filter(checkAuthResponse -> checkAuthResponse.getRc() ==Api.RESP_NOT_AUTH)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(checkAuthResponse -> {
                                Timber.d("currentThread:"+Thread.currentThread().getName());
                               logout(context,"登录过期，请重新登录");
                            }
                            , throwable -> Timber.d(throwable.getMessage())
                    );
        }else if (Api.HTTP_FACADE_YYB.contains(host)||Api.HTTP_FACADE_YYB.contains(host)){
            // The body is not parsed in this branch: only the HTTP status code is compared with
            // Api.RESP_INVALID_ACCESS, so the check also works for replies that are not JSON.
            Observable.just(response.code())
                    .filter(code -> code ==Api.RESP_INVALID_ACCESS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(code -> {
                                Timber.d("HTTP_FACADE_YYB currentThread:"+Thread.currentThread().getName());
                                logoutForLb(context,"登录信息过期");
                            }
                            , throwable -> Timber.d(throwable.getMessage())
                    );
        }

        // Returned unchanged in every branch, because the chains above never alter the response or
        // wait for it.
        return response;
    }

    private void logout(Context context,String msg) {
        ModuleRouteService.logout(context);
    }

    /**
     * 退出登录
     */
    private void logoutForLb(Context context,String result){
        ModuleRouteService.logoutForLb(context);
    }

    /**
     * 请求服务器之前按域名给 request 添加 Authorization 头
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        Timber.i("onHttpRequestBefore: ");
        String host = request.url().host();
        // When RetrofitUrlManager has a URL registered under the domain-name header, its host
        // replaces the host in the request URL. With no header, or nothing registered, the
        // original host is kept.
        String domainName = request.header(RetrofitUrlManager.DOMAIN_NAME);
        if (!TextUtils.isEmpty(domainName)) {
            HttpUrl httpUrl = RetrofitUrlManager.getInstance().fetchDomain(domainName);
            if (httpUrl != null) {
                host = httpUrl.host();
            }
        }

        // Read before the host test, although app-domain hosts and unmatched hosts never use it.
        String token = ModuleRouteService.getTokenId();

        // This test comes first, so a host that matches APP_DOMAIN and also a facade constant is
        // sent without an added header.
        if (!Api.APP_DOMAIN.contains(host)) {
            if (Api.HTTP_FACADE_JBT.contains(host) || Api.HTTP_FACADE_STORE.contains(host) || Api.HTTP_FACADE_YYB.contains(host)
                    || Api.HTTP_FACADE_HCP.contains(host) || Api.HTTP_FACADE_SOCIAL.contains(host)) {
                // For example, token abc becomes "bearer abc". With no token the header is still
                // added, with an empty value.
                if (!TextUtils.isEmpty(token)) {
                    token = "bearer " + token;
                } else {
                    token = "";
                }
                return request.newBuilder()
                        .addHeader("Authorization", token)
                        .build();
            } else if (Api.HTTP_FACADE_ASST.contains(host)) {
                // The ASST facade uses a separate RTC token with the Basic scheme instead of the
                // bearer one. As above, an empty value is still sent as a header.
                String rtcToken = ModuleRouteService.getRtcToken();
                if (!TextUtils.isEmpty(rtcToken)) {
                    rtcToken = "Basic " + rtcToken;
                } else {
                    rtcToken = "";
                }
                return request.newBuilder()
                        .addHeader("Authorization", rtcToken)
                        .build();
            }

        }

        // Reached for app-domain hosts and for hosts that match no facade; these requests go out
        // exactly as received.
        return request;
    }

}
