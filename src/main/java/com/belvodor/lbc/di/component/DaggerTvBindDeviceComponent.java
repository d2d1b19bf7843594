/*
 * Wires the dependencies for TvBindDeviceActivity. The Builder collects the AppComponent and the
 * screen's View, and build() checks both before the constructor sets up three providers. The
 * repository manager is taken from the AppComponent and the View is wrapped as a fixed instance.
 * Both feed TvBindDevicePresenter_Factory behind DoubleCheck, so each component holds a single
 * presenter, which inject() hands to the activity.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvBindDeviceContract;
import com.belvodor.lbc.mvp.presenter.TvBindDevicePresenter;
import com.belvodor.lbc.mvp.presenter.TvBindDevicePresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.TvBindDeviceActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerTvBindDeviceComponent implements TvBindDeviceComponent {
  /**
   * Asks the AppComponent for the repository manager on every get(); nothing in this class caches
   * the result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TvBindDeviceContract.View> viewProvider;

  /**
   * DoubleCheck memoizes the factory, so the first get() builds the presenter and every later
   * get() on this component returns that same object.
   */
  private Provider<TvBindDevicePresenter> tvBindDevicePresenterProvider;

  private DaggerTvBindDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static TvBindDeviceComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // build() has already rejected a missing view, so this always wraps a real instance, and every
    // get() returns it unchanged.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.tvBindDevicePresenterProvider =
        DoubleCheck.provider(
            TvBindDevicePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(TvBindDeviceActivity activity) {
    injectTvBindDeviceActivity(activity);
  }

  private TvBindDeviceActivity injectTvBindDeviceActivity(TvBindDeviceActivity instance) {
    // Two inject calls on the same component give both activities one shared presenter, because
    // the provider is memoized.
    BaseActivity_MembersInjector.injectMPresenter(instance, tvBindDevicePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TvBindDeviceComponent.Builder {
    private AppComponent appComponent;

    private TvBindDeviceContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TvBindDeviceContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TvBindDeviceComponent build() {
      // The setters throw NullPointerException at once on a null argument. These checks catch a
      // setter that was never called and fail with IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TvBindDeviceContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTvBindDeviceComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent.repositoryManager() becomes a NullPointerException carrying this
      // message, so the null never reaches the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
