/*
 * Fills UricAcidFragment's injected fields, taking the view from the builder and other objects
 * from what AppComponent exposes.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.measure.di.module.UricAcidModule;
import com.belvodor.measure.mvp.contract.UricAcidContract;
import com.belvodor.measure.mvp.ui.last.UricAcidFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for UricAcidFragment. Each built component holds its own scoped
 * instances.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = UricAcidModule.class)
public interface UricAcidComponent {
    void inject(UricAcidFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment passes itself here, so anything asking for UricAcidContract.View gets that
         * fragment.
         */
        @BindsInstance
        Builder view(UricAcidContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's generated build fails when view or appComponent was never set.
         */
        UricAcidComponent build();
    }
}
