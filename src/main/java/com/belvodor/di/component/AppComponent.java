/*
 * Declares the singleton graph. It needs an Application and a GlobalConfigModule, and it exposes
 * the repository manager built on the shared Retrofit and cache factory.
 */
package com.belvodor.di.component;

import android.app.Application;

import com.belvodor.di.module.ClientModule;
import com.belvodor.di.module.GlobalConfigModule;
import com.belvodor.integration.IRepositoryManager;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide objects the screen components depend on.
 */
@Singleton
@Component(modules = {GlobalConfigModule.class, ClientModule.class})
public interface AppComponent {
    IRepositoryManager repositoryManager();

    @Component.Builder
    interface Builder {
        /**
         * Binds the Application straight into the graph, where the global HTTP handler provider
         * uses it.
         */
        @BindsInstance
        Builder application(Application application);

        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
