/*
 * Dagger factory that builds RepositoryManager and fills its fields. get() and provideInstance
 * create the instance and inject two dependencies. Retrofit is wrapped in DoubleCheck.lazy, so it
 * is resolved on first use and then cached. The cache factory is fetched right away. create only
 * keeps the providers. newRepositoryManager returns a bare instance with no fields injected.
 */
package com.belvodor.integration;

import com.belvodor.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Cache.Factory> mCachefactoryProvider;

  public RepositoryManager_Factory(
      Provider<Retrofit> mRetrofitProvider, Provider<Cache.Factory> mCachefactoryProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mCachefactoryProvider = mCachefactoryProvider;
  }

  @Override
  public RepositoryManager get() {
    return provideInstance(mRetrofitProvider, mCachefactoryProvider);
  }

  public static RepositoryManager provideInstance(
      Provider<Retrofit> mRetrofitProvider, Provider<Cache.Factory> mCachefactoryProvider) {
    RepositoryManager instance = new RepositoryManager();
    // Injecting a Lazy defers building Retrofit until the manager first needs it, rather than at
    // construction.
    RepositoryManager_MembersInjector.injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    RepositoryManager_MembersInjector.injectMCachefactory(instance, mCachefactoryProvider.get());
    return instance;
  }

  public static RepositoryManager_Factory create(
      Provider<Retrofit> mRetrofitProvider, Provider<Cache.Factory> mCachefactoryProvider) {
    return new RepositoryManager_Factory(mRetrofitProvider, mCachefactoryProvider);
  }

  public static RepositoryManager newRepositoryManager() {
    return new RepositoryManager();
  }
}
