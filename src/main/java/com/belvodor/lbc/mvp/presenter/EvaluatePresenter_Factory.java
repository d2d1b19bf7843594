/*
 * Supplies EvaluatePresenter instances to Dagger by combining a repository manager provider with
 * an evaluate view provider. The providers are stored by create or the constructor and resolved
 * only when get runs, which delegates to provideInstance. Every get returns a separate presenter.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.EvaluateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluatePresenter_Factory implements Factory<EvaluatePresenter> {
  /**
   * Stored as a provider rather than a value, so the manager is fetched at each get.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<EvaluateContract.View> viewProvider;

  public EvaluatePresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<EvaluateContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluatePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static EvaluatePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<EvaluateContract.View> viewProvider) {
    // Both providers are resolved at this moment, manager before view, in constructor argument
    // order.
    return new EvaluatePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static EvaluatePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<EvaluateContract.View> viewProvider) {
    // Wraps the providers without resolving them.
    return new EvaluatePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Direct construction from ready instances, bypassing providers.
   */
  public static EvaluatePresenter newEvaluatePresenter(
      IRepositoryManager repositoryManager, EvaluateContract.View rootView) {
    return new EvaluatePresenter(repositoryManager, rootView);
  }
}
