/*
 * Builds each kind of measure record from JSON with JsonUtils and asks showLevel to grade it for a
 * family member made of a sex and a height. Blood pressure and blood sugar are checked only
 * against a member with neither; uric acid is graded by sex and weight by height, and each gives
 * an empty level when that field is missing.
 */
package com.belvodor.measure.mvp.model.entity;

import static org.junit.Assert.assertEquals;

import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The assessment the dashboards and result pages show, at the bounds of each kind's ranges. */
@RunWith(RobolectricTestRunner.class)
public class MeasureRecordTest {
    private static FamilyC member(Integer sex, int height) {
        FamilyC member = new FamilyC();
        member.setPatientSex(sex);
        member.setUserHeight(height);
        return member;
    }

    private static String level(Class<? extends MeasureRecord> kind, String json, FamilyC member) {
        // The JSON uses unquoted keys, which the parser accepts here.
        return JsonUtils.fromJson(json, kind).showLevel(member);
    }

    @Test
    public void levelsFollowEachKindsRanges() {
        FamilyC nobody = member(null, 0);
        assertEquals("正常", level(BloodPressure.class, "{systolic:119,diastolic:79}", nobody));
        assertEquals("正常高值", level(BloodPressure.class, "{systolic:139,diastolic:80}", nobody));
        // Diastolic 90 alone lifts the level to high although systolic 130 is below the 139 of the
        // line before.
        assertEquals("偏高", level(BloodPressure.class, "{systolic:130,diastolic:90}", nobody));
        assertEquals("偏低", level(BloodPressure.class, "{systolic:89,diastolic:70}", nobody));
        // period selects the limits: 6.1 is already high at period 0, while period 1 stays normal
        // up to 7.7 and turns high at 7.8.
        assertEquals("偏高", level(BloodSugar.class, "{bloodSugar:6.1,period:0}", nobody));
        assertEquals("正常", level(BloodSugar.class, "{bloodSugar:7.7,period:1}", nobody));
        assertEquals("偏高", level(BloodSugar.class, "{bloodSugar:7.8,period:1}", nobody));
        assertEquals("正常", level(BloodSugar.class, "{bloodSugar:11.0,period:2}", nobody));
        assertEquals("偏低", level(BloodSugar.class, "{bloodSugar:3.8,period:2}", nobody));
        // The same 400 is normal for sex 1, high for sex 2 and ungraded without a sex.
        assertEquals("正常", level(UricAcid.class, "{uricAcid:400}", member(1, 0)));
        assertEquals("偏高", level(UricAcid.class, "{uricAcid:400}", member(2, 0)));
        assertEquals("", level(UricAcid.class, "{uricAcid:400}", nobody));
        // Height 0 leaves weight ungraded; at 160, the weights 47, 62 and 72 fall in three
        // different bands.
        assertEquals("", level(Weight.class, "{weight:60}", nobody));
        assertEquals("偏瘦", level(Weight.class, "{weight:47}", member(null, 160)));
        assertEquals("超重", level(Weight.class, "{weight:62}", member(null, 160)));
        assertEquals("肥胖", level(Weight.class, "{weight:72}", member(null, 160)));
    }
}
