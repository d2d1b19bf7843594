/*
 * Wires SettingActivity to its presenter. The builder accepts the AppComponent and the view, and
 * initialize passes a repository-manager provider and the view to SettingPresenter_Factory,
 * wrapped in DoubleCheck. inject gives the activity that presenter, and the same instance is
 * returned for each inject on one component.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.SettingContract;
import com.belvodor.lbc.mvp.presenter.SettingPresenter;
import com.belvodor.lbc.mvp.presenter.SettingPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One SettingPresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SettingContract.View> viewProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Only the component is kept; the repository manager is fetched from it on every get.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Lets the supplied view be handed out through the Provider interface.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter is built on the first get, during inject, and then reused.
    this.settingPresenterProvider =
        DoubleCheck.provider(SettingPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Puts the presenter into the base activity class's field.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SettingComponent.Builder {
    private AppComponent appComponent;

    private SettingContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Refuses a null component at once with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SettingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SettingComponent build() {
      // Missing either setter makes build throw IllegalStateException naming the type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails with NullPointerException and this message when AppComponent returns no repository
      // manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
