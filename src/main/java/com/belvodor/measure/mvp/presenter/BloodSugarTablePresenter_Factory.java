/*
 * Constructs BloodSugarTablePresenter objects that receive an IRepositoryManager and a
 * BloodSugarTableContract.View. Two providers captured at construction are consulted only when
 * get() runs, via provideInstance, which feeds one value from each to the presenter constructor.
 * create builds the factory from providers, and newBloodSugarTablePresenter is the shortcut that
 * takes values.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarTableContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodSugarTablePresenter_Factory implements Factory<BloodSugarTablePresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Its get() result becomes the constructor's second argument, after the repository manager.
   */
  private final Provider<BloodSugarTableContract.View> viewProvider;

  public BloodSugarTablePresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarTableContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodSugarTablePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarTablePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarTableContract.View> viewProvider) {
    // Each call yields a distinct presenter; this class keeps no field for it, so reuse is up to
    // whoever calls get().
    return new BloodSugarTablePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodSugarTablePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarTableContract.View> viewProvider) {
    return new BloodSugarTablePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarTablePresenter newBloodSugarTablePresenter(
      IRepositoryManager repositoryManager, BloodSugarTableContract.View view) {
    return new BloodSugarTablePresenter(repositoryManager, view);
  }
}
