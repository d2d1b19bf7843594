/*
 * Declares the activity-scoped graph for PersonalActivity, made from PersonalModule and the
 * AppComponent dependency.
 */
package com.belvodor.lbc.di.component;

import com.belvodor.di.component.AppComponent;
import com.belvodor.di.scope.ActivityScope;
import com.belvodor.lbc.di.module.PersonalModule;
import com.belvodor.lbc.mvp.contract.PersonalContract;
import com.belvodor.lbc.mvp.ui.user.activity.PersonalActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 @Component 注解一个接口，Dagger2 就会自动生成以 Dagger 作为前缀的该接口实现类
 * build() 方法会返回一个注入器，既 @Component 注解的接口
 */
@ActivityScope
@Component(modules = PersonalModule.class, dependencies = AppComponent.class)
public interface PersonalComponent {
    void inject(PersonalActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes the PersonalContract.View binding. Build fails with
         * IllegalStateException if this or appComponent was never set, and a null argument fails
         * at once.
         */
        @BindsInstance
        Builder view(PersonalContract.View view);

        Builder appComponent(AppComponent appComponent);

        PersonalComponent build();
    }
}
