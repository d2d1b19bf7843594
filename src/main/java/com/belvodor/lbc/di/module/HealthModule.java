/*
 * Empty Dagger module; it contributes no bindings to any component that includes it.
 */
package com.belvodor.lbc.di.module;

import dagger.Module;

@Module
public class HealthModule {
}
