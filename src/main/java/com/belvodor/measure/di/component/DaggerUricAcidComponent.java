/*
 * Supplies a UricAcidFragment with its presenter. The Builder takes an AppComponent and a
 * UricAcidContract.View, initialize builds providers from them, and inject takes the presenter and
 * passes it to BaseFragment_MembersInjector. build must succeed before inject can be called, and
 * it fails unless both inputs were set. The AppComponent is asked for its repository manager only
 * when the presenter is first created.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.UricAcidContract;
import com.belvodor.measure.mvp.presenter.UricAcidPresenter;
import com.belvodor.measure.mvp.presenter.UricAcidPresenter_Factory;
import com.belvodor.measure.mvp.ui.last.UricAcidFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the presenter for a UricAcidFragment from an AppComponent and a view. One instance
 * of this component holds at most one presenter.
 */
public final class DaggerUricAcidComponent implements UricAcidComponent {
  /**
   * Defers to appComponent.repositoryManager() at get time, and turns a null result into a
   * NullPointerException with the message below.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UricAcidContract.View> viewProvider;

  private Provider<UricAcidPresenter> uricAcidPresenterProvider;

  private DaggerUricAcidComponent(Builder builder) {
    initialize(builder);
  }

  public static UricAcidComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.viewProvider = InstanceFactory.create(builder.view);

    // Needs repositoryManagerProvider and viewProvider already assigned. DoubleCheck caches the
    // created presenter, so no new presenter is made after the first get.
    this.uricAcidPresenterProvider =
        DoubleCheck.provider(
            UricAcidPresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(UricAcidFragment fragment) {
    injectUricAcidFragment(fragment);
  }

  /**
   * Injecting a second fragment from the same component gives it the presenter the first one got.
   */
  private UricAcidFragment injectUricAcidFragment(UricAcidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, uricAcidPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements UricAcidComponent.Builder {
    private AppComponent appComponent;

    private UricAcidContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UricAcidContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UricAcidComponent build() {
      // Null arguments are refused in the setters, so this only catches a missing call.
      // appComponent is checked before view, so a builder with neither set reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UricAcidContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUricAcidComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
