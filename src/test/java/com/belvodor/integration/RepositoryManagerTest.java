/*
 * One Robolectric test gets two Retrofit services from the app's repository manager and calls each
 * against the local backend. The social service must return a successful response with headline
 * types. The yyb service must return recommendations whose first URL carries a modifiedDate
 * parameter.
 */
package com.belvodor.integration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodor.app.BaseApplication;
import com.belvodor.http.netv2.BaseResp;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.mvp.model.entity.HeadlineTypeData;
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity;
import com.belvodor.lbc.mvp.model.service.FamilyService;
import com.belvodor.lbc.mvp.model.service.MedService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Retrofit services reach the base URL that their Domain-Name header names (the backend stand-in tells them apart). */
@RunWith(RobolectricTestRunner.class)
public class RepositoryManagerTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void eachServiceReachesTheBaseUrlOfItsDomainName() {
        IRepositoryManager repository = BaseApplication.getInstance().getAppComponent().repositoryManager();
        // blockingFirst waits on the test thread for the first item, so the main looper does not
        // need to be pumped.
        BaseResp<HeadlineTypeData> social = repository.obtainRetrofitService(FamilyService.class).fetchHeadlineType().blockingFirst();
        assertTrue(social.isSuccess());
        assertFalse(social.getData().getTypes().isEmpty());
        BaseResp<List<RecommendBaseEntity>> yyb = repository.obtainRetrofitService(MedService.class)
                .invokeRecommend("8acc84ed7252541901725a2d5592003e").blockingFirst();
        assertTrue(yyb.getData().get(0).getUrl().contains("modifiedDate="));
    }
}
