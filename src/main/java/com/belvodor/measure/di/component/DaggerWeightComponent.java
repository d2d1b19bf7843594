/*
 * Wires a WeightPresenter into the weight fragment and the weight result activity from two inputs,
 * an AppComponent and a WeightModule, both of which the Builder requires before the component
 * exists. Each inject call builds a new presenter from the AppComponent's repository manager and
 * the module's view, then passes it to the base-class injector, so nothing is cached between
 * injections.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.measure.di.module.WeightModule;
import com.belvodor.measure.di.module.WeightModule_ProvideWeightViewFactory;
import com.belvodor.measure.mvp.presenter.WeightPresenter;
import com.belvodor.measure.mvp.presenter.WeightPresenter_Factory;
import com.belvodor.measure.mvp.ui.last.WeightFragment;
import com.belvodor.measure.mvp.ui.result.activity.WeightResultActivity;

import dagger.internal.Preconditions;

public final class DaggerWeightComponent implements WeightComponent {
  private AppComponent appComponent;

  private WeightModule weightModule;

  private DaggerWeightComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter reports to the view held by weightModule, not to the instance being injected, so
   * build the component with a module around that same fragment or activity.
   */
  private WeightPresenter getWeightPresenter() {
    // A null from appComponent.repositoryManager() fails here with a NullPointerException carrying
    // this message instead of reaching the presenter.
    return WeightPresenter_Factory.newWeightPresenter(
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"),
        WeightModule_ProvideWeightViewFactory.proxyProvideWeightView(weightModule));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.weightModule = builder.weightModule;
  }

  @Override
  public void inject(WeightFragment fragment) {
    injectWeightFragment(fragment);
  }

  @Override
  public void inject(WeightResultActivity activity) {
    injectWeightResultActivity(activity);
  }

  private WeightFragment injectWeightFragment(WeightFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWeightPresenter());
    return instance;
  }

  private WeightResultActivity injectWeightResultActivity(WeightResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWeightPresenter());
    return instance;
  }

  public static final class Builder {
    private WeightModule weightModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * weightModule is checked first, so when both inputs are missing the message names
     * WeightModule; the setters may be called in any order.
     */
    public WeightComponent build() {
      if (weightModule == null) {
        throw new IllegalStateException(WeightModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWeightComponent(this);
    }

    public Builder weightModule(WeightModule weightModule) {
      // Null is rejected as soon as it is passed, before build is reached.
      this.weightModule = Preconditions.checkNotNull(weightModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
