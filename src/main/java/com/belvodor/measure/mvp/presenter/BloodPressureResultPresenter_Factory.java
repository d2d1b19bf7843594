/*
 * Produces a BloodPressureResultPresenter by pairing an IRepositoryManager with a
 * BloodPressureResultContract.View. The two providers are fixed at construction and only read
 * later, inside get(), which forwards to provideInstance; that static method resolves both and
 * calls the constructor. newBloodPressureResultPresenter offers the same construction for callers
 * that already have the values, and create returns a factory over given providers.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPressureResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodPressureResultPresenter_Factory implements Factory<BloodPressureResultPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<BloodPressureResultContract.View> viewProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until the first get().
   */
  public BloodPressureResultPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPressureResultContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodPressureResultPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodPressureResultPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPressureResultContract.View> viewProvider) {
    // The repository manager is fetched before the view on every call.
    return new BloodPressureResultPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodPressureResultPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPressureResultContract.View> viewProvider) {
    return new BloodPressureResultPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodPressureResultPresenter newBloodPressureResultPresenter(
      IRepositoryManager repositoryManager, BloodPressureResultContract.View view) {
    return new BloodPressureResultPresenter(repositoryManager, view);
  }
}
