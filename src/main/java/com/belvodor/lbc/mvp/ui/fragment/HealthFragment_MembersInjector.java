/*
 * Supplies a HealthFragment's presenter. The stored Provider<HealthPresenter> is asked for a
 * presenter on each injectMembers call, and the result goes, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter. create and the constructor differ only in how the
 * injector is obtained.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.lbc.mvp.presenter.HealthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFragment_MembersInjector implements MembersInjector<HealthFragment> {
  private final Provider<HealthPresenter> mPresenterProvider;

  public HealthFragment_MembersInjector(Provider<HealthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthFragment> create(
      Provider<HealthPresenter> mPresenterProvider) {
    return new HealthFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HealthFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
