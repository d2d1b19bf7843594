/*
 * Supplies an EvaluateActivity with its presenter. On each injectMembers call the provider given
 * at construction is asked for an EvaluatePresenter, and the result is stored through the base
 * activity injector. create is a static shortcut for the constructor.
 */
package com.belvodor.lbc.mvp.ui.user.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.EvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvaluateActivity_MembersInjector implements MembersInjector<EvaluateActivity> {
  private final Provider<EvaluatePresenter> mPresenterProvider;

  public EvaluateActivity_MembersInjector(Provider<EvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateActivity> create(
      Provider<EvaluatePresenter> mPresenterProvider) {
    return new EvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
