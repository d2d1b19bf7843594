/*
 * Fills the presenter field of a NearbyStoreActivity after construction, pulling the presenter
 * from its provider at injection time and handing it to the base-activity injector that owns the
 * field.
 */
package com.belvodor.lbc.mvp.ui.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.NearbyStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyStoreActivity_MembersInjector
    implements MembersInjector<NearbyStoreActivity> {
  private final Provider<NearbyStorePresenter> mPresenterProvider;

  public NearbyStoreActivity_MembersInjector(
      Provider<NearbyStorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearbyStoreActivity> create(
      Provider<NearbyStorePresenter> mPresenterProvider) {
    return new NearbyStoreActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * No other members are injected here, so only the presenter field inherited from the base
   * activity is set.
   */
  @Override
  public void injectMembers(NearbyStoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
