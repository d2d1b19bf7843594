/*
 * Builds DeviceActivatePresenter objects from an IRepositoryManager and a
 * DeviceActivateContract.View. Providers passed to create or to the constructor are stored and
 * left untouched until get(), which routes through provideInstance to obtain one value from each
 * and call the presenter constructor. newDeviceActivatePresenter does the same construction from
 * values the caller supplies directly.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.DeviceActivateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceActivatePresenter_Factory implements Factory<DeviceActivatePresenter> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<DeviceActivateContract.View> viewProvider;

  /**
   * Neither provider is invoked here, so building the factory does not depend on what the
   * providers return.
   */
  public DeviceActivatePresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceActivateContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceActivatePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static DeviceActivatePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceActivateContract.View> viewProvider) {
    // Resolves the repository manager first, then the view, and creates a fresh presenter per
    // call.
    return new DeviceActivatePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static DeviceActivatePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<DeviceActivateContract.View> viewProvider) {
    return new DeviceActivatePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static DeviceActivatePresenter newDeviceActivatePresenter(
      IRepositoryManager repositoryManager, DeviceActivateContract.View view) {
    return new DeviceActivatePresenter(repositoryManager, view);
  }
}
