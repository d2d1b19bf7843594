/*
 * A blood pressure reading for display: the value as systolic/diastolic, for example "128/82", the
 * heart rate as detail only when above zero, and a level from fixed thresholds.
 */
package com.belvodor.measure.mvp.model.entity;

import com.belvodor.mvp.commonservice.entity.FamilyC;

/**
 * 血压 (mmHg), heart rate in beats per minute (0 = not measured).
 */
public class BloodPressure extends MeasureRecord {
    private int systolic;
    private int diastolic;
    private int heartRate;

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getHeartRate() {
        return heartRate;
    }

    @Override
    public String showValue() {
        return systolic + "/" + diastolic;
    }

    @Override
    public String showUnit() {
        return "mmHg";
    }

    @Override
    public String showDetail(FamilyC member) {
        return heartRate > 0 ? "心率 " + heartRate + " 次/分" : "";
    }

    @Override
    public String showLevel(FamilyC member) {
        // High is tested before low, so 150/55 gives 偏高, while 130/85 falls through to 正常高值.
        if (systolic >= 140 || diastolic >= 90) return "偏高";
        if (systolic < 90 || diastolic < 60) return "偏低";
        if (systolic >= 120 || diastolic >= 80) return "正常高值";
        return "正常";
    }
}
