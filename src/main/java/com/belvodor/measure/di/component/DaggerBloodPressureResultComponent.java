/*
 * Implements BloodPressureResultComponent. The Builder requires a non-null view and AppComponent.
 * initialize wraps them as providers for the presenter factory, and inject hands the resulting
 * presenter to the activity through the base-activity injector.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPressureResultContract;
import com.belvodor.measure.mvp.presenter.BloodPressureResultPresenter;
import com.belvodor.measure.mvp.presenter.BloodPressureResultPresenter_Factory;
import com.belvodor.measure.mvp.ui.result.activity.BloodPressureResultActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodPressureResultComponent implements BloodPressureResultComponent {
  /**
   * Always yields the view instance given to the builder.
   */
  private Provider<BloodPressureResultContract.View> viewProvider;

  /**
   * Defers to AppComponent for the repository manager at each get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck keeps one presenter per component instance, built lazily on first use.
   */
  private Provider<BloodPressureResultPresenter> bloodPressureResultPresenterProvider;

  private DaggerBloodPressureResultComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodPressureResultComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter factory captures the two providers, so they must be assigned first.
    this.bloodPressureResultPresenterProvider =
        DoubleCheck.provider(
            BloodPressureResultPresenter_Factory.create(
                repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodPressureResultActivity activity) {
    injectBloodPressureResultActivity(activity);
  }

  private BloodPressureResultActivity injectBloodPressureResultActivity(
      BloodPressureResultActivity instance) {
    // The first injection triggers presenter construction, and later injections on this component
    // receive the same object.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, bloodPressureResultPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BloodPressureResultComponent.Builder {
    private BloodPressureResultContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BloodPressureResultContract.View view) {
      // Rejects null at once with checkNotNull.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BloodPressureResultComponent build() {
      // Missing AppComponent is reported ahead of a missing view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodPressureResultContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodPressureResultComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
