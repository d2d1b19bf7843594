/*
 * Builds the presenter graph for MyOrderFragment and MyOrderActivity. The builder collects the
 * AppComponent and the view, and initialize wires a repository-manager provider and the view into
 * the presenter factory. Both inject methods set mPresenter from that same scoped provider, so a
 * fragment and an activity injected by one component instance share a single presenter.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MyOrderContract;
import com.belvodor.lbc.mvp.presenter.MyOrderPresenter;
import com.belvodor.lbc.mvp.presenter.MyOrderPresenter_Factory;
import com.belvodor.lbc.mvp.ui.user.activity.MyOrderActivity;
import com.belvodor.lbc.mvp.ui.user.fragment.MyOrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One MyOrderPresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerMyOrderComponent implements MyOrderComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MyOrderContract.View> viewProvider;

  private Provider<MyOrderPresenter> myOrderPresenterProvider;

  private DaggerMyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static MyOrderComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Stores only the component; AppComponent.repositoryManager() is read on each get, not here.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Wraps the already-built view so it can be passed where a Provider is expected.
    this.viewProvider = InstanceFactory.create(builder.view);
    // No presenter is created here; DoubleCheck builds it on the first get, which happens during
    // the first inject call.
    this.myOrderPresenterProvider =
        DoubleCheck.provider(MyOrderPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(MyOrderFragment fragment) {
    injectMyOrderFragment(fragment);
  }

  private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
    // Sets the presenter field declared in the base fragment class.
    BaseFragment_MembersInjector.injectMPresenter(instance, myOrderPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MyOrderActivity activity) {
    injectMyOrderActivity(activity);
  }

  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myOrderPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MyOrderComponent.Builder {
    private AppComponent appComponent;

    private MyOrderContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, not later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MyOrderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyOrderComponent build() {
      // build throws IllegalStateException naming the missing type if either setter was skipped.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyOrderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent.repositoryManager() throws NullPointerException with this message
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
