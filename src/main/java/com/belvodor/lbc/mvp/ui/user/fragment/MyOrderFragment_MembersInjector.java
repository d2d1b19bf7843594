/*
 * Gives a MyOrderFragment its MyOrderPresenter. The provider passed to create or the constructor
 * is asked once per injectMembers call, and the result is stored through the shared base-fragment
 * injector.
 */
package com.belvodor.lbc.mvp.ui.user.fragment;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.lbc.mvp.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector
    implements MembersInjector<MyOrderFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyOrderFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderFragment> create(Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    // A new get() happens on every injection, so whether two fragments share a presenter depends
    // only on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
