/*
 * Creates MinePresenter instances for Dagger from a repository manager provider and a mine view
 * provider. create and the constructor only hold the providers. get passes them to
 * provideInstance, which resolves both and constructs a new presenter on every call.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  /**
   * Asked for its value on each get rather than at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<MineContract.View> viewProvider;

  public MinePresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MineContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static MinePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MineContract.View> viewProvider) {
    // The manager is resolved before the view, in the constructor's argument order.
    return new MinePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static MinePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MineContract.View> viewProvider) {
    // Stores providers without resolving them.
    return new MinePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Builds the presenter straight from existing instances, skipping the providers.
   */
  public static MinePresenter newMinePresenter(
      IRepositoryManager repositoryManager, MineContract.View rootView) {
    return new MinePresenter(repositoryManager, rootView);
  }
}
