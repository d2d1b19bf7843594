/*
 * Declares an activity-scoped Dagger graph for BloodSugarResultActivity, combining
 * BloosSugarResultModule with AppComponent. Callers supply the contract view and the AppComponent
 * to the builder, then build and inject.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.measure.di.module.BloosSugarResultModule;
import com.belvodor.measure.mvp.contract.BloodSugarResultContract;
import com.belvodor.measure.mvp.ui.result.activity.BloodSugarResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BloosSugarResultModule.class)
public interface BloodSugarResultComponent {
    void inject(BloodSugarResultActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view so it can be injected as BloodSugarResultContract.View.
         */
        @BindsInstance
        Builder view(BloodSugarResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        BloodSugarResultComponent build();
    }
}
