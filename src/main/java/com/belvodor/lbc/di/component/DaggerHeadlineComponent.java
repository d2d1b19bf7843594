/*
 * Creates a HeadlinePresenter from the app component's repository manager and a view passed to the
 * builder, and injects it into HeadlineFragment through the base fragment injector. The builder
 * must receive both inputs before build; initialize wires the providers once, and each inject
 * reads the cached presenter.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.HeadlineContract;
import com.belvodor.lbc.mvp.presenter.HeadlinePresenter;
import com.belvodor.lbc.mvp.presenter.HeadlinePresenter_Factory;
import com.belvodor.lbc.mvp.ui.fragment.HeadlineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHeadlineComponent implements HeadlineComponent {
  /**
   * Through DoubleCheck the presenter is constructed on the first get and reused afterwards for
   * this component.
   */
  private Provider<HeadlinePresenter> headlinePresenterProvider;

  private Provider<HeadlineContract.View> viewProvider;

  /**
   * Calls the app component for the repository manager each time get is invoked.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private; build reaches it only once both inputs are present.
   */
  private DaggerHeadlineComponent(Builder builder) {

    initialize(builder);
  }

  public static HeadlineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory receives the two providers, so they must be assigned first.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.headlinePresenterProvider =
        DoubleCheck.provider(
            HeadlinePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(HeadlineFragment fragment) {
    injectHeadlineFragment(fragment);
  }

  private HeadlineFragment injectHeadlineFragment(HeadlineFragment instance) {
    // Uses the fragment base class injector; fragments injected through one component all receive
    // the same cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, headlinePresenterProvider.get());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null; a second call to a setter overwrites the
   * first value.
   */
  private static final class Builder implements HeadlineComponent.Builder {
    private HeadlineContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HeadlineContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HeadlineComponent build() {
      // AppComponent is checked before the view, so its name is the one reported when both are
      // unset.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            HeadlineContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadlineComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result from the app component becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
