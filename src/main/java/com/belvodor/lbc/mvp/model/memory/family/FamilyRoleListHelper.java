/*
 * Process-wide holder for family role data: a current role and a list of roles, kept in memory
 * only. A single instance is created lazily by getInstance on first use. Callers set the list from
 * elsewhere; getFamilyRoles never returns null, and clear drops the list but keeps the current
 * role.
 */
package com.belvodor.lbc.mvp.model.memory.family;

import com.belvodor.lbc.mvp.model.entity.FamilyRole;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭角色数据
 */
public class FamilyRoleListHelper {
    private static FamilyRoleListHelper mInstance;
    private FamilyRole mCurFamilyRole;
    private List<FamilyRole> mFamilyRoles;

    private FamilyRoleListHelper() {
    }

    public static FamilyRoleListHelper getInstance() {
        if (mInstance == null) {
            mInstance = new FamilyRoleListHelper();
        }

        return mInstance;
    }

    public void setCurFamilyRole(FamilyRole familyRole) {
        mCurFamilyRole = familyRole;
    }

    public FamilyRole getCurFamilyRole() {
        return mCurFamilyRole;
    }

    public void setFamilyRoles(List<FamilyRole> familyRoles) {
        mFamilyRoles = familyRoles;
    }

    /**
     * Creates and stores an empty list when none is set, so the caller always gets a list, and
     * items added to it stay cached until setFamilyRoles replaces it or clear drops it.
     */
    public List<FamilyRole> getFamilyRoles() {
        if (mFamilyRoles == null) {
            mFamilyRoles = new ArrayList<>();
        }

        return mFamilyRoles;
    }

    /**
     * False both when no list was ever set and when the list is empty.
     */
    public boolean hasFamilyRole() {
        return mFamilyRoles != null && mFamilyRoles.size() > 0;
    }

    /**
     * Empties the list in place before dropping it, so a list a caller got earlier from
     * getFamilyRoles also becomes empty; mCurFamilyRole is not reset.
     */
    public void clear() {
        if (mFamilyRoles != null) {
            mFamilyRoles.clear();
            mFamilyRoles = null;
        }
    }
}
