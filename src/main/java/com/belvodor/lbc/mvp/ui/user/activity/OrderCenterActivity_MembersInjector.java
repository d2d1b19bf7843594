/*
 * Gives an OrderCenterActivity its presenter. The provider passed to the constructor is asked for
 * an OrderCenterPresenter every time injectMembers runs, and that value is stored on the activity
 * through the base activity injector. create only wraps the constructor.
 */
package com.belvodor.lbc.mvp.ui.user.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.OrderCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCenterActivity_MembersInjector implements MembersInjector<OrderCenterActivity> {
  private final Provider<OrderCenterPresenter> mPresenterProvider;

  public OrderCenterActivity_MembersInjector(Provider<OrderCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCenterActivity> create(
      Provider<OrderCenterPresenter> mPresenterProvider) {
    return new OrderCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
