/*
 * Supplies a LoginActivity with its LoginPresenter. The Builder gathers the AppComponent and the
 * LoginContract.View, and build() checks that both were given. initialize() wraps them in
 * providers, and inject() resolves the presenter and writes it into the activity through the
 * activity base class's members injector.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.LoginContract;
import com.belvodor.lbc.mvp.presenter.LoginPresenter;
import com.belvodor.lbc.mvp.presenter.LoginPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginContract.View> viewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. The presenter factory is created last because it is handed the
   * repository and view providers already stored in the fields above.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // DoubleCheck memoizes the factory, giving one LoginPresenter per component instance. It is
    // built on the first request and returned unchanged on each later one.
    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The presenter is created lazily here on the first injection, not when the component is
    // built.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements LoginComponent.Builder {
    private AppComponent appComponent;

    private LoginContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LoginContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Example: builder().view(v).build() with no appComponent call throws an IllegalStateException
     * whose message starts with AppComponent's canonical name. The view is checked only after
     * that.
     */
    @Override
    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LoginContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to AppComponent on every call and refuses a null repository manager with a
     * NullPointerException.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
