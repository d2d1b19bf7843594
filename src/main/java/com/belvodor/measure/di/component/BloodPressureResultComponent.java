/*
 * Declares an activity-scoped Dagger graph for BloodPressureResultActivity. It depends on
 * AppComponent and BloodPressureResultModule. Both the contract view and AppComponent must reach
 * the builder before build.
 */
package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.measure.di.module.BloodPressureResultModule;
import com.belvodor.measure.mvp.contract.BloodPressureResultContract;
import com.belvodor.measure.mvp.ui.result.activity.BloodPressureResultActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = BloodPressureResultModule.class)
public interface BloodPressureResultComponent {
    void inject(BloodPressureResultActivity activity);
    @Component.Builder
    interface Builder{
        /**
         * The supplied view becomes injectable as BloodPressureResultContract.View for the
         * presenter.
         */
        @BindsInstance
        Builder view(BloodPressureResultContract.View view);
        Builder appComponent(AppComponent appComponent);
        BloodPressureResultComponent build();
    }
}
