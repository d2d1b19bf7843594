package com.belvodor.measure.di.module;

import dagger.Module;

/**
 * Dagger module with no bindings of its own: the view comes in through the component builder.
 */
@Module
public class BloosSugarResultModule {
}
