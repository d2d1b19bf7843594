package com.belvodor.measure.mvp.model.entity;

import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.io.Serializable;

/**
 * One measurement of a family member, as the server and the H5 page ("mode") send it.
 */
public abstract class MeasureRecord implements Serializable {
    private String id;
    private String familyMemberId;
    private String memberUserId;
    private String measureTime;
    private String advice;
    private String recommendTitle;
    private String recommendUrl;

    public String getId() {
        return id;
    }

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public String getAdvice() {
        return advice;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public abstract String showValue();

    public abstract String showUnit();

    /**
     * Secondary reading (heart rate, period, BMI); "" when there is none.
     */
    public abstract String showDetail(FamilyC member);

    /**
     * Assessment of the reading; "" when the member lacks what it needs (height, sex).
     */
    public abstract String showLevel(FamilyC member);
}
