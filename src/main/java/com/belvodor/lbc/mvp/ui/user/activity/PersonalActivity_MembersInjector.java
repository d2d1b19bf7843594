/*
 * Supplies a PersonalActivity with its presenter. Each injectMembers call asks the stored provider
 * for a PersonalPresenter and stores it through the base activity injector. create is a static
 * shortcut for the constructor.
 */
package com.belvodor.lbc.mvp.ui.user.activity;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.lbc.mvp.presenter.PersonalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<PersonalPresenter> mPresenterProvider;

  public PersonalActivity_MembersInjector(Provider<PersonalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PersonalPresenter> mPresenterProvider) {
    return new PersonalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
