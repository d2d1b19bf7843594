/*
 * Creates HealthPresenter instances for Dagger using a repository manager provider and a health
 * view provider. Providers are kept unresolved until get, which calls provideInstance to fetch
 * both and build the presenter. No instance is cached, so each get yields a new one.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.HealthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthPresenter_Factory implements Factory<HealthPresenter> {
  /**
   * Asked for its value on each get call, not at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<HealthContract.View> viewProvider;

  public HealthPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HealthContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HealthPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static HealthPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HealthContract.View> viewProvider) {
    // Resolution happens here, with the manager first and the view second, as the constructor
    // expects.
    return new HealthPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static HealthPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HealthContract.View> viewProvider) {
    // Captures providers only; no presenter is built yet.
    return new HealthPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Skips the providers when both dependencies are already available.
   */
  public static HealthPresenter newHealthPresenter(
      IRepositoryManager repositoryManager, HealthContract.View rootView) {
    return new HealthPresenter(repositoryManager, rootView);
  }
}
