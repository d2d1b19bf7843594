package com.belvodor.measure.di.module;

import com.belvodor.measure.mvp.contract.WeightContract;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the view (the weight dashboard or the weight result page) that WeightPresenter reports to.
 */
@Module
public class WeightModule {
    private final WeightContract.View view;

    public WeightModule(WeightContract.View view) {
        this.view = view;
    }

    @Provides
    WeightContract.View provideWeightView() {
        return view;
    }
}
