/*
 * Injects a BloodSugarInputDialog with its BloodSugarInputPresenter. The Builder from builder()
 * collects an AppComponent and a BloodSugarInputContract.View, and build() refuses to run until
 * both are set. The private constructor then calls initialize to chain the repository and view
 * providers into a presenter provider memoized by DoubleCheck. inject fetches that presenter and
 * passes it to BaseDialogFragment_MembersInjector.injectMPresenter, so every dialog injected
 * through one component shares the presenter made on the first call.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseDialogFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarInputContract;
import com.belvodor.measure.mvp.presenter.BloodSugarInputPresenter;
import com.belvodor.measure.mvp.presenter.BloodSugarInputPresenter_Factory;
import com.belvodor.measure.mvp.ui.input.BloodSugarInputDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodSugarInputComponent implements BloodSugarInputComponent {
  /**
   * Passed to the presenter factory; each get() asks the AppComponent for its repository manager
   * and keeps no copy.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BloodSugarInputContract.View> viewProvider;

  private Provider<BloodSugarInputPresenter> bloodSugarInputPresenterProvider;

  private DaggerBloodSugarInputComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodSugarInputComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.viewProvider = InstanceFactory.create(builder.view);

    // Must follow the two assignments above, which it reads. The DoubleCheck wrapper means the
    // factory's presenter is built at most once for this component.
    this.bloodSugarInputPresenterProvider =
        DoubleCheck.provider(
            BloodSugarInputPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodSugarInputDialog dialog) {
    injectBloodSugarInputDialog(dialog);
  }

  private BloodSugarInputDialog injectBloodSugarInputDialog(BloodSugarInputDialog instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(
        instance, bloodSugarInputPresenterProvider.get());
    return instance;
  }

  /**
   * Private, so callers hold it only as BloodSugarInputComponent.Builder; each setter returns this
   * for chaining.
   */
  private static final class Builder implements BloodSugarInputComponent.Builder {
    private AppComponent appComponent;

    private BloodSugarInputContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BloodSugarInputContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BloodSugarInputComponent build() {
      // Checked in this order, so when neither value was set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodSugarInputContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodSugarInputComponent(this);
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
