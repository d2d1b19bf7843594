/*
 * Empty Dagger module with no provider methods, so it contributes no bindings to any component.
 */
package com.belvodor.lbc.di.module

import dagger.Module

@Module
class TvBindModule
