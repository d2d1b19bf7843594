/*
 * Declares the FragmentScope injector for HealthFragment. It combines the bindings of HealthModule
 * with those exposed by AppComponent.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.lbc.di.module.HealthModule;
import com.belvodor.lbc.mvp.contract.HealthContract;
import com.belvodor.lbc.mvp.ui.fragment.HealthFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@FragmentScope
@Component(modules = HealthModule.class, dependencies = AppComponent.class)
public interface HealthComponent {
    /**
     * Fills the fragment's injected members from this component's graph.
     */
    void inject(HealthFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as an instance, so the graph can inject HealthContract.View; build()
         * fails if it was never supplied.
         */
        @BindsInstance
        Builder view(HealthContract.View view);

        /**
         * A required dependency; build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        HealthComponent build();
    }
}
