/*
 * Supplies EvaluateActivity with an EvaluatePresenter built from the app component's repository
 * manager and the view given to the builder. A caller must set both inputs on the builder and call
 * build; initialize then creates the providers once, and inject sets the activity's presenter from
 * them.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseActivity_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.EvaluateContract;
import com.belvodor.lbc.mvp.presenter.EvaluatePresenter;
import com.belvodor.lbc.mvp.presenter.EvaluatePresenter_Factory;
import com.belvodor.lbc.mvp.ui.user.activity.EvaluateActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluateComponent implements EvaluateComponent {
  /**
   * DoubleCheck makes presenter creation happen once per component; later gets return the cached
   * instance.
   */
  private Provider<EvaluatePresenter> evaluatePresenterProvider;

  private Provider<EvaluateContract.View> viewProvider;

  /**
   * Looks up the repository manager from the app component on every get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Only Builder.build calls this, after checking that both inputs are set.
   */
  private DaggerEvaluateComponent(Builder builder) {

    initialize(builder);
  }

  public static EvaluateComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the repository and view providers have to exist before they are passed to the
   * presenter factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    this.evaluatePresenterProvider =
        DoubleCheck.provider(
            EvaluatePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(EvaluateActivity activity) {
    injectEvaluateActivity(activity);
  }

  private EvaluateActivity injectEvaluateActivity(EvaluateActivity instance) {
    // Repeated inject calls on the same component hand out the same presenter because its provider
    // caches it.
    BaseActivity_MembersInjector.injectMPresenter(instance, evaluatePresenterProvider.get());
    return instance;
  }

  /**
   * Setters fail fast on null with NullPointerException; setting a value twice keeps the last one.
   */
  private static final class Builder implements EvaluateComponent.Builder {
    private EvaluateContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(EvaluateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EvaluateComponent build() {
      // Checked before the view, so if both are missing the reported name is AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            EvaluateContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the app component returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
