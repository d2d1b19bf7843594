/*
 * Declares the FragmentScope injector for WebFragment, drawing on WebModule and AppComponent.
 * DaggerWebComponent implements it by giving the fragment a single WebPresenter.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.lbc.di.module.WebModule;
import com.belvodor.lbc.mvp.contract.WebContract;
import com.belvodor.lbc.mvp.ui.web.WebFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@FragmentScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    /**
     * Sets the fragment's presenter from this component.
     */
    void inject(WebFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound view feeds the presenter; build() rejects a missing one.
         */
        @BindsInstance
        Builder view(WebContract.View view);

        /**
         * Supplies the repository manager to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        WebComponent build();
    }
}
