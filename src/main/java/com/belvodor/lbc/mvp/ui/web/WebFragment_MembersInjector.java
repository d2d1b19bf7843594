/*
 * Gives a WebFragment its WebPresenter. A new presenter is requested from the provider on each
 * injectMembers call and handed to the shared base-fragment injector, which stores it.
 */
package com.belvodor.lbc.mvp.ui.web;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.lbc.mvp.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector
    implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> mPresenterProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> mPresenterProvider) {
    return new WebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Repeated injections call get() again, so any sharing of presenters comes from the provider's
    // own scoping.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
