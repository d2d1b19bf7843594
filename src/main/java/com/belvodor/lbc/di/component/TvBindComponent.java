/*
 * Declares the activity-scoped graph for TvBindActivity from TvBindModule and AppComponent.
 * DaggerTvBindComponent implements it.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.lbc.di.module.TvBindModule;
import com.belvodor.lbc.mvp.contract.TvBindContract;
import com.belvodor.lbc.mvp.ui.activity.TvBindActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@ActivityScope
@Component(modules = TvBindModule.class, dependencies = AppComponent.class)
public interface TvBindComponent {
    void inject(TvBindActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view bound here reaches TvBindPresenter through the view provider that
         * DaggerTvBindComponent builds from it. A null view is refused when this method is called.
         */
        @BindsInstance
        Builder view(TvBindContract.View view);

        Builder appComponent(AppComponent appComponent);

        TvBindComponent build();
    }
}
