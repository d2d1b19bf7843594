/*
 * Assembles the dependencies for TvSelectAddressActivity. The Builder gathers an AppComponent and
 * a TvSelectAddressContract.View, build() checks that both were given, and the constructor runs
 * initialize() to chain the providers. The repository manager is fetched from the AppComponent,
 * and the View is exposed as a fixed instance. Both are handed to
 * TvSelectAddressPresenter_Factory, and DoubleCheck around that factory keeps one presenter per
 * component. inject() sets that presenter on the activity.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.TvSelectAddressContract;
import com.belvodor.lbc.mvp.presenter.TvSelectAddressPresenter;
import com.belvodor.lbc.mvp.presenter.TvSelectAddressPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.TvSelectAddressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerTvSelectAddressComponent implements TvSelectAddressComponent {
  /**
   * Calls appComponent.repositoryManager() on each get() and keeps no copy.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TvSelectAddressContract.View> viewProvider;

  /**
   * Because of DoubleCheck, the presenter is built once on the first get() and then shared for the
   * life of this component.
   */
  private Provider<TvSelectAddressPresenter> tvSelectAddressPresenterProvider;

  private DaggerTvSelectAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static TvSelectAddressComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Always holds the view given to the Builder, since build() fails without one.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.tvSelectAddressPresenterProvider =
        DoubleCheck.provider(
            TvSelectAddressPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(TvSelectAddressActivity activity) {
    injectTvSelectAddressActivity(activity);
  }

  private TvSelectAddressActivity injectTvSelectAddressActivity(TvSelectAddressActivity instance) {
    // Reusing one component for several activities would give them the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, tvSelectAddressPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TvSelectAddressComponent.Builder {
    private AppComponent appComponent;

    private TvSelectAddressContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TvSelectAddressContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TvSelectAddressComponent build() {
      // Catches setters that were skipped; a missing AppComponent fails here with
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            TvSelectAddressContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerTvSelectAddressComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Stops a null repository manager with a NullPointerException before it can reach the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
