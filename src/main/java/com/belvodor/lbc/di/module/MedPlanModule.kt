/*
 * Dagger module with no provider methods, so it adds no bindings to any component that includes
 * it.
 */
package com.belvodor.lbc.di.module

import dagger.Module

@Module
class MedPlanModule
