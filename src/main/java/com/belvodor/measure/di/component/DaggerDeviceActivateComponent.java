/*
 * Hands a DeviceActivateDialog its DeviceActivatePresenter. The flow runs builder(), then
 * appComponent and view with non-null values, then build(), which throws if either value is
 * missing and otherwise constructs the component. initialize chains two providers into a
 * DoubleCheck presenter provider: one asks the AppComponent for the repository manager, the other
 * supplies the fixed view. inject pulls the presenter and passes it to
 * BaseDialogFragment_MembersInjector.injectMPresenter, reusing one presenter for all dialogs
 * injected through this component.
 */
package com.belvodor.measure.di.component;

import com.belvodor.base.BaseDialogFragment_MembersInjector;
import com.belvodor.di.component.AppComponent;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.measure.mvp.contract.DeviceActivateContract;
import com.belvodor.measure.mvp.presenter.DeviceActivatePresenter;
import com.belvodor.measure.mvp.presenter.DeviceActivatePresenter_Factory;
import com.belvodor.measure.mvp.ui.dialog.DeviceActivateDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceActivateComponent implements DeviceActivateComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DeviceActivateContract.View> viewProvider;

  /**
   * Memoized by DoubleCheck, so it holds at most one presenter for the life of this component.
   */
  private Provider<DeviceActivatePresenter> deviceActivatePresenterProvider;

  private DaggerDeviceActivateComponent(Builder builder) {
    initialize(builder);
  }

  public static DeviceActivateComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.viewProvider = InstanceFactory.create(builder.view);

    // Depends on the providers set in the two statements before it; moving it earlier would hand
    // the factory fields that are still null.
    this.deviceActivatePresenterProvider =
        DoubleCheck.provider(
            DeviceActivatePresenter_Factory.create(repositoryManagerProvider, viewProvider));
  }

  @Override
  public void inject(DeviceActivateDialog dialog) {
    injectDeviceActivateDialog(dialog);
  }

  private DeviceActivateDialog injectDeviceActivateDialog(DeviceActivateDialog instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(
        instance, deviceActivatePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements DeviceActivateComponent.Builder {
    private AppComponent appComponent;

    private DeviceActivateContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException for null, so build() can only
      // report this value as missing when the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceActivateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DeviceActivateComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceActivateContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceActivateComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // No caching here; each get() goes back to the AppComponent and fails with
      // NullPointerException if it returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
