/*
 * Gives a BloodSugarFragment its BloodSugarPresenter. builder() returns a Builder that needs an
 * AppComponent and a BloodSugarContract.View before build() will create the component. The
 * component's initialize links a repository provider and a view provider into a memoized presenter
 * provider. Injection reads that provider and passes the result to
 * BaseFragment_MembersInjector.injectMPresenter; the presenter is created lazily on the first
 * inject and then shared by later ones on this component.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.BloodSugarContract;
import com.belvodor.measure.mvp.presenter.BloodSugarPresenter;
import com.belvodor.measure.mvp.presenter.BloodSugarPresenter_Factory;
import com.belvodor.measure.mvp.ui.last.BloodSugarFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBloodSugarComponent implements BloodSugarComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BloodSugarContract.View> viewProvider;

  private Provider<BloodSugarPresenter> bloodSugarPresenterProvider;

  private DaggerBloodSugarComponent(Builder builder) {
    initialize(builder);
  }

  public static BloodSugarComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // InstanceFactory returns the exact view object held by the Builder on every get(); the view
    // cannot be null because build() checked it.
    this.viewProvider = InstanceFactory.create(builder.view);

    // Order matters: this line reads both providers set above. DoubleCheck caches the first
    // presenter, so injecting two fragments here gives them one shared instance.
    this.bloodSugarPresenterProvider =
        DoubleCheck.provider(
            BloodSugarPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(BloodSugarFragment fragment) {
    injectBloodSugarFragment(fragment);
  }

  /**
   * Returns the same instance it was given; inject ignores that return value.
   */
  private BloodSugarFragment injectBloodSugarFragment(BloodSugarFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, bloodSugarPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BloodSugarComponent.Builder {
    private AppComponent appComponent;

    private BloodSugarContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException; calling the setter again replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BloodSugarContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BloodSugarComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BloodSugarContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBloodSugarComponent(this);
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
