/*
 * Supplies UricAcidResultPresenter objects, each built from an IRepositoryManager and a
 * UricAcidResultContract.View. The factory stores two providers at construction, and get() passes
 * them to the static provideInstance, which pulls one value from each and invokes the constructor.
 * create wraps providers into a new factory, and newUricAcidResultPresenter is the path for
 * callers that already have both values.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UricAcidResultPresenter_Factory implements Factory<UricAcidResultPresenter> {
  /**
   * Not read in the constructor; its first use is inside provideInstance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<UricAcidResultContract.View> viewProvider;

  public UricAcidResultPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidResultContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UricAcidResultPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static UricAcidResultPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidResultContract.View> viewProvider) {
    // Exceptions from either provider's get() reach the caller of get() directly, as no handling
    // happens here.
    return new UricAcidResultPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static UricAcidResultPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<UricAcidResultContract.View> viewProvider) {
    return new UricAcidResultPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static UricAcidResultPresenter newUricAcidResultPresenter(
      IRepositoryManager repositoryManager, UricAcidResultContract.View view) {
    return new UricAcidResultPresenter(repositoryManager, view);
  }
}
