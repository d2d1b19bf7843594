/*
 * Shared base of the per-kind dashboards. It builds one radio button per family member, keeps the
 * chosen member, clears the panel and asks the subclass to fetch that member's latest record,
 * which comes back through showRecord. Rebuilds happen in initData, when the page becomes visible,
 * on the family observer and on the refresh event, and each rebuild keeps the chosen member while
 * it is still listed. Subclasses supply the fetch, the video and, optionally, a missing-info
 * event.
 */
package com.belvodor.measure.mvp.ui.last;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvodor.base.IPresenter;
import com.belvodor.commonsdk.utils.Bus;
import com.belvodor.hh.ui.fragment.YBaseFragment;
import com.belvodor.hh.ui.widget.video.SampleVideo;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.family.FcFamilyListHelper;
import com.belvodor.measure.mvp.model.entity.MeasureRecord;
import com.belvodor.measure.mvp.ui.MeasureViews;
import com.belvodor.mvp.commonservice.FamilyModuleRouteService;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.simple.eventbus.Subscriber;

/**
 * Health-tab dashboard of one measure kind: the family members (the user first) to choose from and
 * the chosen member's latest measurement. HealthFragment reads getFamilyExtra() for its menu and
 * fills in height/sex on the events posted here.
 */
public abstract class MeasureLastFragment<P extends IPresenter<?>> extends YBaseFragment<P> {
    /**
     * These tags are also the values returned by getMissingInfoEvent; showRecord picks the button
     * text by comparing the event with EVENT_ADD_HEIGHT.
     */
    static final String EVENT_ADD_HEIGHT = "measure/measure_add_height";
    static final String EVENT_ADD_SEX = "measure/measure_add_sex";
    private static final String EXTRA_CLIENT_SOURCE = "client_source";

    /**
     * Read from the arguments in initData and passed on with each fetch.
     */
    protected int clientSource;
    /**
     * Same order as the radio buttons; each button's tag is its index in this list.
     */
    private final List<FamilyC> mFamilies = new ArrayList<>();
    /**
     * The chosen member; null when the family list is empty.
     */
    private FamilyC mFamilyExtra;
    /**
     * The record last shown, read when the recommend button is tapped.
     */
    private MeasureRecord mRecord;

    private RadioGroup vRgMember;
    private TextView vTvAddInfo;
    private TextView vTvRecommend;
    private View vVideoLayout;
    private SampleVideo vVideoPlayer;

    /**
     * Maps the checked button back to its member through the index tag. The null test covers a
     * cleared group, whose checked id is -1 and matches no view.
     */
    private final RadioGroup.OnCheckedChangeListener mMemberListener = (group, checkedId) -> {
        View button = group.findViewById(checkedId);
        if (button != null) {
            mFamilyExtra = mFamilies.get((Integer) button.getTag());
            refreshRecord();
        }
    };

    /** A family list set (code 15) rebuilds the members. */
    private final Observer mFamilyObserver = (helper, code) -> {
        if (Integer.valueOf(15).equals(code) && vRgMember != null) {
            loadFamilies();
        }
    };

    static <F extends MeasureLastFragment<?>> F withClientSource(F fragment, int clientSource) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_CLIENT_SOURCE, clientSource);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract void fetchLatest(FamilyC member);

    protected abstract String getVideoUrl();

    protected abstract int getVideoTitle();

    /**
     * The event asking for what the assessment needs but the member lacks, or null.
     */
    protected String getMissingInfoEvent(FamilyC member) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.measure_fragment_last;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was not made through withClientSource.
        clientSource = requireArguments().getInt(EXTRA_CLIENT_SOURCE);
        View root = requireView();
        vRgMember = root.findViewById(R.id.rg_member);
        vTvAddInfo = root.findViewById(R.id.tv_add_info);
        vTvRecommend = root.findViewById(R.id.tv_recommend);
        vTvAddInfo.setOnClickListener(this);
        vTvRecommend.setOnClickListener(this);
        loadFamilies();
    }

    public FamilyC getFamilyExtra() {
        return mFamilyExtra;
    }

    /**
     * Rebuilds the member buttons from the family cache, keeping the chosen member when it is still
     * there (else the first one), then reloads its latest measurement.
     */
    private void loadFamilies() {
        FamilyC last = mFamilyExtra;
        mFamilies.clear();
        List<FamilyC> families = FamilyModuleRouteService.getFamiliesIncludeMySelf();
        if (families != null) {
            mFamilies.addAll(families);
        }
        // The listener is detached during the rebuild so that the check below does not fire it,
        // which would start a second fetch on top of the refreshRecord at the end.
        vRgMember.setOnCheckedChangeListener(null);
        vRgMember.removeAllViews();
        // Stays 0 (the first member) unless the earlier choice is found. Example: the chosen
        // member moves from index 2 to 1 because someone before them left the list, so checked
        // becomes 1 and the same person stays selected.
        int checked = 0;
        for (int i = 0; i < mFamilies.size(); i++) {
            FamilyC family = mFamilies.get(i);
            RadioButton button = new RadioButton(requireContext());
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(MeasureViews.memberName(family));
            vRgMember.addView(button);
            // Both ids must match; the same id with a different patientYybUserId counts as another
            // person.
            if (last != null && TextUtils.equals(last.getId(), family.getId())
                    && TextUtils.equals(last.getPatientYybUserId(), family.getPatientYybUserId())) {
                checked = i;
            }
        }
        mFamilyExtra = mFamilies.isEmpty() ? null : mFamilies.get(checked);
        if (mFamilyExtra != null) {
            vRgMember.check(vRgMember.getChildAt(checked).getId());
        }
        vRgMember.setOnCheckedChangeListener(mMemberListener);
        refreshRecord();
    }

    private void refreshRecord() {
        // Clears the panel first so the previous member's data is not shown while the new fetch
        // runs; with no member, nothing is fetched.
        showRecord(null);
        if (mFamilyExtra != null) {
            fetchLatest(mFamilyExtra);
        }
    }

    protected void showRecord(MeasureRecord record) {
        mRecord = record;
        MeasureViews.show(requireView(), record, mFamilyExtra);
        // Only subclasses that override getMissingInfoEvent, such as uric acid and weight, can
        // show the add-info button.
        String event = mFamilyExtra == null ? null : getMissingInfoEvent(mFamilyExtra);
        vTvAddInfo.setVisibility(event == null ? View.GONE : View.VISIBLE);
        vTvAddInfo.setText(EVENT_ADD_HEIGHT.equals(event) ? R.string.measure_add_height : R.string.measure_add_sex);
        // Shown only when the record carries a non-empty recommend URL, which the tap then posts.
        boolean recommend = record != null && !TextUtils.isEmpty(record.getRecommendUrl());
        vTvRecommend.setVisibility(recommend ? View.VISIBLE : View.GONE);
        vTvRecommend.setText(recommend ? record.getRecommendTitle() : null);
    }

    /**
     * Plays the operation video of this measure kind above the page.
     */
    public void showVideoPlay() {
        // The stub is inflated once per view and later calls reuse the player. onDestroyView
        // clears the player so that a new view inflates its own stub.
        if (vVideoPlayer == null) {
            vVideoLayout = ((ViewStub) requireView().findViewById(R.id.vs_video)).inflate();
            vVideoPlayer = vVideoLayout.findViewById(R.id.video_player);
            vVideoLayout.findViewById(R.id.iv_video_close).setOnClickListener(this);
        }
        vVideoLayout.setVisibility(View.VISIBLE);
        vVideoPlayer.setUp(getVideoUrl(), true, getString(getVideoTitle()));
        vVideoPlayer.startPlayLogic();
    }

    private void closeVideo() {
        // Only a visible player is released, so the repeated calls from onInvisible and
        // onDestroyView do nothing more.
        if (vVideoLayout != null && vVideoLayout.getVisibility() == View.VISIBLE) {
            GSYVideoManager.releaseAllVideos();
            vVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_info && mFamilyExtra != null) {
            Bus.post(mFamilyExtra, getMissingInfoEvent(mFamilyExtra));
        } else if (id == R.id.tv_recommend && mRecord != null) {
            Bus.post(mRecord.getRecommendUrl(), "measure/click_recommend_url");
        } else if (id == R.id.iv_video_close) {
            closeVideo();
        }
    }

    /**
     * The member list may have changed (a member added on a page, the height or sex filled in);
     * while shown, the panel also follows the family list as it is set.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // Added here and removed in onInvisible, so family list changes reload the buttons only
        // while the page is visible.
        FcFamilyListHelper.getInstance().addObserver(mFamilyObserver);
        if (vRgMember != null) {
            loadFamilies();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        FcFamilyListHelper.getInstance().deleteObserver(mFamilyObserver);
        closeVideo();
    }

    @Override
    public void onDestroyView() {
        closeVideo();
        // Clearing vRgMember makes the observer, onVisible and the refresh event skip loadFamilies
        // until initData finds the views of a new view.
        vRgMember = null;
        vVideoLayout = null;
        vVideoPlayer = null;
        super.onDestroyView();
    }

    @Subscriber(tag = "measure/refresh_family_list")
    private void eventRefreshFamilyList(Boolean refresh) {
        // The Boolean payload is ignored; any post on this tag rebuilds the members while a view
        // exists.
        if (vRgMember != null) {
            loadFamilies();
        }
    }
}
