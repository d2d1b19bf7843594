/*
 * Makes TvBindDevicePresenter objects, each wired to a repository manager and a
 * TvBindDeviceContract view. The factory keeps two providers. get() passes them to the static
 * provideInstance, which queries both and constructs the presenter. create wraps providers only,
 * and newTvBindDevicePresenter builds directly from supplied values.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvBindDeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvBindDevicePresenter_Factory implements Factory<TvBindDevicePresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<TvBindDeviceContract.View> viewProvider;

  public TvBindDevicePresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindDeviceContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TvBindDevicePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static TvBindDevicePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindDeviceContract.View> viewProvider) {
    // The repository provider is asked first, since arguments are evaluated left to right. Any
    // exception from either provider propagates out of get().
    return new TvBindDevicePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static TvBindDevicePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<TvBindDeviceContract.View> viewProvider) {
    return new TvBindDevicePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static TvBindDevicePresenter newTvBindDevicePresenter(IRepositoryManager repositoryManager,
      TvBindDeviceContract.View view) {
    return new TvBindDevicePresenter(repositoryManager, view);
  }
}
