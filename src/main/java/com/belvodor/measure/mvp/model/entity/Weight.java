/*
 * A weight reading shown to one decimal whose BMI detail and level need the member's height in
 * centimetres; without a positive height both are empty.
 */
package com.belvodor.measure.mvp.model.entity;

import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.Locale;

/**
 * 体重 (kg); BMI comes from the member's height (cm).
 */
public class Weight extends MeasureRecord {
    private double weight;

    public double getWeight() {
        return weight;
    }

    @Override
    public String showValue() {
        return String.format(Locale.CHINA, "%.1f", weight);
    }

    @Override
    public String showUnit() {
        return "kg";
    }

    /**
     * 0 when the member or its height is unknown.
     */
    public double getBmi(FamilyC member) {
        if (member == null || member.getUserHeight() <= 0) return 0;
        // Dividing by 100.0 keeps metres fractional: 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.86,
        // shown as "BMI 22.9" and graded 正常.
        double m = member.getUserHeight() / 100.0;
        return weight / (m * m);
    }

    @Override
    public String showDetail(FamilyC member) {
        double bmi = getBmi(member);
        return bmi > 0 ? String.format(Locale.CHINA, "BMI %.1f", bmi) : "";
    }

    @Override
    public String showLevel(FamilyC member) {
        double bmi = getBmi(member);
        if (bmi <= 0) return "";
        // The cut-offs are 18.5, 24 and 28, so a BMI of exactly 24 is 超重.
        if (bmi < 18.5) return "偏瘦";
        if (bmi < 24) return "正常";
        return bmi < 28 ? "超重" : "肥胖";
    }
}
