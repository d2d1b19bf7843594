/*
 * Dagger module that declares nothing, so it adds no bindings to the component graph.
 */
package com.belvodor.lbc.di.module

import dagger.Module

@Module
class EvaluateModule
