/*
 * Produces TvSelectAddressPresenter objects from a repository manager and a
 * TvSelectAddressContract view. The two providers are fixed at construction. Each get() routes
 * through the static provideInstance, which queries both providers and builds a new presenter.
 * create only stores providers, while newTvSelectAddressPresenter is for callers that already hold
 * both dependencies.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvSelectAddressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvSelectAddressPresenter_Factory implements Factory<TvSelectAddressPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<TvSelectAddressContract.View> viewProvider;

  public TvSelectAddressPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvSelectAddressContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TvSelectAddressPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static TvSelectAddressPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvSelectAddressContract.View> viewProvider) {
    // The providers are queried only here, at call time, not when the factory is created. The
    // repository manager is obtained before the view.
    return new TvSelectAddressPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static TvSelectAddressPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvSelectAddressContract.View> viewProvider) {
    return new TvSelectAddressPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * No provider is involved: the given arguments go unchanged into the constructor.
   */
  public static TvSelectAddressPresenter newTvSelectAddressPresenter(
      IRepositoryManager repositoryManager, TvSelectAddressContract.View view) {
    return new TvSelectAddressPresenter(repositoryManager, view);
  }
}
