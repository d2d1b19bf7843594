/*
 * Dagger members injector for BaseEbVbActivity. Each injectMembers call takes one presenter from
 * the supplied Provider and hands it to BaseActivity_MembersInjector, which writes the presenter
 * field declared on the base activity. The ViewBinding type parameter only narrows the target type
 * and plays no part in injection.
 */
package com.belvodor.hh.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseEbVbActivity_MembersInjector<T extends IPresenter<?>, VB extends ViewBinding> implements MembersInjector<BaseEbVbActivity<T, VB>> {
  private final Provider<T> mPresenterProvider;

  public BaseEbVbActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IPresenter<?>, VB extends ViewBinding> MembersInjector<BaseEbVbActivity<T, VB>> create(
      Provider<T> mPresenterProvider) {
    return new BaseEbVbActivity_MembersInjector<T,VB>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseEbVbActivity<T, VB> instance) {
    // Calls get() once per injection, so whether each activity gets a new presenter or a shared
    // one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
