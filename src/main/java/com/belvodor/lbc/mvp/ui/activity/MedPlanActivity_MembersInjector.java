/*
 * Supplies a MedPlanActivity with its presenter after the activity is constructed, resolving the
 * presenter provider only at injection time and storing the result through the shared
 * base-activity injector.
 */
package com.belvodor.lbc.mvp.ui.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.MedPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedPlanActivity_MembersInjector
    implements MembersInjector<MedPlanActivity> {
  private final Provider<MedPlanPresenter> mPresenterProvider;

  public MedPlanActivity_MembersInjector(Provider<MedPlanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MedPlanActivity> create(
      Provider<MedPlanPresenter> mPresenterProvider) {
    return new MedPlanActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter is fetched from the provider on every call, so injecting twice assigns whatever
   * the provider returns the second time.
   */
  @Override
  public void injectMembers(MedPlanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
