/*
 * Turns a provider of IRepositoryManager and a provider of BloodSugarInputContract.View into
 * BloodSugarInputPresenter instances. Callers either obtain a factory through create and call
 * get(), or call the static newBloodSugarInputPresenter with concrete values. Both paths end in
 * the same two-argument constructor.
 */
package com.belvodor.measure.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarInputContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodSugarInputPresenter_Factory implements Factory<BloodSugarInputPresenter> {
  /**
   * Resolved lazily: get() is the only place this provider and the view provider are read, with
   * this one read first.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<BloodSugarInputContract.View> viewProvider;

  public BloodSugarInputPresenter_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarInputContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BloodSugarInputPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarInputPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarInputContract.View> viewProvider) {
    // Runs the constructor on each invocation; nothing is memoised, so repeated get() calls never
    // return the same presenter object.
    return new BloodSugarInputPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static BloodSugarInputPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<BloodSugarInputContract.View> viewProvider) {
    return new BloodSugarInputPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  public static BloodSugarInputPresenter newBloodSugarInputPresenter(
      IRepositoryManager repositoryManager, BloodSugarInputContract.View view) {
    return new BloodSugarInputPresenter(repositoryManager, view);
  }
}
