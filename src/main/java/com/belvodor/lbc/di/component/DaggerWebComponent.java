/*
 * Wires the dependencies for WebFragment in the same way as the activity components. The Builder
 * takes an AppComponent and a WebContract.View, build() checks both, and initialize() chains the
 * repository-manager provider and the fixed View into WebPresenter_Factory under DoubleCheck.
 * inject() passes the single memoized presenter to the fragment through
 * BaseFragment_MembersInjector.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.WebContract;
import com.belvodor.lbc.mvp.presenter.WebPresenter;
import com.belvodor.lbc.mvp.presenter.WebPresenter_Factory;
import com.belvodor.lbc.mvp.ui.web.WebFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerWebComponent implements WebComponent {
  /**
   * Fetches the repository manager from the AppComponent on each get() and keeps no copy.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<WebContract.View> viewProvider;

  /**
   * Memoized, so every inject on this component shares one WebPresenter.
   */
  private Provider<WebPresenter> webPresenterProvider;

  private DaggerWebComponent(Builder builder) {
    initialize(builder);
  }

  public static WebComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Returns the exact view given to the Builder; build() has already guaranteed that it is
    // present.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.webPresenterProvider =
        DoubleCheck.provider(WebPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(WebFragment fragment) {
    injectWebFragment(fragment);
  }

  private WebFragment injectWebFragment(WebFragment instance) {
    // The first call creates the presenter; later calls hand the same object to the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements WebComponent.Builder {
    private AppComponent appComponent;

    private WebContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WebContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WebComponent build() {
      // Setters reject null at once, so these checks only catch a value that was never set, and
      // fail with IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            WebContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
