/*
 * Wires a TvBindActivity to a TvBindPresenter. The Builder gathers an AppComponent and a
 * TvBindContract.View, initialize wraps them in providers, and inject fetches the presenter and
 * passes it to BaseActivity_MembersInjector. Both inputs must be set before build, and injection
 * uses only what initialize prepared. The AppComponent is not asked for its repository manager
 * until the presenter is first created.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvBindContract;
import com.belvodor.lbc.mvp.presenter.TvBindPresenter;
import com.belvodor.lbc.mvp.presenter.TvBindPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.TvBindActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One TvBindPresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerTvBindComponent implements TvBindComponent {
  /**
   * Holds the AppComponent and calls repositoryManager() on each get. A null result fails with
   * NullPointerException.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TvBindContract.View> viewProvider;

  private Provider<TvBindPresenter> tvBindPresenterProvider;

  private DaggerTvBindComponent(Builder builder) {
    initialize(builder);
  }

  public static TvBindComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // This is built after both input providers exist, because the factory takes them. DoubleCheck
    // keeps the first presenter, so all later gets return it.
    this.tvBindPresenterProvider =
        DoubleCheck.provider(TvBindPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(TvBindActivity activity) {
    injectTvBindActivity(activity);
  }

  private TvBindActivity injectTvBindActivity(TvBindActivity instance) {
    // Repeated inject calls hand out one shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, tvBindPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TvBindComponent.Builder {
    private AppComponent appComponent;

    private TvBindContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TvBindContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TvBindComponent build() {
      // Each setter throws on null, so these checks only fire when a setter was skipped. When both
      // were skipped, the AppComponent message wins because it is checked first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TvBindContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTvBindComponent(this);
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
