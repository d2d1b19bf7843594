/*
 * Declares the fragment-scoped graph that injects a HomeFragment from HomeModule and the
 * AppComponent dependency.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.lbc.di.module.HomeModule;
import com.belvodor.lbc.mvp.contract.HomeContract;
import com.belvodor.lbc.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        /**
         * Required because AppComponent is listed in dependencies. The generated build throws
         * IllegalStateException when this was never called, and a null argument is rejected at
         * once.
         */
        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
