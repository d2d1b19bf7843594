/*
 * Builds UricAcidPresenter instances from an IRepositoryManager and a UricAcidContract.View.
 * Providers handed to create are kept in two final fields and queried only inside provideInstance,
 * which is reached from get() and calls the constructor with one value from each.
 * newUricAcidPresenter builds the same presenter from values the caller already holds.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UricAcidPresenter_Factory implements Factory<UricAcidPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UricAcidContract.View> viewProvider;

  public UricAcidPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UricAcidPresenter get() {
    // Every get() runs provideInstance afresh, so the result is a new presenter each time, not a
    // cached one.
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static UricAcidPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidContract.View> viewProvider) {
    // The view is requested only after the repository manager has been obtained.
    return new UricAcidPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static UricAcidPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidContract.View> viewProvider) {
    return new UricAcidPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static UricAcidPresenter newUricAcidPresenter(IRepositoryManager repositoryManager,
      UricAcidContract.View view) {
    return new UricAcidPresenter(repositoryManager, view);
  }
}
