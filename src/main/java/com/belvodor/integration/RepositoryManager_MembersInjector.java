/*
 * Fills RepositoryManager's two injected fields from providers. Retrofit is wrapped so it is
 * fetched from its provider only on the first get and then reused, while the cache factory is
 * fetched at once.
 */
package com.belvodor.integration;

import com.belvodor.integration.cache.Cache;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryManager_MembersInjector implements MembersInjector<RepositoryManager> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<Cache.Factory> mCachefactoryProvider;

  public RepositoryManager_MembersInjector(
      Provider<Retrofit> mRetrofitProvider, Provider<Cache.Factory> mCachefactoryProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mCachefactoryProvider = mCachefactoryProvider;
  }

  public static MembersInjector<RepositoryManager> create(
      Provider<Retrofit> mRetrofitProvider, Provider<Cache.Factory> mCachefactoryProvider) {
    return new RepositoryManager_MembersInjector(mRetrofitProvider, mCachefactoryProvider);
  }

  @Override
  public void injectMembers(RepositoryManager instance) {
    // DoubleCheck.lazy defers creating Retrofit until obtainRetrofitService first needs it, then
    // keeps that instance.
    injectMRetrofit(instance, DoubleCheck.lazy(mRetrofitProvider));
    injectMCachefactory(instance, mCachefactoryProvider.get());
  }

  /**
   * These static setters assign the fields directly, so those fields must stay visible within the
   * package.
   */
  public static void injectMRetrofit(RepositoryManager instance, Lazy<Retrofit> mRetrofit) {
    instance.mRetrofit = mRetrofit;
  }

  public static void injectMCachefactory(RepositoryManager instance, Cache.Factory mCachefactory) {
    instance.mCachefactory = mCachefactory;
  }
}
