/*
 * Declares a fragment-scoped Dagger graph for BloodPressureInputDialog. Callers must give the
 * builder the dialog's contract view and the AppComponent before build. inject then fills the
 * dialog from BloodPressureInputModule and the bindings AppComponent exposes.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.measure.di.module.BloodPressureInputModule;
import com.belvodor.measure.mvp.contract.BloodPressureInputContract;
import com.belvodor.measure.mvp.ui.input.BloodPressureInputDialog;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = BloodPressureInputModule.class)
public interface BloodPressureInputComponent {
    void inject(BloodPressureInputDialog activity);
    @Component.Builder
    interface Builder{
        /**
         * Binding the view as an instance lets module and presenter constructors receive it
         * directly.
         */
        @BindsInstance
        BloodPressureInputComponent.Builder view(BloodPressureInputContract.View view);
        BloodPressureInputComponent.Builder appComponent(AppComponent appComponent);
        BloodPressureInputComponent build();
    }
}
