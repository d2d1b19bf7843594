/*
 * Gives a ConsultAvChatActivity its presenter. The constructor or create keeps the presenter
 * provider, and each injectMembers call asks that provider for one presenter and passes it,
 * together with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.belvodor.lbc.mvp.ui.consult;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.ConsultAvChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultAvChatActivity_MembersInjector implements MembersInjector<ConsultAvChatActivity> {
  private final Provider<ConsultAvChatPresenter> mPresenterProvider;

  public ConsultAvChatActivity_MembersInjector(
      Provider<ConsultAvChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultAvChatActivity> create(
      Provider<ConsultAvChatPresenter> mPresenterProvider) {
    return new ConsultAvChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultAvChatActivity instance) {
    // get() runs on every call, so whether activities share a presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
