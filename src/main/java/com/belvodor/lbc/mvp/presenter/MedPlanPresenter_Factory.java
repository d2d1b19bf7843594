/*
 * Supplies MedPlanPresenter instances to Dagger from a repository manager provider and a
 * medication plan view provider. Providers stay unresolved until get, which uses provideInstance
 * to fetch both and construct the presenter. Every get produces a new presenter, because none is
 * stored.
 */
package com.belvodor.lbc.mvp.presenter;

import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MedPlanContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedPlanPresenter_Factory implements Factory<MedPlanPresenter> {
  /**
   * Fetched again on every get call instead of once up front.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<MedPlanContract.View> viewProvider;

  public MedPlanPresenter_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MedPlanContract.View> viewProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MedPlanPresenter get() {
    return provideInstance(repositoryManagerProvider, viewProvider);
  }

  public static MedPlanPresenter provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MedPlanContract.View> viewProvider) {
    // Resolution order is manager then view, matching the presenter constructor.
    return new MedPlanPresenter(repositoryManagerProvider.get(), viewProvider.get());
  }

  public static MedPlanPresenter_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<MedPlanContract.View> viewProvider) {
    // Captures the two providers only; nothing is built or resolved here.
    return new MedPlanPresenter_Factory(repositoryManagerProvider, viewProvider);
  }

  /**
   * Builds the presenter directly when both dependencies are already at hand.
   */
  public static MedPlanPresenter newMedPlanPresenter(
      IRepositoryManager repositoryManager, MedPlanContract.View rootView) {
    return new MedPlanPresenter(repositoryManager, rootView);
  }
}
