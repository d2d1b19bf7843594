/*
 * Fills UricAcidResultActivity's injected fields from the view given to the builder and the
 * objects AppComponent exposes; UricAcidResultModule adds no bindings.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.measure.di.module.UricAcidResultModule;
import com.belvodor.measure.mvp.contract.UricAcidResultContract;
import com.belvodor.measure.mvp.ui.result.activity.UricAcidResultActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for the uric acid result screen. Scoped bindings are shared only
 * within one component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = UricAcidResultModule.class)
public interface UricAcidResultComponent {
    void inject(UricAcidResultActivity activity);
    @Component.Builder
    interface Builder{
        /**
         * The activity passes itself here, so anything needing UricAcidResultContract.View gets
         * that activity.
         */
        @BindsInstance
        Builder view(UricAcidResultContract.View view);
        Builder appComponent(AppComponent appComponent);
        /**
         * Call after both setters; Dagger's generated build fails if either is missing.
         */
        UricAcidResultComponent build();
    }
}
