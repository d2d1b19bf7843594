/*
 * Creates WeightInputPresenter objects from an IRepositoryManager and a WeightInputContract.View.
 * The two providers are captured once and consulted on every get() via provideInstance, which
 * resolves the repository manager, then the view, and passes both to the constructor. The static
 * create returns a factory over providers, and newWeightInputPresenter constructs directly from
 * values.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.WeightInputContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightInputPresenter_Factory implements Factory<WeightInputPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<WeightInputContract.View> viewProvider;

  public WeightInputPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WeightInputContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WeightInputPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static WeightInputPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WeightInputContract.View> viewProvider) {
    // Each call returns a new presenter; the factory holds no reference to it afterwards.
    return new WeightInputPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static WeightInputPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WeightInputContract.View> viewProvider) {
    return new WeightInputPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static WeightInputPresenter newWeightInputPresenter(IRepositoryManager repositoryManager,
      WeightInputContract.View view) {
    // Bypasses both providers, so the caller controls exactly which manager and view are used.
    return new WeightInputPresenter(repositoryManager, view);
  }
}
