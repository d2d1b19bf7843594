/*
 * Declares a fragment-scoped Dagger graph for BloodSugarFragment, drawing on BloodSugarModule and
 * AppComponent. Both the contract view and AppComponent must be set on the builder before build.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.measure.di.module.BloodSugarModule;
import com.belvodor.measure.mvp.contract.BloodSugarContract;
import com.belvodor.measure.mvp.ui.last.BloodSugarFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BloodSugarModule.class)
public interface BloodSugarComponent {
    void inject(BloodSugarFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable as BloodSugarContract.View.
         */
        @BindsInstance
        Builder view(BloodSugarContract.View view);

        Builder appComponent(AppComponent appComponent);

        BloodSugarComponent build();
    }
}
