/*
 * Supplies SplashPresenter objects built from a repository manager and a SplashContract view.
 * get() calls the static provideInstance with the two stored providers, and that method pulls one
 * value from each per call. create stores providers without querying them, while
 * newSplashPresenter is for callers that already hold both values.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<SplashContract.View> viewProvider;

  public SplashPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<SplashContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static SplashPresenter provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<SplashContract.View> viewProvider) {
    // Each call queries both providers and constructs a fresh presenter, with the repository
    // provider queried first.
    return new SplashPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<SplashContract.View> viewProvider) {
    return new SplashPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static SplashPresenter newSplashPresenter(IRepositoryManager repositoryManager,
      SplashContract.View view) {
    return new SplashPresenter(repositoryManager, view);
  }
}
