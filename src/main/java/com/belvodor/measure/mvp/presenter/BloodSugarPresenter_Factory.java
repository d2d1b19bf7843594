/*
 * Creates BloodSugarPresenter objects from an IRepositoryManager and a BloodSugarContract.View. An
 * instance keeps both providers, and get() hands them to provideInstance, which asks each for a
 * value and passes the pair, repository manager first, into the constructor. The static create and
 * newBloodSugarPresenter methods give the provider-based and value-based entry points.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodSugarPresenter_Factory implements Factory<BloodSugarPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Final like its sibling field, so the view source chosen at creation cannot be swapped later.
   */
  private final Provider<BloodSugarContract.View> viewProvider;

  public BloodSugarPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodSugarPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarContract.View> viewProvider) {
    return new BloodSugarPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodSugarPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarContract.View> viewProvider) {
    return new BloodSugarPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarPresenter newBloodSugarPresenter(IRepositoryManager repositoryManager,
      BloodSugarContract.View view) {
    // Makes the same constructor call as provideInstance, without the provider lookups.
    return new BloodSugarPresenter(repositoryManager, view);
  }
}
