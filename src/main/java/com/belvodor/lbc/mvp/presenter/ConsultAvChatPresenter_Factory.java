/*
 * Builds ConsultAvChatPresenter objects for Dagger from two providers, one for the repository
 * manager and one for the consult chat view. create only stores the providers. Each later get
 * resolves both through provideInstance and constructs a new presenter, so nothing is cached here.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.ConsultAvChatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultAvChatPresenter_Factory implements Factory<ConsultAvChatPresenter> {
  /**
   * Held unresolved; it is asked again on every get call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<ConsultAvChatContract.View> viewProvider;

  public ConsultAvChatPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ConsultAvChatContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ConsultAvChatPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static ConsultAvChatPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ConsultAvChatContract.View> viewProvider) {
    // The repository manager is resolved first and passed first, matching the presenter
    // constructor's parameter order.
    return new ConsultAvChatPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static ConsultAvChatPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<ConsultAvChatContract.View> viewProvider) {
    // No provider is touched here, so the bindings may still be incomplete when this runs.
    return new ConsultAvChatPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * For callers that already hold both instances, this builds the presenter with no providers
   * involved.
   */
  public static ConsultAvChatPresenter newConsultAvChatPresenter(
      IRepositoryManager repositoryManager, ConsultAvChatContract.View rootView) {
    return new ConsultAvChatPresenter(repositoryManager, rootView);
  }
}
