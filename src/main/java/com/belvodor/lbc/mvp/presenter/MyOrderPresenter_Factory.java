/*
 * Builds MyOrderPresenter instances for Dagger from a repository manager provider and an order
 * list view provider. Providers are stored unresolved and are resolved only inside
 * provideInstance, which get calls. Each get returns a separate presenter, since none is kept.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MyOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  /**
   * Resolved anew on every get call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<MyOrderContract.View> viewProvider;

  public MyOrderPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MyOrderContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyOrderPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static MyOrderPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MyOrderContract.View> viewProvider) {
    // Both dependencies are fetched here, the manager ahead of the view, matching constructor
    // order.
    return new MyOrderPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static MyOrderPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MyOrderContract.View> viewProvider) {
    // Captures the providers; no presenter exists until get is called.
    return new MyOrderPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Constructs the presenter directly for callers holding both dependencies.
   */
  public static MyOrderPresenter newMyOrderPresenter(
      IRepositoryManager repositoryManager, MyOrderContract.View rootView) {
    return new MyOrderPresenter(repositoryManager, rootView);
  }
}
