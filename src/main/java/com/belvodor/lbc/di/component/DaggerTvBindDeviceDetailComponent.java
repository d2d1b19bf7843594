/*
 * Builds the object graph for TvBindDeviceDetailActivity. A Builder takes the AppComponent and the
 * detail screen's View, build() refuses to continue unless both are present, and initialize() then
 * links the providers in dependency order. The repository manager comes from the AppComponent on
 * demand, and the View is a constant instance. Both go into TvBindDeviceDetailPresenter_Factory,
 * which is wrapped in DoubleCheck so the component creates its presenter only once. inject()
 * passes that presenter to the activity through BaseActivity_MembersInjector.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvBindDeviceDetailContract;
import com.belvodor.lbc.mvp.presenter.TvBindDeviceDetailPresenter;
import com.belvodor.lbc.mvp.presenter.TvBindDeviceDetailPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.TvBindDeviceDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerTvBindDeviceDetailComponent implements TvBindDeviceDetailComponent {
  /**
   * This provider does no caching of its own and forwards each get() to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TvBindDeviceDetailContract.View> viewProvider;

  /**
   * Memoized by DoubleCheck: one presenter per component instance, created lazily on the first
   * get().
   */
  private Provider<TvBindDeviceDetailPresenter> tvBindDeviceDetailPresenterProvider;

  private DaggerTvBindDeviceDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static TvBindDeviceDetailComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // The view was checked non-null in build(), so this provider returns that exact object on
    // every get().
    this.viewProvider = InstanceFactory.create(builder.view);

    // Both input providers must already be assigned, because the factory captures them here.
    this.tvBindDeviceDetailPresenterProvider =
        DoubleCheck.provider(
            TvBindDeviceDetailPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(TvBindDeviceDetailActivity activity) {
    injectTvBindDeviceDetailActivity(activity);
  }

  private TvBindDeviceDetailActivity injectTvBindDeviceDetailActivity(
      TvBindDeviceDetailActivity instance) {
    // The first inject call triggers creation of the presenter; later calls on this component
    // reuse it.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, tvBindDeviceDetailPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TvBindDeviceDetailComponent.Builder {
    private AppComponent appComponent;

    private TvBindDeviceDetailContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TvBindDeviceDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TvBindDeviceDetailComponent build() {
      // A setter that was never called leaves its field null; this check turns that into an
      // IllegalStateException that names the type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TvBindDeviceDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTvBindDeviceDetailComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Rejects a null repository manager with a NullPointerException and this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
