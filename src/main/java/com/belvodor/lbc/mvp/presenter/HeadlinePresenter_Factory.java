/*
 * Produces HeadlinePresenter instances for Dagger from a repository manager provider and a
 * headline view provider. The constructor and create just keep the providers. Each get passes them
 * to provideInstance, which resolves both and calls the presenter constructor, so a new presenter
 * is created every time.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.HeadlineContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadlinePresenter_Factory implements Factory<HeadlinePresenter> {
  /**
   * Not resolved until a presenter is requested; each request asks it afresh.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<HeadlineContract.View> viewProvider;

  public HeadlinePresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HeadlineContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HeadlinePresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static HeadlinePresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HeadlineContract.View> viewProvider) {
    // The manager is fetched before the view, the same order as the constructor's parameters.
    return new HeadlinePresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static HeadlinePresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<HeadlineContract.View> viewProvider) {
    // Resolves nothing, only captures the two providers for later get calls.
    return new HeadlinePresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Builds the presenter straight from objects the caller already has.
   */
  public static HeadlinePresenter newHeadlinePresenter(
      IRepositoryManager repositoryManager, HeadlineContract.View rootView) {
    return new HeadlinePresenter(repositoryManager, rootView);
  }
}
