/*
 * Attaches a BloodSugarResultPresenter to a BloodSugarResultActivity. Callers start from
 * builder(), set an AppComponent and a BloodSugarResultContract.View in any order, then call
 * build(). Only build() can reach the private constructor, which calls initialize once. initialize
 * builds the presenter provider from a repository provider and a view provider and memoizes it.
 * inject forwards that presenter to BaseActivity_MembersInjector.injectMPresenter, so each
 * activity injected through this component gets the same presenter.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarResultContract;
import com.belvodor.measure.mvp.presenter.BloodSugarResultPresenter;
import com.belvodor.measure.mvp.presenter.BloodSugarResultPresenter_Factory;
import com.belvodor.measure.mvp.ui.result.activity.BloodSugarResultActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodSugarResultComponent implements BloodSugarResultComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BloodSugarResultContract.View> viewProvider;

  private Provider<BloodSugarResultPresenter> bloodSugarResultPresenterProvider;

  /**
   * Runs only through Builder.build, after both inputs have been checked for null.
   */
  private DaggerBloodSugarResultComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodSugarResultComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Every get() yields the view object stored in the Builder, not a new one.
    this.viewProvider = InstanceFactory.create(builder.view);

    // Built last because it takes both providers above. DoubleCheck runs the factory on the first
    // get() only, so the presenter is not created until the first inject.
    this.bloodSugarResultPresenterProvider =
        DoubleCheck.provider(
            BloodSugarResultPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodSugarResultActivity activity) {
    injectBloodSugarResultActivity(activity);
  }

  private BloodSugarResultActivity injectBloodSugarResultActivity(
      BloodSugarResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, bloodSugarResultPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BloodSugarResultComponent.Builder {
    private AppComponent appComponent;

    private BloodSugarResultContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BloodSugarResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BloodSugarResultComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodSugarResultContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodSugarResultComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Called anew on each get(); a null repository manager from the AppComponent raises
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
