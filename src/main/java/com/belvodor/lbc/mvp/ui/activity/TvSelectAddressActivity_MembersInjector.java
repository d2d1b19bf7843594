/*
 * Supplies TvSelectAddressActivity with its presenter after construction, resolving the provider
 * at injection time and delegating the field assignment to the base-activity injector.
 */
package com.belvodor.lbc.mvp.ui.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.TvSelectAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvSelectAddressActivity_MembersInjector
    implements MembersInjector<TvSelectAddressActivity> {
  private final Provider<TvSelectAddressPresenter> mPresenterProvider;

  public TvSelectAddressActivity_MembersInjector(
      Provider<TvSelectAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TvSelectAddressActivity> create(
      Provider<TvSelectAddressPresenter> mPresenterProvider) {
    return new TvSelectAddressActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Resolves the provider on every call and passes the result to the base injector; no other field
   * of this activity is injected.
   */
  @Override
  public void injectMembers(TvSelectAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
