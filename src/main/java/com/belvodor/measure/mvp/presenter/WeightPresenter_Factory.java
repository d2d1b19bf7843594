/*
 * Builds WeightPresenter instances that take an IRepositoryManager and a WeightContract.View.
 * get() forwards the stored providers to provideInstance, which asks each for a value and calls
 * the constructor. create and newWeightPresenter are static alternatives taking providers or
 * finished values respectively. Unlike WeightModule_ProvideWeightViewFactory, this factory
 * performs no null check on what its providers return.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.WeightContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightPresenter_Factory implements Factory<WeightPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Resolved on each get(), after the repository manager provider.
   */
  private final Provider<WeightContract.View> viewProvider;

  public WeightPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WeightContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WeightPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static WeightPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WeightContract.View> viewProvider) {
    // Constructs a new presenter on every call.
    return new WeightPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static WeightPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WeightContract.View> viewProvider) {
    return new WeightPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static WeightPresenter newWeightPresenter(IRepositoryManager repositoryManager,
      WeightContract.View view) {
    return new WeightPresenter(repositoryManager, view);
  }
}
