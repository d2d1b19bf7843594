/*
 * A web page screen for seeing a doctor: it reuses the web fragment's page loading under its own
 * layout, which adds a refresh control and two shortcuts to other web pages. Its click methods are
 * wired up by the matching view binding class.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.ui.web.WebFragment;

public class SeeDoctorFragment extends WebFragment {

    /**
     * Stores the four values in the arguments bundle under url, title, async_title and
     * show_title_bar, and sets them before returning, so they exist before the fragment is
     * attached.
     */
    public static SeeDoctorFragment newInstance(String url, String title, boolean needAsyncTitle, boolean showToolbar) {
        SeeDoctorFragment fragment = new SeeDoctorFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("async_title", needAsyncTitle);
        args.putBoolean("show_title_bar", showToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return "看病";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lbc_fragment_web_see_dr;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @OnClick(R.id.tv_web_refresh)
    public void onWebRefreshViewClick(View view) {
        reloadWeb();
    }


    @OnClick(R.id.tv_consult_record)
    public void onTvConsultRecordViewClick(View view) {
        LbcRouter.openWeb(getContext(), "咨询记录", "https://portal.example/middle/page/?app_id=your_app_id&state=https://consult.example/myConsult");
    }


    @OnClick(R.id.tv_consult_fav)
    public void onTvConsultFavViewClick(View view) {
        LbcRouter.openWeb(getContext(), "我关注的", "https://portal.example/middle/page/?app_id=your_app_id&state=https://consult.example/followedDoctor");

    }

}
