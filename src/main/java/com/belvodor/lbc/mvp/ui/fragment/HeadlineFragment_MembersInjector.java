/*
 * Injects a HeadlineFragment's presenter. The constructor or create stores a
 * Provider<HeadlinePresenter>, and injectMembers pulls one presenter from it per call and passes
 * it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter. No other state is kept,
 * so one injector can serve many fragments.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.lbc.mvp.presenter.HeadlinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadlineFragment_MembersInjector implements MembersInjector<HeadlineFragment> {
  private final Provider<HeadlinePresenter> mPresenterProvider;

  public HeadlineFragment_MembersInjector(Provider<HeadlinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeadlineFragment> create(
      Provider<HeadlinePresenter> mPresenterProvider) {
    return new HeadlineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadlineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
