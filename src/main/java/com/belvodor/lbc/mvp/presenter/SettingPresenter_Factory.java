/*
 * Creates SettingPresenter objects, each from a repository manager and a SettingContract view.
 * get() defers to the static provideInstance, which asks both stored providers for a value on each
 * call and hands the results to the presenter constructor. create wraps the providers without
 * querying them, and newSettingPresenter bypasses providers entirely.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<SettingContract.View> viewProvider;

  public SettingPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<SettingContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SettingPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static SettingPresenter provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<SettingContract.View> viewProvider) {
    // Each call constructs a new presenter, so two get() calls never return the same object from
    // this method.
    return new SettingPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static SettingPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<SettingContract.View> viewProvider) {
    return new SettingPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static SettingPresenter newSettingPresenter(IRepositoryManager repositoryManager,
      SettingContract.View view) {
    return new SettingPresenter(repositoryManager, view);
  }
}
