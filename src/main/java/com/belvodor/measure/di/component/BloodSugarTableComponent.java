/*
 * Declares an activity-scoped Dagger graph for BloodSugarTableActivity from BloodSugarTableModule
 * and AppComponent. The builder must receive the contract view and the AppComponent before build.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.measure.di.module.BloodSugarTableModule;
import com.belvodor.measure.mvp.contract.BloodSugarTableContract;
import com.belvodor.measure.mvp.ui.history.activity.BloodSugarTableActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BloodSugarTableModule.class)
public interface BloodSugarTableComponent {
    void inject(BloodSugarTableActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed view is injectable as BloodSugarTableContract.View.
         */
        @BindsInstance
        Builder view(BloodSugarTableContract.View view);

        Builder appComponent(AppComponent appComponent);

        BloodSugarTableComponent build();
    }
}
