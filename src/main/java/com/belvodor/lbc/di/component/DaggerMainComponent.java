/*
 * Connects a MainActivity to its MainPresenter. A Builder receives the AppComponent and the
 * MainContract.View, and build() refuses to proceed unless both are present. initialize() turns
 * them into providers, and inject() obtains the presenter and sets it on the activity.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MainContract;
import com.belvodor.lbc.mvp.presenter.MainPresenter;
import com.belvodor.lbc.mvp.presenter.MainPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MainContract.View> viewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The view provider returns the same object that was passed to the Builder each time. Both
   * providers must be assigned before the presenter factory, which takes them as arguments.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // Because of DoubleCheck, repeated get() calls on this provider yield one MainPresenter per
    // component. A new component is needed to get a fresh presenter.
    this.mainPresenterProvider =
        DoubleCheck.provider(MainPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Calling get() here is what first constructs the presenter. A component that never injects
   * never builds one.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MainComponent.Builder {
    private AppComponent appComponent;

    private MainContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MainContract.View view) {
      // A null view fails immediately with a NullPointerException instead of surfacing later in
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MainContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * No caching: each call asks AppComponent again, and a null result is rejected.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
