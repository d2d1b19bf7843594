/*
 * Builds a per-screen object graph that hands a HealthFragment its HealthPresenter. The Builder
 * collects the AppComponent and the fragment's view, and build() turns them into providers in
 * initialize(). inject() then pulls a presenter from those providers and stores it into the
 * fragment's presenter field.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.HealthContract;
import com.belvodor.lbc.mvp.presenter.HealthPresenter;
import com.belvodor.lbc.mvp.presenter.HealthPresenter_Factory;
import com.belvodor.lbc.mvp.ui.fragment.HealthFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthComponent implements HealthComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<HealthContract.View> viewProvider;

  private Provider<HealthPresenter> healthPresenterProvider;

  private DaggerHealthComponent(Builder builder) {
    initialize(builder);
  }

  public static HealthComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory captures the repository and view providers when it is created, so those
   * two fields are assigned first. Swapping the lines would hand the factory null references.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // DoubleCheck builds the presenter lazily on the first get() and returns that same instance
    // afterwards. Every fragment injected through one component therefore shares a single
    // presenter.
    this.healthPresenterProvider =
        DoubleCheck.provider(HealthPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(HealthFragment fragment) {
    injectHealthFragment(fragment);
  }

  /**
   * The fragment base class's members injector writes the presenter into the fragment. The
   * returned instance is ignored by inject().
   */
  private HealthFragment injectHealthFragment(HealthFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, healthPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements HealthComponent.Builder {
    private AppComponent appComponent;

    private HealthContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HealthContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Both setters already reject null, so these checks catch a setter that was never called. For
     * example, builder().appComponent(app).build() fails here, naming the view type.
     */
    @Override
    public HealthComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HealthContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent afresh on every call instead of caching the result. A null result is
     * turned into a NullPointerException with the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
