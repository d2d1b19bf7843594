/*
 * Equips a MineFragment with a MinePresenter. The Builder collects the AppComponent and the
 * MineContract.View, and build() insists both were supplied. initialize() turns them into
 * providers, and inject() resolves a presenter and stores it in the fragment through the fragment
 * base class's injector.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MineContract;
import com.belvodor.lbc.mvp.presenter.MinePresenter;
import com.belvodor.lbc.mvp.presenter.MinePresenter_Factory;
import com.belvodor.lbc.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MineContract.View> viewProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider wraps the AppComponent, and the view is wrapped to return the same
   * object each time. Both must be assigned before the presenter factory that receives them.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // With DoubleCheck, the first get() creates the MinePresenter and later calls return that
    // instance. Re-injecting a recreated fragment through the same component therefore reuses the
    // old presenter.
    this.minePresenterProvider =
        DoubleCheck.provider(MinePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * Presenter construction is deferred to this first get() call.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MineComponent.Builder {
    private AppComponent appComponent;

    private MineContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MineContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Reaching these checks with null means the matching setter was skipped, since both setters
     * reject null. appComponent is reported before view.
     */
    @Override
    public MineComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MineContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Looks up the repository manager from AppComponent on each call. A null result ends in a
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
