/*
 * Assigns a TvBindDeviceDetailActivity its presenter after construction, taking it from the
 * provider only when injectMembers runs and writing it through the base-activity injector that
 * holds the presenter field.
 */
package com.belvodor.lbc.mvp.ui.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.TvBindDeviceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvBindDeviceDetailActivity_MembersInjector
    implements MembersInjector<TvBindDeviceDetailActivity> {
  private final Provider<TvBindDeviceDetailPresenter> mPresenterProvider;

  public TvBindDeviceDetailActivity_MembersInjector(
      Provider<TvBindDeviceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TvBindDeviceDetailActivity> create(
      Provider<TvBindDeviceDetailPresenter> mPresenterProvider) {
    return new TvBindDeviceDetailActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter field lives in the base activity, so its injector does the assignment; no field
   * of this subclass is touched.
   */
  @Override
  public void injectMembers(TvBindDeviceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
