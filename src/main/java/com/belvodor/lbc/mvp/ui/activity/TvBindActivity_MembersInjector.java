/*
 * Injects TvBindActivity's presenter after construction: the presenter comes from its provider
 * when injectMembers runs and is assigned through the base-activity injector that owns the field.
 */
package com.belvodor.lbc.mvp.ui.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.TvBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvBindActivity_MembersInjector
    implements MembersInjector<TvBindActivity> {
  private final Provider<TvBindPresenter> mPresenterProvider;

  public TvBindActivity_MembersInjector(Provider<TvBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TvBindActivity> create(
      Provider<TvBindPresenter> mPresenterProvider) {
    return new TvBindActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Only the inherited presenter field is set; the provider is resolved afresh on each injection.
   */
  @Override
  public void injectMembers(TvBindActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
