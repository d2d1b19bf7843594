/*
 * Creates BloodPressurePresenter objects, each wired to an IRepositoryManager and a
 * BloodPresureContract.View. get() delegates to the static provideInstance, which draws one value
 * from each stored provider and calls the constructor. create is the static way to obtain the
 * factory, and newBloodPressurePresenter skips providers when the caller already holds both
 * values.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPresureContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodPressurePresenter_Factory implements Factory<BloodPressurePresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Read after repositoryManagerProvider on every get(), since the constructor's first argument is
   * evaluated first.
   */
  private final Provider<BloodPresureContract.View> viewProvider;

  public BloodPressurePresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPresureContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodPressurePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodPressurePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPresureContract.View> viewProvider) {
    // Each call constructs a new presenter and keeps no reference to it, so any reuse must come
    // from the caller.
    return new BloodPressurePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodPressurePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPresureContract.View> viewProvider) {
    return new BloodPressurePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodPressurePresenter newBloodPressurePresenter(
      IRepositoryManager repositoryManager, BloodPresureContract.View view) {
    return new BloodPressurePresenter(repositoryManager, view);
  }
}
