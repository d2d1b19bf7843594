/*
 * Provides OrderCenterPresenter instances to Dagger from a repository manager provider and an
 * order center view provider. The providers stay unresolved until get, which delegates to
 * provideInstance to fetch both and construct the presenter. No presenter is cached, so each get
 * gives a new one.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.OrderCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCenterPresenter_Factory implements Factory<OrderCenterPresenter> {
  /**
   * Its value is requested on every get call, not when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<OrderCenterContract.View> viewProvider;

  public OrderCenterPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<OrderCenterContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderCenterPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static OrderCenterPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<OrderCenterContract.View> viewProvider) {
    // Resolution order is manager then view, the same as the constructor's parameter order.
    return new OrderCenterPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static OrderCenterPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<OrderCenterContract.View> viewProvider) {
    // Stores the providers without resolving them.
    return new OrderCenterPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Direct construction from ready instances, used when no providers are involved.
   */
  public static OrderCenterPresenter newOrderCenterPresenter(
      IRepositoryManager repositoryManager, OrderCenterContract.View rootView) {
    return new OrderCenterPresenter(repositoryManager, rootView);
  }
}
