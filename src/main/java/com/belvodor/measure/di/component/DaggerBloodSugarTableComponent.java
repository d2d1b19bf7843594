/*
 * Provides a BloodSugarTableActivity with a BloodSugarTablePresenter. A Builder from builder()
 * must be given an AppComponent and a BloodSugarTableContract.View before build() succeeds. The
 * component then links a repository-manager provider and a view provider into a presenter provider
 * wrapped by DoubleCheck. Each inject call reads that provider and passes the presenter to
 * BaseActivity_MembersInjector.injectMPresenter, so activities injected through the same component
 * share one presenter, created on the first inject.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarTableContract;
import com.belvodor.measure.mvp.presenter.BloodSugarTablePresenter;
import com.belvodor.measure.mvp.presenter.BloodSugarTablePresenter_Factory;
import com.belvodor.measure.mvp.ui.history.activity.BloodSugarTableActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodSugarTableComponent implements BloodSugarTableComponent {
  /**
   * Fetches the repository manager from the AppComponent on demand rather than at build time.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BloodSugarTableContract.View> viewProvider;

  private Provider<BloodSugarTablePresenter> bloodSugarTablePresenterProvider;

  private DaggerBloodSugarTableComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodSugarTableComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.viewProvider = InstanceFactory.create(builder.view);

    // Reads the two providers assigned above, so it has to run after them. With DoubleCheck the
    // first get() builds the presenter and every later get() returns that same one.
    this.bloodSugarTablePresenterProvider =
        DoubleCheck.provider(
            BloodSugarTablePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodSugarTableActivity activity) {
    injectBloodSugarTableActivity(activity);
  }

  /**
   * Asks the cached provider, so a second inject on this component reuses the presenter from the
   * first.
   */
  private BloodSugarTableActivity injectBloodSugarTableActivity(BloodSugarTableActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, bloodSugarTablePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BloodSugarTableComponent.Builder {
    private AppComponent appComponent;

    private BloodSugarTableContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BloodSugarTableContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BloodSugarTableComponent build() {
      // Null inputs never reach here, since the setters reject null; this only catches a setter
      // that was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodSugarTableContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodSugarTableComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
