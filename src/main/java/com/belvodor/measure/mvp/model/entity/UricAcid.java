/*
 * A uric acid reading shown as an integer with no detail; its level needs the member's sex.
 */
package com.belvodor.measure.mvp.model.entity;

import com.belvodor.mvp.commonservice.entity.FamilyC;

/**
 * 尿酸 (μmol/L); the normal range depends on the member's sex (1 male, 2 female).
 */
public class UricAcid extends MeasureRecord {
    private int uricAcid;

    public int getUricAcid() {
        return uricAcid;
    }

    @Override
    public String showValue() {
        return String.valueOf(uricAcid);
    }

    @Override
    public String showUnit() {
        return "μmol/L";
    }

    @Override
    public String showDetail(FamilyC member) {
        return "";
    }

    @Override
    public String showLevel(FamilyC member) {
        Integer sex = member == null ? null : member.getPatientSex();
        // A null member, a null sex or any value other than 1 or 2 gives an empty level.
        if (sex == null || (sex != 1 && sex != 2)) return "";
        // A male above 420 or a female above 360 is 偏高; 420 itself is 正常 for a male, and a female
        // at 80 is 偏低.
        if (uricAcid > (sex == 1 ? 420 : 360)) return "偏高";
        return uricAcid < (sex == 1 ? 150 : 90) ? "偏低" : "正常";
    }
}
