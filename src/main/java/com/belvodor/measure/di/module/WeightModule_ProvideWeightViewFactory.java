/*
 * Supplies the WeightContract.View held by a WeightModule to anything that asks this factory for
 * it. get(), provideInstance and the proxy method all lead to the module's provideWeightView call,
 * and a null result is rejected with a NullPointerException.
 */
package com.belvodor.measure.di.module;

import com.belvodor.measure.mvp.contract.WeightContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeightModule_ProvideWeightViewFactory implements Factory<WeightContract.View> {
  /**
   * provideWeightView is called on this module for every get(); the factory caches nothing.
   */
  private final WeightModule module;

  public WeightModule_ProvideWeightViewFactory(WeightModule module) {
    this.module = module;
  }

  @Override
  public WeightContract.View get() {
    return provideInstance(module);
  }

  public static WeightContract.View provideInstance(WeightModule module) {
    return proxyProvideWeightView(module);
  }

  public static WeightModule_ProvideWeightViewFactory create(WeightModule module) {
    return new WeightModule_ProvideWeightViewFactory(module);
  }

  public static WeightContract.View proxyProvideWeightView(WeightModule instance) {
    return Preconditions.checkNotNull(instance.provideWeightView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
