/*
 * Builds WebPresenter instances for Dagger from two providers, one for the repository manager and
 * one for the web view contract. The factory instance resolves both providers lazily on each
 * get(), and the static helpers let callers build a presenter from providers or from
 * already-resolved dependencies.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.WebContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<WebContract.View> viewProvider;

  public WebPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WebContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each call resolves both providers and constructs a new WebPresenter, so repeated calls never
   * return the same presenter object from this factory.
   */
  @Override
  public WebPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  /**
   * Calls get() on the repository provider before the view provider, so any failure in the first
   * stops the second from being resolved.
   */
  public static WebPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WebContract.View> viewProvider) {
    return new WebPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static WebPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<WebContract.View> viewProvider) {
    return new WebPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Bypasses providers entirely for callers that already hold both dependencies.
   */
  public static WebPresenter newWebPresenter(IRepositoryManager repositoryManager,
      WebContract.View view) {
    return new WebPresenter(repositoryManager, view);
  }
}
