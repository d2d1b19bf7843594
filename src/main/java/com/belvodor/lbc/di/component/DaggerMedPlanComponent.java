/*
 * Gives a MedPlanActivity its MedPlanPresenter. The Builder holds the AppComponent and the
 * MedPlanContract.View until build() checks that both exist. initialize() then derives providers
 * from them, and inject() resolves the presenter through those providers and assigns it to the
 * activity.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MedPlanContract;
import com.belvodor.lbc.mvp.presenter.MedPlanPresenter;
import com.belvodor.lbc.mvp.presenter.MedPlanPresenter_Factory;
import com.belvodor.lbc.mvp.ui.activity.MedPlanActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMedPlanComponent implements MedPlanComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MedPlanContract.View> viewProvider;

  private Provider<MedPlanPresenter> medPlanPresenterProvider;

  private DaggerMedPlanComponent(Builder builder) {
    initialize(builder);
  }

  public static MedPlanComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the private constructor after build() has verified the Builder. Fields are
   * set in dependency order because the presenter factory captures the two providers above it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // DoubleCheck caches the first presenter the factory produces. One component therefore yields
    // one MedPlanPresenter, no matter how many times inject() runs.
    this.medPlanPresenterProvider =
        DoubleCheck.provider(MedPlanPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(MedPlanActivity activity) {
    injectMedPlanActivity(activity);
  }

  /**
   * The first get() here is when the presenter is actually built. Until then the component holds
   * only providers.
   */
  private MedPlanActivity injectMedPlanActivity(MedPlanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, medPlanPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MedPlanComponent.Builder {
    private AppComponent appComponent;

    private MedPlanContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MedPlanContract.View view) {
      // Null is refused here with a NullPointerException, so build() only has to detect a view
      // that was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MedPlanComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MedPlanContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMedPlanComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The AppComponent is consulted on every call, and a null repository manager is not accepted.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
