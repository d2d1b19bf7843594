/*
 * Puts a measure record, or the empty state, into a view tree: show toggles the record block and
 * the empty label, then fills each text field, and text hides any field whose text is empty.
 */
package com.belvodor.measure.mvp.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvodor.lbc.R;
import com.belvodor.measure.mvp.model.entity.MeasureRecord;
import com.belvodor.mvp.commonservice.entity.FamilyC;

/**
 * Fills measure_layout_record (and tv_empty) under root, for the dashboards and the result pages.
 */
public final class MeasureViews {
    private MeasureViews() {
    }

    public static void show(View root, MeasureRecord record, FamilyC member) {
        root.findViewById(R.id.ll_record).setVisibility(record == null ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.tv_empty).setVisibility(record == null ? View.VISIBLE : View.GONE);
        // With no record, only the two visibility switches happen; the text fields keep whatever
        // they held before.
        if (record == null) {
            return;
        }
        // A null time yields null text, which text hides; otherwise the time is placed into the
        // measure_time string resource.
        text(root, R.id.tv_time, record.getMeasureTime() == null ? null
                : root.getContext().getString(R.string.measure_time, record.getMeasureTime()));
        text(root, R.id.tv_value, record.showValue());
        text(root, R.id.tv_unit, record.showUnit());
        text(root, R.id.tv_level, record.showLevel(member));
        text(root, R.id.tv_detail, record.showDetail(member));
        text(root, R.id.tv_advice, record.getAdvice());
    }

    /**
     * Role name ("我", "爸爸"), else the member's name.
     */
    public static String memberName(FamilyC member) {
        // member must be non-null; a null or empty role name falls back to the patient name.
        return TextUtils.isEmpty(member.getFamilyRoleName()) ? member.getPatientName() : member.getFamilyRoleName();
    }

    private static void text(View root, int id, String text) {
        TextView tv = root.findViewById(id);
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
