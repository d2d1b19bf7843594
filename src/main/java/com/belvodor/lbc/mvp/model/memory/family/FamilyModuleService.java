/*
 * Router-registered family service that holds no state of its own. Both list queries delegate to
 * the FcFamilyListHelper singleton, so they reflect its cached, preference-backed member list.
 */
package com.belvodor.lbc.mvp.model.memory.family;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodor.mvp.commonservice.IFamilyModuleService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.List;

@Route(path = "/hcrmc/Data_FamilyInfo")
public class FamilyModuleService implements IFamilyModuleService {
    @Override
    public void init(Context context) {
    }

    @Override
    public List<FamilyC> getFamilies() {
        return FcFamilyListHelper.getInstance().getFamilies();
    }

    /**
     * Returns a new list with the current user prepended when one exists, so changing it leaves
     * the cached members untouched.
     */
    @Override
    public List<FamilyC> getFamiliesIncludeMySelf() {
        return FcFamilyListHelper.getInstance().getFamiliesIncludeMySelf();
    }
}
