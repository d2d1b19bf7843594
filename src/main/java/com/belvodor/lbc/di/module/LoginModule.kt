/*
 * Empty Dagger module: the braces hold no provider methods, so it contributes no bindings.
 */
package com.belvodor.lbc.di.module

import dagger.Module

@Module
class LoginModule {
}
