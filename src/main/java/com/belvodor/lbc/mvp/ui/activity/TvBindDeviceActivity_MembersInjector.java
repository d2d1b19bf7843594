/*
 * Gives a TvBindDeviceActivity its presenter once the activity exists, resolving the presenter
 * provider at injection time and storing it via the shared base-activity injector.
 */
package com.belvodor.lbc.mvp.ui.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.TvBindDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvBindDeviceActivity_MembersInjector
    implements MembersInjector<TvBindDeviceActivity> {
  private final Provider<TvBindDevicePresenter> mPresenterProvider;

  public TvBindDeviceActivity_MembersInjector(Provider<TvBindDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TvBindDeviceActivity> create(
      Provider<TvBindDevicePresenter> mPresenterProvider) {
    return new TvBindDeviceActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call pulls a presenter from the provider, so whether two injections share a presenter
   * depends on the provider's scope.
   */
  @Override
  public void injectMembers(TvBindDeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
