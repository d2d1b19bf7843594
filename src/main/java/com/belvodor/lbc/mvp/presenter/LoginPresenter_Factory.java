/*
 * Provides LoginPresenter instances to Dagger from a repository manager provider and a login view
 * provider. The providers are held unresolved, and each get resolves them through provideInstance
 * before calling the presenter constructor. Nothing is cached, so repeated get calls give separate
 * presenters.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Resolved anew on every get rather than once.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<LoginContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<LoginContract.View> viewProvider) {
    // Both dependencies are fetched now, manager first and view second, in constructor order.
    return new LoginPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<LoginContract.View> viewProvider) {
    // Wraps the providers without resolving either of them.
    return new LoginPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Builds the presenter from instances the caller already holds, with no providers used.
   */
  public static LoginPresenter newLoginPresenter(
      IRepositoryManager repositoryManager, LoginContract.View rootView) {
    return new LoginPresenter(repositoryManager, rootView);
  }
}
