/*
 * Connects the doctor fragment's three click views to its handler methods and later removes those
 * connections. The constructor lets the base binding run first, then finds each view, keeps it in
 * a field and forwards its clicks to the fragment. unbind undoes this and may run only once.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.web.WebFragment_ViewBinding;

public class SeeDoctorFragment_ViewBinding extends WebFragment_ViewBinding {

    private SeeDoctorFragment target;

    private View view2131297568;
    private View view2131297401;
    private View view2131297400;


    public SeeDoctorFragment_ViewBinding(final SeeDoctorFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so the layout must contain all
        // three views.
        view = Utils.findRequiredView(source, R.id.tv_web_refresh, "method 'onWebRefreshViewClick'");
        view2131297568 = view;

        // The debouncing listener drops taps that come too close together, so a quick double tap
        // triggers only one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebRefreshViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_consult_record, "method 'onTvConsultRecordViewClick'");
        view2131297401 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvConsultRecordViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_consult_fav, "method 'onTvConsultFavViewClick'");
        view2131297400 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvConsultFavViewClick(p0);
            }
        });


    }


    @Override
    public void unbind() {
        // A second call finds target already null and throws rather than clearing the listeners
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        view2131297568.setOnClickListener(null);
        view2131297568 = null;


        view2131297401.setOnClickListener(null);
        view2131297401 = null;


        view2131297400.setOnClickListener(null);
        view2131297400 = null;


        // The base bindings are released last, after this class has removed its own listeners.
        super.unbind();
    }
}
