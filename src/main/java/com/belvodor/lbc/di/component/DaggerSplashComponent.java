/*
 * Connects a SplashActivity to its presenter. The Builder collects an AppComponent and a
 * SplashContract.View, initialize turns them into providers, and inject takes the presenter from
 * the cached provider and passes it to BaseActivity_MembersInjector. Building needs both inputs
 * set, and inject can only run on a built component. The AppComponent is asked for its repository
 * manager only when the presenter is first created, not at build time.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.SplashContract;
import com.belvodor.lbc.mvp.presenter.SplashPresenter;
import com.belvodor.lbc.mvp.presenter.SplashPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One SplashPresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SplashContract.View> viewProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The two input providers must exist before SplashPresenter_Factory.create receives them.
   * DoubleCheck makes the first get build the presenter, and every later get returns that same
   * object.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.splashPresenterProvider =
        DoubleCheck.provider(SplashPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * A second inject call, even on another activity, receives the same presenter as the first.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SplashComponent.Builder {
    private AppComponent appComponent;

    private SplashContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SplashContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SplashComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called. appComponent is tested first, so builder().build() with nothing set names
      // AppComponent in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SplashContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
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
