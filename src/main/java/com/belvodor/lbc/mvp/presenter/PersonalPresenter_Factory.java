/*
 * Builds PersonalPresenter objects from a repository manager and a PersonalContract view. The
 * instance method get() and the static provideInstance share one path: both stored providers are
 * asked for a value on each call, and the two values go straight into the presenter constructor.
 * create only wraps providers, and newPersonalPresenter takes values already in hand.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.PersonalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  /**
   * Set once by the constructor and read on every get(); nothing is pulled from it before then.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<PersonalContract.View> viewProvider;

  public PersonalPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<PersonalContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static PersonalPresenter provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<PersonalContract.View> viewProvider) {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // view provider.
    return new PersonalPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static PersonalPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<PersonalContract.View> viewProvider) {
    return new PersonalPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static PersonalPresenter newPersonalPresenter(IRepositoryManager repositoryManager,
      PersonalContract.View view) {
    return new PersonalPresenter(repositoryManager, view);
  }
}
