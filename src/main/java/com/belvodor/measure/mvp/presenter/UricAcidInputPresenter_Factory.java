/*
 * Produces UricAcidInputPresenter objects wired to an IRepositoryManager and a
 * UricAcidInputContract.View. The instance keeps both providers, and each time get() runs,
 * provideInstance fetches one value from each and passes them to the constructor in that order.
 * create and newUricAcidInputPresenter are the static entry points, the first taking providers and
 * the second taking finished values.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidInputContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UricAcidInputPresenter_Factory implements Factory<UricAcidInputPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Set once in the constructor; being final, it stays the same provider for the factory's
   * lifetime.
   */
  private final Provider<UricAcidInputContract.View> viewProvider;

  public UricAcidInputPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidInputContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UricAcidInputPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static UricAcidInputPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidInputContract.View> viewProvider) {
    // Constructs a new presenter on every call.
    return new UricAcidInputPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static UricAcidInputPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidInputContract.View> viewProvider) {
    return new UricAcidInputPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static UricAcidInputPresenter newUricAcidInputPresenter(
      IRepositoryManager repositoryManager, UricAcidInputContract.View view) {
    return new UricAcidInputPresenter(repositoryManager, view);
  }
}
