/*
 * Supplies BloodSugarResultPresenter instances built from an IRepositoryManager and a
 * BloodSugarResultContract.View. The factory holds two providers, set once by its constructor or
 * by create. get() passes them to the static provideInstance, which resolves each and constructs
 * the presenter, and newBloodSugarResultPresenter performs the same construction when the caller
 * already owns both objects.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodSugarResultPresenter_Factory implements Factory<BloodSugarResultPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<BloodSugarResultContract.View> viewProvider;

  public BloodSugarResultPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarResultContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodSugarResultPresenter get() {
    // Delegates rather than constructing here, so the instance path and the static provider path
    // share one construction line.
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarResultPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarResultContract.View> viewProvider) {
    // The repository manager is obtained before the view; any exception thrown by either provider
    // propagates out of get() unchanged.
    return new BloodSugarResultPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodSugarResultPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarResultContract.View> viewProvider) {
    return new BloodSugarResultPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarResultPresenter newBloodSugarResultPresenter(
      IRepositoryManager repositoryManager, BloodSugarResultContract.View view) {
    return new BloodSugarResultPresenter(repositoryManager, view);
  }
}
