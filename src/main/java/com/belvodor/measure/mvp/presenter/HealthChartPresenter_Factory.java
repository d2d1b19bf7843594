/*
 * Creates HealthChartPresenter instances, each taking an IRepositoryManager and a
 * HealthChartContract.View. get() forwards the two stored providers to the static provideInstance,
 * which resolves them and calls the constructor. create returns a factory for given providers, and
 * newHealthChartPresenter constructs straight from resolved values.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.HealthChartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthChartPresenter_Factory implements Factory<HealthChartPresenter> {
  /**
   * Looked up anew on each get() call rather than once at construction, so the provider decides
   * whether the same manager comes back.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<HealthChartContract.View> viewProvider;

  public HealthChartPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HealthChartContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HealthChartPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static HealthChartPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HealthChartContract.View> viewProvider) {
    return new HealthChartPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static HealthChartPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HealthChartContract.View> viewProvider) {
    return new HealthChartPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static HealthChartPresenter newHealthChartPresenter(
      IRepositoryManager repositoryManager, HealthChartContract.View view) {
    // No provider lookups happen on this path; both arguments go to the constructor as given.
    return new HealthChartPresenter(repositoryManager, view);
  }
}
