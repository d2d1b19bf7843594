/*
 * Provides a MedFragment with a MedPresenter. Callers set the AppComponent and the fragment's
 * MedContract.View on the Builder, and build() confirms both were set. The resulting component
 * keeps providers that inject() uses to put the presenter into the fragment's presenter field.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.mvp.contract.MedContract;
import com.belvodor.lbc.mvp.presenter.MedPresenter;
import com.belvodor.lbc.mvp.presenter.MedPresenter_Factory;
import com.belvodor.lbc.mvp.ui.fragment.MedFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMedComponent implements MedComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MedContract.View> viewProvider;

  private Provider<MedPresenter> medPresenterProvider;

  private DaggerMedComponent(Builder builder) {
    initialize(builder);
  }

  public static MedComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The view goes into an InstanceFactory, which hands back that exact object on each request. The
   * presenter factory is made last because it takes both earlier providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.viewProvider = InstanceFactory.create(builder.view);
    // DoubleCheck makes the presenter a single instance per component, created on first use and
    // shared by every later inject().
    this.medPresenterProvider =
        DoubleCheck.provider(MedPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(MedFragment fragment) {
    injectMedFragment(fragment);
  }

  /**
   * Uses the fragment base class's members injector, and the presenter is constructed on the first
   * call here.
   */
  private MedFragment injectMedFragment(MedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, medPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements MedComponent.Builder {
    private AppComponent appComponent;

    private MedContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MedContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The setters reject null on entry, so these checks only fire when appComponent or view was
     * skipped. appComponent is checked first, so if both are missing its name is the one reported.
     */
    @Override
    public MedComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MedContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMedComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call delegates to AppComponent and rejects a null return with a NullPointerException
     * carrying this message.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
