package com.belvodor.measure.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.measure.di.module.WeightModule;
import com.belvodor.measure.mvp.ui.last.WeightFragment;
import com.belvodor.measure.mvp.ui.result.activity.WeightResultActivity;

import dagger.Component;

/**
 * Unscoped graph: each inject builds a WeightPresenter for the view held by WeightModule.
 */
@Component(dependencies = AppComponent.class, modules = WeightModule.class)
public interface WeightComponent {
    void inject(WeightFragment fragment);

    void inject(WeightResultActivity activity);
}
