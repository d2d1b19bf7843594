/*
 * Hands out Retrofit service proxies. Each one is created with the lazily obtained Retrofit on its
 * first request, then cached under the interface's canonical name. The method is synchronized, so
 * concurrent callers asking for one interface get the same instance.
 */
package com.belvodor.integration;

import androidx.annotation.NonNull;

import com.belvodor.integration.cache.Cache;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once and then returns the cached instance.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    @Inject
    Lazy<Retrofit> mRetrofit;
    @Inject
    Cache.Factory mCachefactory;
    private Cache<String, Object> mRetrofitServiceCache;

    @Inject
    public RepositoryManager() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // The cache is built on first use, after injection has set the factory.
        if (mRetrofitServiceCache == null) {
            mRetrofitServiceCache = mCachefactory.build();
        }
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }
}
