/*
 * Hosts four measurement screens behind a radio group and keeps a cached family list current. The
 * group's listener turns the checked button into an index from 0 to 3, and showChildFragment adds
 * or reveals the child tagged with that index in fl_measure while hiding the previous child. The
 * index is saved across recreation and used to check the matching button again. The presenter
 * loads the family list into FcFamilyListHelper, and event bus messages from children open height
 * or sex pickers whose confirmations go back through the presenter and trigger a reload.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvodor.commonsdk.utils.Bus;
import com.belvodor.di.component.AppComponent;
import com.belvodor.hh.ui.fragment.YBaseFragment;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.di.component.DaggerHealthComponent;
import com.belvodor.lbc.mvp.contract.HealthContract;
import com.belvodor.lbc.mvp.model.memory.family.FcFamilyListHelper;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.presenter.HealthPresenter;
import com.belvodor.lbc.mvp.ui.dialog.SelectHeightDialog;
import com.belvodor.lbc.mvp.ui.dialog.SelectSexDialog;
import com.belvodor.lbc.mvp.ui.popup.HealthMoreMenuPopup;
import com.belvodor.measure.mvp.ui.last.BloodPressureFragment;
import com.belvodor.measure.mvp.ui.last.BloodSugarFragment;
import com.belvodor.measure.mvp.ui.last.UricAcidFragment;
import com.belvodor.measure.mvp.ui.last.WeightFragment;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.utils.ViewUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 健康界面
 */
public class HealthFragment extends YBaseFragment<HealthPresenter> implements HealthContract.View {

    /**
     * Bundle key for the selected index. The MEASURE_ values below serve as radio indices and, as
     * decimal strings, as the child fragment tags.
     */
    private final static String EXTRA_LAST_FLAG = "last_flag";
    public final static int MEASURE_BLOOD_PRESSURE = 0;
    public final static int MEASURE_BLOOD_SUGAR = 1;
    public final static int MEASURE_WEIGHT = 2;
    public final static int MEASURE_URIC_ACID = 3;

    @BindView(R.id.layout_tab)
    ViewGroup vLayoutTab;
    @BindView(R.id.iv_more_menu)
    AppCompatImageView vIvMoreMenu;
    @BindView(R.id.rb_blood_pressure)
    RadioButton vRbBloodPressure;
    @BindView(R.id.rb_blood_sugar)
    RadioButton vRbBloodSugar;
    @BindView(R.id.rb_weight)
    RadioButton vRbWeight;
    @BindView(R.id.rb_uric_acid)
    RadioButton vRbUricAcid;
    @BindView(R.id.rb_measure_type)
    RadioGroup vRbMeasureType;
    @BindView(R.id.fl_measure)
    FrameLayout vFlMeasure;

    /**
     * mLastFragment is the child on screen, which the next switch hides. mLastIndex is the
     * selected index that the menu and the saved state read.
     */
    private Fragment mLastFragment;
    private int mLastIndex;

    private BloodPressureFragment bloodPressureFragment;
    private BloodSugarFragment bloodSugarFragment;
    private WeightFragment weightFragment;
    private UricAcidFragment uricAcidFragment;

    /**
     * Same object as mLastFragment, typed for the visibility callbacks in onVisible and
     * onInvisible; it stays null until the first switch.
     */
    YBaseFragment mYBaseFragment;

    /**
     * Set when a child asks for height, sex or a list update, so that the next successful family
     * load also posts the refresh event; every load clears it.
     */
    private boolean needRefreshFamily;
    /**
     * Passed to each child's newInstance; no shown code changes it.
     */
    private int clientSource = 1;


    /**
     * Each dialog is kept while it is open, so a repeated request reuses it along with the family
     * captured at creation. Its dismiss listener clears the field, so the next request builds a
     * new dialog for the new family.
     */
    private SelectHeightDialog selectHeightFragment;
    private SelectSexDialog selectSexDialog;

    public static HealthFragment newInstance() {

        HealthFragment fragment = new HealthFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHealthComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lbc_fragment_health;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start defaults to blood pressure (0).
        int lastFlag = 0;
        if (savedInstanceState != null){
            lastFlag = savedInstanceState.getInt(EXTRA_LAST_FLAG, 0);
            // hide child fragments restored by the system
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // mLastFragment is null after recreation, so showChildFragment will not hide an old
            // child by itself. Hiding every restored tag from 0 to 3 here keeps two children from
            // overlapping, and refilling the typed fields lets the menu and video actions reach
            // them.
            for (int i = 0;i< 4;i++){
                Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(i));
                if (fragment != null){
                    transaction.hide(fragment);
                }
                if (fragment instanceof BloodPressureFragment) {
                    bloodPressureFragment = (BloodPressureFragment) fragment;
                } else if (fragment instanceof BloodSugarFragment) {
                    bloodSugarFragment = (BloodSugarFragment) fragment;
                } else if (fragment instanceof WeightFragment) {
                    weightFragment = (WeightFragment) fragment;
                } else if (fragment instanceof UricAcidFragment) {
                    uricAcidFragment = (UricAcidFragment) fragment;
                }
            }
            transaction.commit();
        }


        // Reads the group's current checked id instead of checkedId. An id that matches no button
        // leaves mLastIndex unchanged, so the same index is shown again.
        vRbMeasureType.setOnCheckedChangeListener((group, checkedId) -> {
            int checkedRadioButtonId = group.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rb_blood_pressure) {
                mLastIndex = MEASURE_BLOOD_PRESSURE;
            } else if (checkedRadioButtonId == R.id.rb_blood_sugar) {
                mLastIndex = MEASURE_BLOOD_SUGAR;
            } else if (checkedRadioButtonId == R.id.rb_weight) {
                mLastIndex = MEASURE_WEIGHT;
            } else if (checkedRadioButtonId == R.id.rb_uric_acid) {
                mLastIndex = MEASURE_URIC_ACID;
            }
            showChildFragment(mLastIndex);
        });

        // Comes after the listener is registered, so a button whose state changes here fires it,
        // and that is what creates and shows the child. Example: a restored flag of 2 checks
        // vRbWeight, the listener sets index 2, and the weight child tagged "2" appears.
        showLastFragment(lastFlag);

        getFamilyList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the index is saved. The children are restored by the child fragment manager and
        // found again by tag in initData.
        outState.putInt(EXTRA_LAST_FLAG, mLastIndex);
        super.onSaveInstanceState(outState);
    }

    private void getFamilyList() {
        mPresenter.getFamilyList();
    }

    @Override
    public void onGetFamilyListSuccess(List<FamilyC> familyResp) {
        FcFamilyListHelper.getInstance().setFamilies(familyResp);
        // Example: after measure/measure_add_sex, a confirmed sex change reaches updateSuccess,
        // which starts a new load, and this success then posts true on
        // measure/refresh_family_list.
        if (needRefreshFamily) {
            Bus.post(true, "measure/refresh_family_list");
        }
        needRefreshFamily = false;
    }

    @Override
    public void updateSuccess() {
        getFamilyList();
    }


    private void showLastFragment(int lastFlag) {
        // A value outside 0 to 3 checks no button, so no child gets shown.
        if (MEASURE_WEIGHT == lastFlag) {
            vRbWeight.setChecked(true);
        } else if (lastFlag == MEASURE_BLOOD_PRESSURE) {
            vRbBloodPressure.setChecked(true);
        } else if (MEASURE_BLOOD_SUGAR == lastFlag) {
            vRbBloodSugar.setChecked(true);
        } else if (MEASURE_URIC_ACID == lastFlag) {
            vRbUricAcid.setChecked(true);
        }
    }

    /**
     * Finds the child by its index tag and adds it on first use; later calls reuse it. With no
     * previous fragment, the transaction adds or shows it. An unknown index leaves fragment null,
     * which also clears mLastFragment and mYBaseFragment.
     */
    private void showChildFragment(int index) {


        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment;
        fragment = fragmentManager.findFragmentByTag(String.valueOf(index));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = createFragment(index);
            if (fragment != null) {
                transaction.add(R.id.fl_measure, fragment, String.valueOf(index));
            }
        }
        // If the same index is picked again, the fragment is hidden and then shown in one
        // transaction. Because show runs last, it stays visible.
        if (mLastFragment != null && fragment != null) {
            transaction.hide(mLastFragment).show(fragment);
        } else if (fragment != null) {
            transaction.show(fragment);
        }
        // commit() runs the change later on the main thread, so the fields below are updated
        // before the child is actually attached.
        transaction.commit();

        mLastFragment = fragment;
        mLastIndex = index;
        // This cast requires every child returned by createFragment to extend YBaseFragment; a
        // null fragment passes through and clears the field.
        mYBaseFragment = (YBaseFragment) fragment;
    }


    /**
     * Also stores the new fragment in its matching field. The menu and video actions read these
     * fields, which are set here and, for restored children, in initData.
     */
    private Fragment createFragment(int lastFlag) {
        if (MEASURE_WEIGHT == lastFlag) {
            return weightFragment = WeightFragment.newInstance(clientSource);
        } else if (lastFlag == MEASURE_BLOOD_PRESSURE) {
            return bloodPressureFragment = BloodPressureFragment.newInstance(clientSource);
        } else if (MEASURE_BLOOD_SUGAR == lastFlag) {
            return bloodSugarFragment = BloodSugarFragment.newInstance(clientSource);
        } else if (MEASURE_URIC_ACID == lastFlag) {
            return uricAcidFragment = UricAcidFragment.newInstance(clientSource);
        }
        return null;
    }


    @OnClick(R.id.iv_more_menu)
    public void onViewMoreClicked() {
        showHealthMoreMenuPopup();
    }

    private void showHealthMoreMenuPopup() {
        FamilyC familyExtra = null;
        // The family comes from the child currently selected. If that child returns null, no menu
        // is shown.
        if (mLastIndex == MEASURE_BLOOD_PRESSURE) {
            familyExtra = bloodPressureFragment.getFamilyExtra();
        } else if (mLastIndex == MEASURE_BLOOD_SUGAR) {
            familyExtra = bloodSugarFragment.getFamilyExtra();
        } else if (mLastIndex == MEASURE_WEIGHT) {
            familyExtra = weightFragment.getFamilyExtra();
        } else if (mLastIndex == MEASURE_URIC_ACID) {
            familyExtra = uricAcidFragment.getFamilyExtra();
        }
        if (familyExtra == null) {
            return;
        }
        HealthMoreMenuPopup moreMenuPopup = new HealthMoreMenuPopup(getActivity());
        moreMenuPopup.updateData(familyExtra, mLastIndex);
        moreMenuPopup.setItemClickListener((entity, position) -> {
            // the menu url carries the measure type whose video is played
            String url = entity.getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // parseInt throws NumberFormatException for a url that is not a number, and a number
            // outside 0 to 3 matches no branch and does nothing.
            int flag = Integer.parseInt(url);
            if (flag == MEASURE_BLOOD_PRESSURE) {
                bloodPressureFragment.showVideoPlay();
            } else if (flag == MEASURE_BLOOD_SUGAR) {
                bloodSugarFragment.showVideoPlay();
            } else if (flag == MEASURE_WEIGHT) {
                weightFragment.showVideoPlay();
            } else if (flag == MEASURE_URIC_ACID) {
                uricAcidFragment.showVideoPlay();
            }
        });
        // The x offset is the icon's x position plus its height, and the y offset is 12 pixels.
        // For example, an icon at x 600 with height 48 gives an x offset of 648.
        moreMenuPopup.showAsDropDown(vIvMoreMenu, (int) vIvMoreMenu.getX() + vIvMoreMenu.getHeight(), 12);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Forwards only when the child is not already showing, so repeated visibility calls reach
        // it once.
        if (mYBaseFragment != null && !mYBaseFragment.isShowing()) {
            Timber.i("onVisible: ########");
            mYBaseFragment.onVisible();

            // A stored tab above zero switches the child directly through showChildFragment, which
            // leaves the radio buttons unchanged. Example: 3 shows uric acid. Zero (blood
            // pressure) cannot be forced this way because of the > 0 test.
            int healthTab = UserHelper.getInstance().getHealthTab();
            if (healthTab > 0){
                showChildFragment(healthTab);
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Mirrors onVisible: the hide is passed on only when the child is showing.
        if (mYBaseFragment != null && mYBaseFragment.isShowing()) {
            Timber.i("onInvisible: ###########");
            mYBaseFragment.onInvisible();
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void showSelectHeightDialog(FamilyC familyC) {
        if (selectHeightFragment == null) {
            selectHeightFragment = new SelectHeightDialog.Builder(getActivity())
                    .setOnConfirmClickListener(new SelectHeightDialog.OnMenuClick() {
                        @Override
                        public void onConfirmClick(String height) {
                            // Sends only the height and leaves sex null, so each dialog changes
                            // one value.
                            modifyFamilyInfo(familyC, height, null);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }).build();
            selectHeightFragment.setOnDismissListener(dialog -> selectHeightFragment = null);
        }
        ViewUtils.showDialog(selectHeightFragment);
    }

    public void showSelectSexDialog(FamilyC familyC) {
        if (selectSexDialog == null) {
            selectSexDialog = new SelectSexDialog.Builder(getActivity())
                    .setOnConfirmClickListener(new SelectSexDialog.OnMenuClick() {
                        @Override
                        public void onConfirmClick(int sex) {
                            // Sends only the sex and leaves height null.
                            modifyFamilyInfo(familyC, null, sex);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }).build();
            selectSexDialog.setOnDismissListener(dialog -> selectSexDialog = null);
        }
        ViewUtils.showDialog(selectSexDialog);
    }

    private void modifyFamilyInfo(FamilyC familyExtra, String height, Integer sex) {
        mPresenter.modifyFamilyInfo(familyExtra, height, sex);
    }

    @Subscriber(tag = "measure/click_recommend_url")
    private void eventClickRecommend(String url) {
        LbcRouter.open(getActivity(), url);
    }


    @Subscriber(tag = "measure/measure_add_height")
    private void eventMeasureAddHeight(FamilyC familyExtra) {
        showSelectHeightDialog(familyExtra);
        // Marks that the reload after this edit should also post the refresh event.
        needRefreshFamily = true;
    }

    @Subscriber(tag = "measure/measure_add_sex")
    private void eventMeasureAddSex(FamilyC familyExtra) {
        showSelectSexDialog(familyExtra);
        needRefreshFamily = true;
    }

    @Subscriber(tag = "measure/update_family_list")
    private void eventrefreshFamily(int flag){
        needRefreshFamily = true;
        getFamilyList();
    }

    /**
     * Received but ignored, and type is unused.
     */
    @Subscriber(tag = "measure/click_add_family")
    private void eventAddFamilyBtn(int type){

    }

}
