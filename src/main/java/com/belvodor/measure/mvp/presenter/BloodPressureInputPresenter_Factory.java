/*
 * Builds a BloodPressureInputPresenter from an IRepositoryManager and a
 * BloodPressureInputContract.View. An instance stores two providers, and on each get() it pulls
 * one value from each and passes them to the constructor. The static
 * newBloodPressureInputPresenter takes ready values instead, and create wraps providers into a
 * factory.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPressureInputContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodPressureInputPresenter_Factory implements Factory<BloodPressureInputPresenter> {
  /**
   * Queried once per get(), before the view provider, because Java evaluates constructor arguments
   * left to right.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<BloodPressureInputContract.View> viewProvider;

  public BloodPressureInputPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPressureInputContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodPressureInputPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodPressureInputPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPressureInputContract.View> viewProvider) {
    // Every call runs the constructor, so two get() calls yield two distinct presenters.
    return new BloodPressureInputPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodPressureInputPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodPressureInputContract.View> viewProvider) {
    return new BloodPressureInputPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodPressureInputPresenter newBloodPressureInputPresenter(
      IRepositoryManager repositoryManager, BloodPressureInputContract.View view) {
    return new BloodPressureInputPresenter(repositoryManager, view);
  }
}
