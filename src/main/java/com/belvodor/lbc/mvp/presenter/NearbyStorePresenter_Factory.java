/*
 * Supplies NearbyStorePresenter instances to Dagger from a repository manager provider and a
 * nearby store view provider. The constructor and create keep the providers unresolved. Each get
 * resolves them through provideInstance and calls the presenter constructor, so a new presenter is
 * produced every time.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.NearbyStoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyStorePresenter_Factory implements Factory<NearbyStorePresenter> {
  /**
   * Held as a provider so the manager is fetched at each get, not once.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<NearbyStoreContract.View> viewProvider;

  public NearbyStorePresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<NearbyStoreContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NearbyStorePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static NearbyStorePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<NearbyStoreContract.View> viewProvider) {
    // The manager is resolved first and the view second, matching the constructor's parameters.
    return new NearbyStorePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static NearbyStorePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<NearbyStoreContract.View> viewProvider) {
    // Only wraps the two providers; resolution is left to get.
    return new NearbyStorePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Builds the presenter straight from instances the caller already has, without providers.
   */
  public static NearbyStorePresenter newNearbyStorePresenter(
      IRepositoryManager repositoryManager, NearbyStoreContract.View rootView) {
    return new NearbyStorePresenter(repositoryManager, rootView);
  }
}
