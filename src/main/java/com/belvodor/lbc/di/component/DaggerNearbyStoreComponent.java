/*
 * Injects NearbyStoreActivity with its presenter. The builder takes the AppComponent and the view.
 * initialize feeds a repository-manager provider and the view into NearbyStorePresenter_Factory,
 * and inject hands the activity the scoped presenter. Repeated inject calls on one component get
 * the same presenter.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.NearbyStoreContract;
import com.belvodor.lbc.mvp.presenter.NearbyStorePresenter;
import com.belvodor.lbc.mvp.presenter.NearbyStorePresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.NearbyStoreActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One NearbyStorePresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerNearbyStoreComponent implements NearbyStoreComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NearbyStoreContract.View> viewProvider;

  private Provider<NearbyStorePresenter> nearbyStorePresenterProvider;

  private DaggerNearbyStoreComponent(Builder builder) {
    initialize(builder);
  }

  public static NearbyStoreComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Keeps the component and asks it for the repository manager each time get is called.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // InstanceFactory turns the supplied view into a Provider that always returns that object.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The factory runs lazily: the presenter comes into being on the first get, inside inject.
    this.nearbyStorePresenterProvider =
        DoubleCheck.provider(NearbyStorePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(NearbyStoreActivity activity) {
    injectNearbyStoreActivity(activity);
  }

  private NearbyStoreActivity injectNearbyStoreActivity(NearbyStoreActivity instance) {
    // Writes the presenter into the field declared in the base activity class.
    BaseActivity_MembersInjector.injectMPresenter(instance, nearbyStorePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements NearbyStoreComponent.Builder {
    private AppComponent appComponent;

    private NearbyStoreContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(NearbyStoreContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NearbyStoreComponent build() {
      // Both setters are required; a skipped one makes build throw IllegalStateException with that
      // type's name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(NearbyStoreContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerNearbyStoreComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
