/*
 * Declares a fragment-scoped Dagger graph for BloodPressureFragment, built from BloodPresureModule
 * and AppComponent. The builder needs the fragment's contract view and the AppComponent before
 * build.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.measure.di.module.BloodPresureModule;
import com.belvodor.measure.mvp.contract.BloodPresureContract;
import com.belvodor.measure.mvp.ui.last.BloodPressureFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BloodPresureModule.class)
public interface BloodPresureComponent {
    void inject(BloodPressureFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is what the module's bindings receive as BloodPresureContract.View.
         */
        @BindsInstance
        Builder view(BloodPresureContract.View view);

        Builder appComponent(AppComponent appComponent);

        BloodPresureComponent build();
    }
}
