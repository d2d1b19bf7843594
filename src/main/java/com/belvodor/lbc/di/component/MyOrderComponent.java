/*
 * Declares a fragment-scoped graph from MyOrderModule and AppComponent with two injection targets,
 * MyOrderFragment and MyOrderActivity.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.lbc.di.module.MyOrderModule;
import com.belvodor.lbc.mvp.contract.MyOrderContract;
import com.belvodor.lbc.mvp.ui.user.activity.MyOrderActivity;
import com.belvodor.lbc.mvp.ui.user.fragment.MyOrderFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@FragmentScope
@Component(modules = MyOrderModule.class, dependencies = AppComponent.class)
public interface MyOrderComponent {
    void inject(MyOrderFragment fragment);

    /**
     * Shares the graph with the fragment method. One component built from one MyOrderContract.View
     * can inject both targets, and they then share its scoped bindings.
     */
    void inject(MyOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyOrderComponent build();
    }
}
