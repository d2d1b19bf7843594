/*
 * Supplies OrderCenterActivity with its presenter. The builder gathers the AppComponent and the
 * view, and initialize links a repository-manager provider and the view to
 * OrderCenterPresenter_Factory under DoubleCheck. inject then sets the activity's presenter, and
 * every inject on the same component instance reuses one presenter.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.OrderCenterContract;
import com.belvodor.lbc.mvp.presenter.OrderCenterPresenter;
import com.belvodor.lbc.mvp.presenter.OrderCenterPresenter_Factory;
import com.belvodor.lbc.mvp.ui.user.activity.OrderCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One OrderCenterPresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerOrderCenterComponent implements OrderCenterComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<OrderCenterContract.View> viewProvider;

  private Provider<OrderCenterPresenter> orderCenterPresenterProvider;

  private DaggerOrderCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static OrderCenterComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Holds the component only; repositoryManager() is called again on each get.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Adapts the given view object into a Provider so the presenter factory can consume it.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter is made lazily, on the first get during inject, not at component creation.
    this.orderCenterPresenterProvider =
        DoubleCheck.provider(OrderCenterPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(OrderCenterActivity activity) {
    injectOrderCenterActivity(activity);
  }

  private OrderCenterActivity injectOrderCenterActivity(OrderCenterActivity instance) {
    // Assigns the presenter to the field that the base activity class declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, orderCenterPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements OrderCenterComponent.Builder {
    private AppComponent appComponent;

    private OrderCenterContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null component is refused here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OrderCenterContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OrderCenterComponent build() {
      // Checks that both setters ran before constructing; otherwise IllegalStateException names
      // what is missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OrderCenterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCenterComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If AppComponent returns null, this throws NullPointerException with the message instead of
      // passing null on.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
