/*
 * Declares the fragment-scoped graph for HeadlineFragment, combining HeadlineModule with the
 * objects AppComponent exposes.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.lbc.di.module.HeadlineModule;
import com.belvodor.lbc.mvp.contract.HeadlineContract;
import com.belvodor.lbc.mvp.ui.fragment.HeadlineFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@FragmentScope
@Component(modules = HeadlineModule.class, dependencies = AppComponent.class)
public interface HeadlineComponent {
    void inject(HeadlineFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes the binding for HeadlineContract.View. Like appComponent,
         * it must be set before build, or build throws IllegalStateException.
         */
        @BindsInstance
        Builder view(HeadlineContract.View view);

        Builder appComponent(AppComponent appComponent);

        HeadlineComponent build();
    }
}
