/*
 * Builds the ConsultAvChatPresenter from the app component's repository manager and a view
 * supplied at build time, and injects it into ConsultAvChatActivity. Builder collects the two
 * inputs, build checks both and constructs the component, and initialize wires the providers once.
 * Each inject call then sets the activity's presenter from a cached provider.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.ConsultAvChatContract;
import com.belvodor.lbc.mvp.presenter.ConsultAvChatPresenter;
import com.belvodor.lbc.mvp.presenter.ConsultAvChatPresenter_Factory;
import com.belvodor.lbc.mvp.ui.consult.ConsultAvChatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsultAvChatComponent implements ConsultAvChatComponent {
  /**
   * Wrapped in DoubleCheck, so the first get creates the presenter and every later get on this
   * component returns that same instance.
   */
  private Provider<ConsultAvChatPresenter> consultAvChatPresenterProvider;

  private Provider<ConsultAvChatContract.View> viewProvider;

  /**
   * Asks the app component for the repository manager on each get rather than keeping the result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Reached only from Builder.build, after both inputs were checked to be set.
   */
  private DaggerConsultAvChatComponent(Builder builder) {

    initialize(builder);
  }

  public static ConsultAvChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The two input providers must be created before the presenter factory, because the factory
   * takes them as arguments.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.consultAvChatPresenterProvider =
        DoubleCheck.provider(
            ConsultAvChatPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(ConsultAvChatActivity activity) {
    injectConsultAvChatActivity(activity);
  }

  private ConsultAvChatActivity injectConsultAvChatActivity(
      ConsultAvChatActivity instance) {
    // Every inject call on one component reuses the cached presenter, so two activities injected
    // through the same component would share it.
    BaseActivity_MembersInjector.injectMPresenter(instance, consultAvChatPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException; calling a setter again replaces
   * the earlier value.
   */
  private static final class Builder implements ConsultAvChatComponent.Builder {
    private ConsultAvChatContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ConsultAvChatContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ConsultAvChatComponent build() {
      // appComponent is checked first, so when both inputs are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            ConsultAvChatContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsultAvChatComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the app component raises NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
