/*
 * Builds the app graph from the Builder's two inputs. Every binding is wrapped in DoubleCheck, so
 * nothing is created until repositoryManager() is first called. That call creates, in turn, the
 * GlobalHttpHandler (from the Application), the OkHttpClient, the Retrofit and the Cache.Factory,
 * and then the RepositoryManager over the last two. SwitchingProvider maps each binding to its
 * module call by an integer id.
 */
package com.belvodor.di.component;

import android.app.Application;

import com.belvodor.di.module.ClientModule;
import com.belvodor.di.module.GlobalConfigModule;
import com.belvodor.http.GlobalHttpHandler;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.integration.RepositoryManager;
import com.belvodor.integration.RepositoryManager_Factory;
import com.belvodor.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every binding is a singleton of this component: created on first use, then kept.
 */
public final class DaggerAppComponent implements AppComponent {
  private final GlobalConfigModule globalConfigModule;

  private final Application application;

  private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Cache.Factory> provideCacheFactoryProvider;

  private Provider<RepositoryManager> repositoryManagerProvider;

  private DaggerAppComponent(Builder builder) {
    this.globalConfigModule = builder.globalConfigModule;
    this.application = builder.application;
    initialize();
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * repositoryManagerProvider captures the Retrofit and cache provider objects at creation, so
   * those two fields must be assigned before it or it would hold nulls. The other providers read
   * fields only when get() runs.
   */
  private void initialize() {
    this.provideGlobalHttpHandlerProvider = DoubleCheck.provider(new SwitchingProvider<GlobalHttpHandler>(this, 0));
    this.provideClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 1));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 2));
    this.provideCacheFactoryProvider = DoubleCheck.provider(new SwitchingProvider<Cache.Factory>(this, 3));
    this.repositoryManagerProvider =
        DoubleCheck.provider(RepositoryManager_Factory.create(provideRetrofitProvider, provideCacheFactoryProvider));
  }

  @Override
  public IRepositoryManager repositoryManager() {
    // The first call builds the whole chain; later calls return the same instance.
    return repositoryManagerProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private GlobalConfigModule globalConfigModule;

    @Override
    public Builder application(Application application) {
      // A null argument fails here with an exception, not later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // build() refuses to run until both inputs are set, so the providers never see a null module
      // or application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * A single provider class serves every binding; id chooses the module call. The unchecked cast
   * holds because initialize pairs each id with its matching type.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerAppComponent appComponent;

    private final int id;

    SwitchingProvider(DaggerAppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0:
          return (T) appComponent.globalConfigModule.provideGlobalHttpHandler(appComponent.application);
        case 1:
          // Goes through the component's DoubleCheck field, so the client and any later user share
          // one handler instance.
          return (T) ClientModule.provideClient(appComponent.provideGlobalHttpHandlerProvider.get());
        case 2:
          return (T) ClientModule.provideRetrofit(appComponent.provideClientProvider.get());
        case 3:
          return (T) appComponent.globalConfigModule.provideCacheFactory();
        default:
          // Only ids 0 to 3 are assigned in initialize; any other id is a wiring error.
          throw new AssertionError(id);
      }
    }
  }
}
