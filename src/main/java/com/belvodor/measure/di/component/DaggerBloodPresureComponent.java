/*
 * Supplies a BloodPressureFragment with its presenter. A caller takes a Builder from builder(),
 * sets an AppComponent and a BloodPresureContract.View, and calls build(), which runs initialize
 * once to link three providers. Each inject call then pulls the presenter from a memoized provider
 * and hands it to BaseFragment_MembersInjector.injectMPresenter. As a result, every fragment
 * injected through one component gets the same presenter, which is built on the first injection.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodPresureContract;
import com.belvodor.measure.mvp.presenter.BloodPressurePresenter;
import com.belvodor.measure.mvp.presenter.BloodPressurePresenter_Factory;
import com.belvodor.measure.mvp.ui.last.BloodPressureFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodPresureComponent implements BloodPresureComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BloodPresureContract.View> viewProvider;

  private Provider<BloodPressurePresenter> bloodPressurePresenterProvider;

  private DaggerBloodPresureComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodPresureComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.viewProvider = InstanceFactory.create(builder.view);

    // The presenter provider wraps the two providers set just above, so this step must come after
    // them. DoubleCheck lets the factory run at most once, and later get() calls return the first
    // presenter.
    this.bloodPressurePresenterProvider =
        DoubleCheck.provider(
            BloodPressurePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodPressureFragment fragment) {
    injectBloodPressureFragment(fragment);
  }

  private BloodPressureFragment injectBloodPressureFragment(BloodPressureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, bloodPressurePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BloodPresureComponent.Builder {
    private AppComponent appComponent;

    private BloodPresureContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BloodPresureContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BloodPresureComponent build() {
      // Both setters must have been called before build; a missing one fails here with
      // IllegalStateException, while passing null to a setter fails earlier with
      // NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodPresureContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodPresureComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the AppComponent again on every call and keeps nothing; a null result raises
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
