/*
 * Makes MainPresenter instances for Dagger from a repository manager provider and a main view
 * provider. The constructor and create only keep the providers. get delegates to provideInstance,
 * which resolves both and constructs a fresh presenter each time.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Its value is requested at each get, not when the factory is made.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<MainContract.View> viewProvider;

  public MainPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MainContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static MainPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MainContract.View> viewProvider) {
    // The manager is resolved ahead of the view, following the constructor's parameter order.
    return new MainPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MainContract.View> viewProvider) {
    // Stores the providers; no dependency is resolved here.
    return new MainPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Direct construction for callers that already have both instances.
   */
  public static MainPresenter newMainPresenter(
      IRepositoryManager repositoryManager, MainContract.View rootView) {
    return new MainPresenter(repositoryManager, rootView);
  }
}
