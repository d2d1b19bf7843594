/*
 * Empty abstract Dagger module; it declares no bindings, providers or other members.
 */
package com.belvodor.lbc.di.module;

import dagger.Module;

@Module
public abstract class SplashModule {
}
