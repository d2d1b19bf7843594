/*
 * A blood sugar reading shown to one decimal, with the period name as detail and a level whose
 * upper bound depends on the period.
 */
package com.belvodor.measure.mvp.model.entity;

import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.Locale;

/**
 * 血糖 (mmol/L); period 0 空腹, 1 餐后2小时, 2 随机.
 */
public class BloodSugar extends MeasureRecord {
    private static final String[] PERIODS = {"空腹", "餐后2小时", "随机"};
    private double bloodSugar;
    private int period;

    public double getBloodSugar() {
        return bloodSugar;
    }

    public int getPeriod() {
        return period;
    }

    @Override
    public String showValue() {
        return String.format(Locale.CHINA, "%.1f", bloodSugar);
    }

    @Override
    public String showUnit() {
        return "mmol/L";
    }

    @Override
    public String showDetail(FamilyC member) {
        // A period outside 0 to 2 shows no detail.
        return period >= 0 && period < PERIODS.length ? PERIODS[period] : "";
    }

    @Override
    public String showLevel(FamilyC member) {
        if (bloodSugar < 3.9) return "偏低";
        // The bound is 6.1 for period 0, 7.8 for period 1 and 11.1 for any other value, so 7.0 is
        // 正常 after a meal but 偏高 fasting.
        double high = period == 0 ? 6.1 : period == 1 ? 7.8 : 11.1;
        return bloodSugar < high ? "正常" : "偏高";
    }
}
