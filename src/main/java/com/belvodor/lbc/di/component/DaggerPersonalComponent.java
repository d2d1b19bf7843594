/*
 * Provides PersonalActivity with a presenter. The builder receives the AppComponent and the view,
 * and initialize combines a repository-manager provider with the view in
 * PersonalPresenter_Factory, cached by DoubleCheck. inject places that presenter on the activity,
 * so each inject through one component yields the same instance.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.PersonalContract;
import com.belvodor.lbc.mvp.presenter.PersonalPresenter;
import com.belvodor.lbc.mvp.presenter.PersonalPresenter_Factory;
import com.belvodor.lbc.mvp.ui.user.activity.PersonalActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One PersonalPresenter per component instance, cached by DoubleCheck.
 */
public final class DaggerPersonalComponent implements PersonalComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PersonalContract.View> viewProvider;

  private Provider<PersonalPresenter> personalPresenterProvider;

  private DaggerPersonalComponent(Builder builder) {
    initialize(builder);
  }

  public static PersonalComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Saves the component; each get asks it for the repository manager again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Gives the builder's view object a Provider form for the presenter factory.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Presenter construction waits until the first get, which inject triggers.
    this.personalPresenterProvider =
        DoubleCheck.provider(PersonalPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(PersonalActivity activity) {
    injectPersonalActivity(activity);
  }

  private PersonalActivity injectPersonalActivity(PersonalActivity instance) {
    // Fills the presenter field inherited from the base activity class.
    BaseActivity_MembersInjector.injectMPresenter(instance, personalPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements PersonalComponent.Builder {
    private AppComponent appComponent;

    private PersonalContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException right away.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PersonalContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PersonalComponent build() {
      // build refuses to proceed without both values, throwing IllegalStateException that names
      // the absent type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PersonalContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from AppComponent becomes a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
