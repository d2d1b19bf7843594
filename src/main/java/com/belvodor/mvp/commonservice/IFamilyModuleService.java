package com.belvodor.mvp.commonservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.List;

/**
 * The family members of the logged-in user, served by the app module through ARouter.
 */
public interface IFamilyModuleService extends IProvider {
    List<FamilyC> getFamilies();

    /**
     * The user first, then the family members.
     */
    List<FamilyC> getFamiliesIncludeMySelf();
}
