/*
 * Provides the global HTTP handler and the cache factory to AppComponent, one instance of each per
 * component. Its Builder carries no options yet, so build() yields a module whose bindings do not
 * depend on configuration.
 */
package com.belvodor.di.module;

import android.app.Application;

import com.belvodor.commonsdk.core.GlobalHttpHandlerImpl;
import com.belvodor.http.GlobalHttpHandler;
import com.belvodor.integration.cache.Cache;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Framework settings, built from the Builder that each ConfigModule's applyOptions receives.
 */
@Module
public class GlobalConfigModule {

    /**
     * The builder is accepted but not read; no setting reaches the module.
     */
    private GlobalConfigModule(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    public GlobalHttpHandler provideGlobalHttpHandler(Application application) {
        return new GlobalHttpHandlerImpl(application);
    }

    /**
     * Caches of unbounded size backed by a HashMap.
     */
    @Singleton
    @Provides
    public Cache.Factory provideCacheFactory() {
        // Each create() call returns a new, independent map. get gives null for an absent key, and
        // put returns the previous value or null, as HashMap does.
        return () -> new Cache<Object, Object>() {
            private final Map<Object, Object> mMap = new HashMap<>();

            @Override
            public Object get(Object key) {
                return mMap.get(key);
            }

            @Override
            public Object put(Object key, Object value) {
                return mMap.put(key, value);
            }
        };
    }

    public static final class Builder {
        private Builder() {
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
