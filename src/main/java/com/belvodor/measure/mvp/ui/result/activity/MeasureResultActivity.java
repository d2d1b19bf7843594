/*
 * Base of the per-kind result pages. initData fills the header and member line, then either shows
 * the record passed in the intent or, when only a measure id came, asks the subclass to fetch it;
 * the subclass's callback then calls showRecord. Subclasses supply the extra key, the title and
 * the fetch call.
 */
package com.belvodor.measure.mvp.ui.result.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvodor.base.IPresenter;
import com.belvodor.hh.ui.activity.HBaseActivity;
import com.belvodor.lbc.R;
import com.belvodor.measure.mvp.model.entity.MeasureRecord;
import com.belvodor.measure.mvp.ui.MeasureViews;
import com.belvodor.mvp.commonservice.entity.FamilyC;

/**
 * Result page of one measurement (routes /measure/*Result): extras "member" (FamilyC, may be null),
 * the measurement itself under getRecordKey() (from the H5 page) or "measure_id" (from a push) to
 * fetch it by.
 */
public abstract class MeasureResultActivity<P extends IPresenter<?>> extends HBaseActivity<P> {

    /**
     * The member from the intent; may be null, and it is passed along with each record shown.
     */
    private FamilyC mMember;

    protected abstract String getRecordKey();

    protected abstract int getPageTitle();

    protected abstract void fetchRecord(String measureId);

    @Override
    protected int getLayoutId() {
        return R.layout.measure_activity_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mMember = getIntent().getParcelableExtra("member");
        ((TextView) findViewById(R.id.tv_page_title)).setText(getPageTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Refresh and close are hidden on this page; back only finishes the activity.
        findViewById(R.id.iv_refresh).setVisibility(View.GONE);
        findViewById(R.id.tv_close).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_member)).setText(mMember == null ? null
                : getString(R.string.measure_member, MeasureViews.memberName(mMember)));

        MeasureRecord record = (MeasureRecord) getIntent().getSerializableExtra(getRecordKey());
        String measureId = getIntent().getStringExtra("measure_id");
        // Example: with no record and an id present, the page fetches. A record present wins over
        // any id. With neither, null is shown right away.
        if (record == null && !TextUtils.isEmpty(measureId)) {
            fetchRecord(measureId);
        } else {
            showRecord(record);
        }
    }

    protected void showRecord(MeasureRecord record) {
        MeasureViews.show(findViewById(android.R.id.content), record, mMember);
    }
}
