package com.belvodor.di.module;

import com.belvodor.commonsdk.http.Api;
import com.belvodor.http.GlobalHttpHandler;
import com.belvodor.http.log.RequestInterceptor;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.integration.RepositoryManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one OkHttpClient and Retrofit of the app. Requests go to Api.APP_DOMAIN unless their
 * Domain-Name header names one of the domains registered here.
 */
@Module
public abstract class ClientModule {

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    @Singleton
    @Provides
    public static OkHttpClient provideClient(GlobalHttpHandler handler) {
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        urlManager.putDomain(Api.DOMAIN_FACADE_ASST, backend(Api.HTTP_FACADE_ASST));
        urlManager.putDomain(Api.DOMAIN_FACADE_SOCIAL, backend(Api.HTTP_FACADE_SOCIAL));
        urlManager.putDomain(Api.DOMAIN_FACADE_STORE, backend(Api.HTTP_FACADE_STORE));
        urlManager.putDomain(Api.DOMAIN_FACADE_HCP, backend(Api.HTTP_FACADE_HCP));
        urlManager.putDomain(Api.DOMAIN_FACADE_YYB, backend(Api.HTTP_FACADE_YYB));
        urlManager.putDomain(Api.DOMAIN_FACADE_JBT, backend(Api.HTTP_FACADE_JBT));
        urlManager.putDomain(Api.DOMAIN_AUTH_YYB, backend(Api.HTTP_AUTH_YYB));
        urlManager.putDomain(Api.APP_JBT_ADAPTER_NAME, backend(Api.APP_JBT_ADAPTER));
        // The handler must see the Domain-Name header, so it runs before the url manager's rewrite.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(handler));
        return urlManager.with(builder).build();
    }

    @Singleton
    @Provides
    public static Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(backend(Api.APP_DOMAIN))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * With the system property lbc.backend.port set, url becomes http://same host:that port/same
     * path (the backend stand-in); without it, url stays.
     */
    static String backend(String url) {
        String port = System.getProperty("lbc.backend.port");
        if (port == null || port.isEmpty()) {
            return url;
        }
        return HttpUrl.get(url).newBuilder().scheme("http").port(Integer.parseInt(port)).build().toString();
    }
}
