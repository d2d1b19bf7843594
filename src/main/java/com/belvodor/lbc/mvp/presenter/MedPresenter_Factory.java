/*
 * Produces MedPresenter instances for Dagger from a repository manager provider and a med view
 * provider. The providers are stored by the constructor or create. Each get resolves them through
 * provideInstance and builds a new presenter.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedPresenter_Factory implements Factory<MedPresenter> {
  /**
   * Kept unresolved; each get asks it for a value.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<MedContract.View> viewProvider;

  public MedPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MedContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MedPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static MedPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MedContract.View> viewProvider) {
    // Manager first, view second, as the constructor's parameters require.
    return new MedPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static MedPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MedContract.View> viewProvider) {
    // Only wraps the providers; resolution waits for get.
    return new MedPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Constructs the presenter from ready instances, with no providers involved.
   */
  public static MedPresenter newMedPresenter(
      IRepositoryManager repositoryManager, MedContract.View rootView) {
    return new MedPresenter(repositoryManager, rootView);
  }
}
