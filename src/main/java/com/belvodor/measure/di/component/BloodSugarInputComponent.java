/*
 * Declares a fragment-scoped Dagger graph for BloodSugarInputDialog, using BloodSugarInputModule
 * plus AppComponent bindings. The builder requires the dialog's contract view and the AppComponent
 * before build.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.measure.di.module.BloodSugarInputModule;
import com.belvodor.measure.mvp.contract.BloodSugarInputContract;
import com.belvodor.measure.mvp.ui.input.BloodSugarInputDialog;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = BloodSugarInputModule.class)
public interface BloodSugarInputComponent {
    void inject(BloodSugarInputDialog activity);
    @Component.Builder
    interface Builder{
        /**
         * The supplied view becomes the BloodSugarInputContract.View that presenter construction
         * receives.
         */
        @BindsInstance
        Builder view(BloodSugarInputContract.View view);
        Builder appComponent(AppComponent appComponent);
        BloodSugarInputComponent build();
    }
}
