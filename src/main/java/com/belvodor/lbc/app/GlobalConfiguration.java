/*
 * Plugs the app into the framework's configuration. applyOptions registers a logout callback with
 * AppManager, and injectAppLifecycle adds AppLifecyclesImpl so its hooks run inside the base
 * Application's lifecycle.
 */
package com.belvodor.lbc.app;

import android.content.Context;

import com.belvodor.app.AppLifecycles;
import com.belvodor.app.AppManager;
import com.belvodor.di.module.GlobalConfigModule;
import com.belvodor.integration.ConfigModule;
import com.belvodor.lbc.mvp.model.memory.family.FcFamilyListHelper;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;

import java.util.List;

/**
 * global Configuration
 **/
public final class GlobalConfiguration implements ConfigModule {

	/**
	 * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
	 *
	 * @param context
	 * @param builder GlobalConfigModule.Builder
	 */
	@Override
	public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
		// When a logout is triggered through AppManager, this callback clears the stored user and
		// the cached family list together.
		AppManager.getInstance().addLogout(con -> {
			UserHelper.getInstance().logout();
			FcFamilyListHelper.getInstance().clear();
		});
	}

	@Override
	public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
		// AppLifecycles 的所有方法都会在基类 Application 的对应的生命周期中被调用, 所以在对应的方法中可以扩展一些自己需要的逻辑
		lifecycles.add(new AppLifecyclesImpl());
	}
}
