/*
 * Builds TvBindPresenter objects from a repository manager and a TvBindContract view. get()
 * forwards its stored providers to the static provideInstance, which asks each for a value on
 * every call and passes both to the presenter constructor. create wraps providers without using
 * them, and newTvBindPresenter takes values directly.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvBindContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvBindPresenter_Factory implements Factory<TvBindPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<TvBindContract.View> viewProvider;

  public TvBindPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TvBindPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static TvBindPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindContract.View> viewProvider) {
    // A new presenter results from every call, so repeated get() calls never reuse a presenter.
    return new TvBindPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static TvBindPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindContract.View> viewProvider) {
    return new TvBindPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static TvBindPresenter newTvBindPresenter(IRepositoryManager repositoryManager,
      TvBindContract.View view) {
    return new TvBindPresenter(repositoryManager, view);
  }
}
