/*
 * Injects a HealthMonitorActivity with a HealthChartPresenter. The component stores the
 * AppComponent and view as plain fields rather than providers. It builds a new presenter inside
 * every injection, asking the AppComponent for the repository manager at that moment. The Builder
 * still requires both values to be set before build().
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.measure.mvp.contract.HealthChartContract;
import com.belvodor.measure.mvp.presenter.HealthChartPresenter;
import com.belvodor.measure.mvp.ui.history.activity.HealthMonitorActivity;

import dagger.internal.Preconditions;

public final class DaggerHealthChartComponent implements HealthChartComponent {
  private AppComponent appComponent;

  private HealthChartContract.View view;

  private DaggerHealthChartComponent(Builder builder) {
    initialize(builder);
  }

  public static HealthChartComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter per call, so two inject calls give two different presenters. A null
   * repository manager raises NullPointerException with this message.
   */
  private HealthChartPresenter getHealthChartPresenter() {
    return new HealthChartPresenter(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"),
        view);
  }

  /**
   * Copies the Builder's values; build() has already made sure neither is null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(HealthMonitorActivity activity) {
    injectHealthMonitorActivity(activity);
  }

  private HealthMonitorActivity injectHealthMonitorActivity(HealthMonitorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHealthChartPresenter());
    return instance;
  }

  private static final class Builder implements HealthChartComponent.Builder {
    private AppComponent appComponent;

    private HealthChartContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HealthChartContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HealthChartComponent build() {
      // Fails with IllegalStateException when a setter was never called; passing null to a setter
      // fails earlier.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HealthChartContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthChartComponent(this);
    }
  }
}
