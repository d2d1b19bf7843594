/*
 * Builds HomePresenter instances for Dagger out of a repository manager provider and a home view
 * provider. create and the constructor store the providers, and get hands them to provideInstance,
 * which resolves both and constructs the presenter. A new presenter comes back from every get.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Kept as a provider so its value is fetched at each get.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<HomeContract.View> viewProvider;

  public HomePresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HomeContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static HomePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HomeContract.View> viewProvider) {
    // Manager is resolved before view, matching the constructor's argument order.
    return new HomePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HomeContract.View> viewProvider) {
    // Only stores the providers; resolution is deferred to get.
    return new HomePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Constructs the presenter directly from existing instances.
   */
  public static HomePresenter newHomePresenter(
      IRepositoryManager repositoryManager, HomeContract.View rootView) {
    return new HomePresenter(repositoryManager, rootView);
  }
}
