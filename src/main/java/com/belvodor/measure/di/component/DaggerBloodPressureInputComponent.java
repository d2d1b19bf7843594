/*
 * Implements BloodPressureInputComponent. The Builder collects a non-null view and AppComponent
 * and refuses to build without both. initialize chains them into providers feeding the presenter
 * factory. inject then puts the presenter into the dialog through the base dialog-fragment
 * injector.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseDialogFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPressureInputContract;
import com.belvodor.measure.mvp.presenter.BloodPressureInputPresenter;
import com.belvodor.measure.mvp.presenter.BloodPressureInputPresenter_Factory;
import com.belvodor.measure.mvp.ui.input.BloodPressureInputDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodPressureInputComponent implements BloodPressureInputComponent {
  /**
   * Returns the same view instance given to the builder on every call.
   */
  private Provider<BloodPressureInputContract.View> viewProvider;

  /**
   * Reaches AppComponent's repository manager on each get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the presenter is created on the first get and reused for every
   * later injection through this component.
   */
  private Provider<BloodPressureInputPresenter> bloodPressureInputPresenterProvider;

  private DaggerBloodPressureInputComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodPressureInputComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // The repository and view providers must exist before this line, because the factory captures
    // them here.
    this.bloodPressureInputPresenterProvider =
        DoubleCheck.provider(
            BloodPressureInputPresenter_Factory.create(
                repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodPressureInputDialog activity) {
    injectBloodPressureInputDialog(activity);
  }

  private BloodPressureInputDialog injectBloodPressureInputDialog(
      BloodPressureInputDialog instance) {
    // The first call here is what actually constructs the presenter.
    BaseDialogFragment_MembersInjector.injectMPresenter(
        instance, bloodPressureInputPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BloodPressureInputComponent.Builder {
    private BloodPressureInputContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BloodPressureInputContract.View view) {
      // A null argument fails here immediately rather than later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BloodPressureInputComponent build() {
      // AppComponent is checked before view, so when both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodPressureInputContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodPressureInputComponent(this);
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
