/*
 * Opened from a notification, it handles either a measure_detail link in the intent data or a JSON
 * message in the content extra, and finishes itself afterwards. initData checks the link first and
 * then the content. PushMsgHandler takes over message handling and finishes this activity on most
 * paths. findFamilyById finds the family member a link refers to, so the measure screens receive
 * that member.
 */
package com.belvodor.lbc.mvp.ui.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvodor.commonsdk.router.Nav;
import com.belvodor.hh.ui.activity.HBaseActivity;
import com.belvodor.lbc.app.LbcApplication;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.mvp.commonservice.FamilyModuleRouteService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import java.util.List;

public class NotifyActivity extends HBaseActivity {

    public static final String EXTRA_CONTENT = "content";


    /**
     * NEW_TASK lets a caller that is not an activity start this screen. CLEAR_TOP closes whatever
     * sits above an existing instance in the task.
     */
    public static Intent getLauncherIntent(Context context, String content) {
        Intent intent = new Intent(context, NotifyActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        // The link and the extra are handled independently: after openMeasureDetail calls finish,
        // the code below still runs and still reads the extra.
        if (data != null) {
            String uriStr = String.valueOf(data);
            if (uriStr.startsWith("lbc://measure_detail")) {
                openMeasureDetail();
            }
        }


        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }


        // If the main screen is not running, it is started first with the same content, and the
        // message is still handled here afterwards.
        if (!LbcApplication.isMainAlive()) {
            LbcRouter.startMain(this, content);
        }

        PushMsgHandler.handleMessage(this, getSupportFragmentManager(), content);
    }


    /**
     * Only type is required. It is parsed as a number that picks the result screen: 0 blood
     * pressure, 1 blood sugar, 2 weight, 3 uric acid. Each screen receives the matched member, the
     * measure id and singleview set to true.
     */
    private void openMeasureDetail() {
        String type = getUriParam("type");
        String measureId = getUriParam("measure_id");
        String familyMemberId = getUriParam("family_member_id");

        String memberUserId = getUriParam("member_user_id");

        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }


        // familyC may be null when no member matches, and it is then put in the bundle as null.
        FamilyC familyC = findFamilyById(familyMemberId, memberUserId);

        Bundle bundle = null;
        // A type that is not numeric opens nothing and finishes. Values outside
        // 0 to 3 open nothing and fall through to finish.
        int typeValue;
        try {
            typeValue = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            finish();
            return;
        }
        switch (typeValue) {
            case 0: {
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("measure_id", measureId);
                bundle.putBoolean("singleview", true);
                Nav.INSTANCE.setPath("/measure/BloodPressureResult")
                        .setBundle(bundle)
                        .setContext(this)
                        .go();
                break;
            }

            case 1: {
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("measure_id", measureId);
                bundle.putBoolean("singleview", true);
                // Only this case passes a request code, 101, so type "1" opens
                // /measure/BloodSugarResult with that code.
                Nav.INSTANCE.setPath("/measure/BloodSugarResult")
                        .setBundle(bundle)
                        .setContext(this)
                        .setRequestCode(101)
                        .go();
                break;
            }


            case 2: {
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("measure_id", measureId);
                bundle.putBoolean("singleview", true);
                Nav.INSTANCE.setPath("/measure/WeightResult")
                        .setBundle(bundle)
                        .setContext(this)
                        .go();
                break;
            }

            case 3: {
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("measure_id", measureId);
                bundle.putBoolean("singleview", true);
                Nav.INSTANCE.setPath("/measure/UricAcidResult")
                        .setBundle(bundle)
                        .setContext(this)
                        .go();
                break;
            }
        }

        finish();
    }


    /**
     * Returns the first entry in the family list whose patient user id equals patientUserId or
     * whose id equals familyId. An entry whose value is empty never matches on that field. For
     * example, familyId "7" with a null patientUserId matches the entry whose id is "7". Returns
     * null when the list is null or nothing matches.
     */
    public static FamilyC findFamilyById(String familyId, String patientUserId) {
        List<FamilyC> familyCList = FamilyModuleRouteService.getFamiliesIncludeMySelf();
        if (familyCList != null) {
            for (FamilyC familyC : familyCList) {
                // either the patient user id or the family member id is enough to match
                boolean userMatched = !TextUtils.isEmpty(familyC.getPatientYybUserId()) && familyC.getPatientYybUserId().equals(patientUserId);
                boolean idMatched = !TextUtils.isEmpty(familyC.getId()) && familyC.getId().equals(familyId);

                if (!userMatched && !idMatched) {
                    continue;
                }

                return familyC;
            }
        }

        return null;
    }
}
