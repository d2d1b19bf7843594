/*
 * Dagger members injector for BaseEbVbFragment. Each injectMembers call takes one presenter from
 * the Provider and passes it to BaseFragment_MembersInjector, which sets the presenter field
 * declared on the base fragment. The ViewBinding type parameter only narrows the injected type.
 */
package com.belvodor.hh.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseEbVbFragment_MembersInjector<T extends IPresenter<?>, VB extends ViewBinding> implements MembersInjector<BaseEbVbFragment<T, VB>> {
  private final Provider<T> mPresenterProvider;

  public BaseEbVbFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IPresenter<?>, VB extends ViewBinding> MembersInjector<BaseEbVbFragment<T, VB>> create(
      Provider<T> mPresenterProvider) {
    return new BaseEbVbFragment_MembersInjector<T,VB>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseEbVbFragment<T, VB> instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
