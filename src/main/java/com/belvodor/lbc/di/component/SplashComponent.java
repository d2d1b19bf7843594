/*
 * Declares the ActivityScope injector for SplashActivity. It combines the bindings of SplashModule
 * with those of AppComponent.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.lbc.di.module.SplashModule;
import com.belvodor.lbc.mvp.contract.SplashContract;
import com.belvodor.lbc.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    /**
     * Fills the activity's injected members from this component's graph.
     */
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes SplashContract.View injectable; build() fails if this was never called.
         */
        @BindsInstance
        Builder view(SplashContract.View view);

        /**
         * A required dependency, whose provided objects become available to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
