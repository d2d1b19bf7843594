/*
 * Produces TvBindDeviceDetailPresenter objects from a repository manager and a
 * TvBindDeviceDetailContract view, both obtained through providers. Construction of the factory
 * stores the providers and does nothing else. Each get() goes through the static provideInstance,
 * which pulls one value from each provider and builds a presenter. newTvBindDeviceDetailPresenter
 * skips providers for callers holding the values directly.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvBindDeviceDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvBindDeviceDetailPresenter_Factory implements Factory<TvBindDeviceDetailPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<TvBindDeviceDetailContract.View> viewProvider;

  /**
   * No null checks: a null provider is accepted here and fails only when get() calls it.
   */
  public TvBindDeviceDetailPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindDeviceDetailContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TvBindDeviceDetailPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static TvBindDeviceDetailPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindDeviceDetailContract.View> viewProvider) {
    // Two get() calls build two presenters. Whether they share a repository manager or view
    // depends on what the providers return.
    return new TvBindDeviceDetailPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static TvBindDeviceDetailPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindDeviceDetailContract.View> viewProvider) {
    return new TvBindDeviceDetailPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static TvBindDeviceDetailPresenter newTvBindDeviceDetailPresenter(
      IRepositoryManager repositoryManager, TvBindDeviceDetailContract.View view) {
    return new TvBindDeviceDetailPresenter(repositoryManager, view);
  }
}
