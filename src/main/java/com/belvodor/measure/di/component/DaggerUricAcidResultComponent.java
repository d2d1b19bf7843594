/*
 * Takes an AppComponent and a UricAcidResultContract.View through the Builder, turns them into
 * providers in initialize, and on inject asks the cached provider for the presenter. The presenter
 * is made on the first inject call, and only then is the AppComponent asked for its repository
 * manager. A Builder can only be obtained through builder(), and build refuses to run until both
 * inputs are set.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidResultContract;
import com.belvodor.measure.mvp.presenter.UricAcidResultPresenter;
import com.belvodor.measure.mvp.presenter.UricAcidResultPresenter_Factory;
import com.belvodor.measure.mvp.ui.result.activity.UricAcidResultActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds one presenter per component instance and sets it on the result activity's inherited
 * presenter field.
 */
public final class DaggerUricAcidResultComponent implements UricAcidResultComponent {
  /**
   * Wraps the view given to the Builder. The presenter factory receives this provider, not the
   * view itself.
   */
  private Provider<UricAcidResultContract.View> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UricAcidResultPresenter> uricAcidResultPresenterProvider;

  private DaggerUricAcidResultComponent(Builder builder) {
    initialize(builder);
  }

  public static UricAcidResultComponent.Builder builder() {
    return new Builder();
  }

  /**
   * repositoryManagerProvider is assigned before viewProvider, although it is declared after it.
   * Both must exist before UricAcidResultPresenter_Factory.create runs, and DoubleCheck keeps the
   * first presenter for every later get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.uricAcidResultPresenterProvider =
        DoubleCheck.provider(
            UricAcidResultPresenter_Factory.create(
                repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(UricAcidResultActivity activity) {
    injectUricAcidResultActivity(activity);
  }

  private UricAcidResultActivity injectUricAcidResultActivity(
      UricAcidResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, uricAcidResultPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements UricAcidResultComponent.Builder {
    private UricAcidResultContract.View view;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    @Override
    public Builder view(UricAcidResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UricAcidResultComponent build() {
      // The setters throw NullPointerException on null, so these checks only catch a setter left
      // uncalled. Because appComponent is tested first, setting only the view still fails with the
      // AppComponent message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UricAcidResultContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUricAcidResultComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
