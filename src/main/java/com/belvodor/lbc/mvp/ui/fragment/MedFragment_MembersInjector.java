/*
 * Supplies a MedFragment's presenter. The injector keeps only a Provider<MedPresenter>; each
 * injectMembers call gets one presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.lbc.mvp.presenter.MedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedFragment_MembersInjector implements MembersInjector<MedFragment> {
  private final Provider<MedPresenter> mPresenterProvider;

  public MedFragment_MembersInjector(Provider<MedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MedFragment> create(Provider<MedPresenter> mPresenterProvider) {
    return new MedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
