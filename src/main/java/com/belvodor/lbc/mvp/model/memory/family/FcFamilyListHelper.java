/*
 * Keeps the cached list of family members, mirrored to shared preferences as JSON under
 * "new_family_list", and tells observers on the DataCache base what changed through integer codes.
 * The constructor loads the list from preferences. Each list mutator updates memory, then rewrites
 * the JSON, then calls setChanged before notifyObservers, with code 15 for setFamilies, 13 for
 * addFamily and 9 for notifyUpdateFamilyInfo. Codes 16 and 23 only notify and change no data.
 * Measure counts and a default cover are stored separately as preference values, and clear resets
 * them all without notifying. getFamiliesIncludeMySelf returns a copy with the current user placed
 * first.
 */
package com.belvodor.lbc.mvp.model.memory.family;

import android.text.TextUtils;

import com.belvodor.app.AppManager;
import com.belvodor.commonsdk.data.DataCache;
import com.belvodor.lbc.mvp.model.entity.User;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.measure.mvp.model.entity.FamilyExtra;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.utils.DataHelper;
import com.belvodor.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 成员列表帮助类
 */
public class FcFamilyListHelper extends DataCache {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FcFamilyListHelper mInstance;
    /**
     * Getters treat null as an empty list; it can be null after setFamilies(null).
     */
    private List<FamilyC> mFcFamilies;

    /**
     * Sends code 23 without touching the cached list or preferences.
     */
    public void notifyFamilyCircleList() {
        setChanged();
        notifyObservers(Integer.valueOf(23));
    }

    /**
     * Public, so direct construction makes a separate copy that loads from the same preference
     * key. Missing or empty JSON gives an empty list; otherwise the TypeToken carries the
     * List<FamilyC> element type that generic erasure would lose.
     */
    public FcFamilyListHelper() {
        String json = DataHelper.getStringSF(AppManager.getInstance().getApplication(), "new_family_list");
        if (!TextUtils.isEmpty(json)) {
            mFcFamilies = JsonUtils.fromJson(json, new TypeToken<List<FamilyC>>() {
            });
        } else {
            mFcFamilies = new ArrayList<>();
        }
    }

    /**
     * Checks outside the lock for speed, then again inside it, so two threads racing on first use
     * still create only one instance.
     */
    public static FcFamilyListHelper getInstance() {
        if (mInstance == null) {
            synchronized (FcFamilyListHelper.class) {
                if (mInstance == null) {
                    mInstance = new FcFamilyListHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * With a null list nothing is written, so the JSON saved earlier stays in preferences.
     */
    private void saveFamilies() {
        if (mFcFamilies != null) {
            String json = JsonUtils.toJson(mFcFamilies);
            DataHelper.setStringSF(AppManager.getInstance().getApplication(),
                    "new_family_list", json);
        }
    }

    /**
     * The cover string goes under the key "mine_default_count", which is the same key
     * getMineDefaultCover reads back.
     */
    public void saveFamilyCircleInfo(int mineCount, int familyCount, String defCover) {
        DataHelper.setStringSF(AppManager.getInstance().getApplication(),
                "mine_default_count", defCover);
        DataHelper.setIntergerSF(AppManager.getInstance().getApplication(),
                "mine_measure_count", mineCount);
        DataHelper.setIntergerSF(AppManager.getInstance().getApplication(),
                "family_measure_count", familyCount);
    }

    public int getMineMeasureCount() {
        return DataHelper.getIntergerSF(AppManager.getInstance().getApplication(),
                "mine_measure_count");
    }

    public int getFamilyMeasureCount() {
        return DataHelper.getIntergerSF(AppManager.getInstance().getApplication(),
                "family_measure_count");
    }

    public String getMineDefaultCover() {
        return DataHelper.getStringSF(AppManager.getInstance().getApplication(),
                "mine_default_count");
    }

    /**
     * Stores the caller's list itself, not a copy, so the caller's later changes reach the cache
     * but are saved only on the next save call.
     */
    public void setFamilies(List<FamilyC> families) {
        mFcFamilies = families;
        saveFamilies();
        setChanged();
        notifyObservers(Integer.valueOf(15));
    }

    /**
     * Only re-saves the current list and sends code 9; it returns without notifying when no list
     * is loaded.
     */
    public void notifyUpdateFamilyInfo(FamilyExtra info) {
        if (mFcFamilies == null) {
            return;
        }

        saveFamilies();
        setChanged();
        notifyObservers(Integer.valueOf(9));
    }

    /**
     * 修改分组封面
     */
    public void updateDefaultCover(String cover) {
        if (cover != null) {
            setChanged();
            notifyObservers(Integer.valueOf(16));
        }
    }

    public void deleteFamily(FamilyExtra info) {
    }


    /**
     * Creates and keeps an empty list when none exists, so callers never get null and can add to
     * the cached list directly.
     */
    public List<FamilyC> getFamilies() {
        if (mFcFamilies == null) {
            mFcFamilies = new ArrayList<>();
        }

        return mFcFamilies;
    }

    /**
     * Shallow copy: with two cached members the result has three entries and the user at index 0.
     * The FamilyC objects are shared, and with no logged-in user it equals the cache.
     */
    public List<FamilyC> getFamiliesIncludeMySelf() {
        List<FamilyC> families = getFamilies();
        List<FamilyC> newFamilies = new ArrayList<>();
        newFamilies.addAll(families);

        // 将自己添加到家庭
        User me = UserHelper.getInstance().getUser();
        if (me != null) {
            FamilyC meFamily = convertMySelfToFamily(me);
            newFamilies.add(0, meFamily);
        }

        return newFamilies;
    }

    /**
     * Counts without creating a list, unlike getFamilies.
     */
    public int getFamilyCount() {
        return mFcFamilies == null ? 0 : mFcFamilies.size();
    }

    /**
     * Appends without checking for duplicates, then saves and sends code 13.
     */
    public void addFamily(FamilyC family) {
        if (mFcFamilies == null) {
            mFcFamilies = new ArrayList<>();
        }
        mFcFamilies.add(family);
        saveFamilies();
        setChanged();
        notifyObservers(Integer.valueOf(13));
    }

    /**
     * Empties the list in place, so lists handed out by getFamilies become empty too. It then
     * blanks or zeroes every related preference key, and sends no observer notification.
     */
    public void clear() {
        if (mFcFamilies != null) {
            mFcFamilies.clear();
        }
        DataHelper.setStringSF(AppManager.getInstance().getApplication(),
                "new_family_list", "");

        DataHelper.setStringSF(AppManager.getInstance().getApplication(),
                "family_circle_list", "");
        DataHelper.setIntergerSF(AppManager.getInstance().getApplication(),
                "mine_measure_count", 0);
        DataHelper.setIntergerSF(AppManager.getInstance().getApplication(),
                "family_measure_count", 0);
        DataHelper.setStringSF(AppManager.getInstance().getApplication(),
                "mine_default_count", "");
    }

    /**
     * Objects.equals compares boxed ids by value and tolerates a member whose id is null.
     */
    public FamilyC findFamilyById(Integer id) {
        if (id == null || mFcFamilies == null) {
            return null;
        }
        for (FamilyC family : mFcFamilies) {
            if (Objects.equals(family.getId(), id)) {
                return family;
            }
        }

        return null;
    }

    /**
     * Builds a synthetic member for the current user: user id in both id fields, role name "我",
     * role id "0", relation type 0, and a null height turned into 0.
     */
    private FamilyC convertMySelfToFamily(User user) {
        FamilyC family = new FamilyC();
        family.setYybUserId(user.getId());
        family.setPatientYybUserId(user.getId());
        family.setIdentityNo(user.getIdentity_no());
        family.setMobileNo(user.getMobile_no());
        family.setBirthDay(user.getBirth_day());
        family.setHeadImage(user.getHead_image());
        family.setPatientSex(user.getSex());
        family.setUserHeight(user.getUser_height() == null ? 0 : user.getUser_height().intValue());
        family.setPatientName(user.getReal_name());
        family.setFamilyRoleName("我");
        family.setHcpsFamilyRoleId("0");
        family.setRelationType(0);
        return family;
    }

    /**
     * Takes a primitive, so no null-id check is needed; the int is boxed and Integer.equals
     * compares by value.
     */
    public FamilyC findFamilyOnlyById(int id) {
        if (mFcFamilies != null) {
            for (FamilyC family : mFcFamilies) {
                if (family.getId().equals(id)) {
                    return family;
                }
            }
        }
        return null;
    }
}
