/*
 * Turns a notification payload into an action on the given activity. It parses the JSON into a
 * PushInfo and sends users who are not logged in to the splash screen. Otherwise it shows a
 * reminder dialog for remind pops, or, by type, opens a link, an incoming video call or a text
 * dialog. Most paths finish the activity at once, and the dialog paths finish it when the dialog
 * is dismissed.
 */
package com.belvodor.lbc.mvp.ui.push;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.belvodor.hh.ui.dialog.CommonTipDialogFragment;
import com.belvodor.lbc.app.service.push.PushInfo;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.SplashActivity;
import com.belvodor.lbc.mvp.ui.dialog.HealthRemindDialog;
import com.belvodor.utils.JsonUtils;

import timber.log.Timber;

public class PushMsgHandler {

    private static final String POP_TYPE_REMIND = "remind";

    private PushMsgHandler() {
        throw new IllegalStateException("you can't instantiate me!");
    }


    public static void handleMessage(Activity activity, FragmentManager fragmentManager, String dataStr) {

        if (TextUtils.isEmpty(dataStr)) {
            activity.finish();
            return;
        }

        PushInfo pushInfo = JsonUtils.fromJson(dataStr, PushInfo.class);
        if (pushInfo == null) {
            activity.finish();
            return;
        }

        String type = pushInfo.getType();
        String value = pushInfo.getValue();
        String popType = pushInfo.getPopType();

        // The login check comes before the pop type, so a remind message for a logged-out user
        // also goes to the splash screen.
        if (UserHelper.getInstance().isNotLogin()) {
            //login
            activity.startActivity(SplashActivity.start(activity));
            activity.finish();
            return;
        }

        if (POP_TYPE_REMIND.equals(popType)) {
            showRemindDialog(activity, pushInfo);
            return;
        }


        if (TextUtils.isEmpty(type)) {
            activity.finish();
            return;
        }

        // Matching ignores case, so "URL" and "url" both open value as a route, and url and app
        // share one branch.
        switch (type.toLowerCase()) {
            case "url":
            case "app": {
                LbcRouter.open(activity, value);
                activity.finish();
                break;
            }

            case "video_chat": {
                LbcRouter.openChatIncomingCall(activity, value);
                activity.finish();
                break;
            }

            // This branch does not finish the activity here; the dialog's dismiss listener does
            // that later.
            case "text": {
                showNotifyDialog(activity, "消息通知", value, fragmentManager);
                break;
            }

            default:
                Timber.e("未定义此消息类型");
                activity.finish();
                break;
        }
    }


    /**
     * Needs a non-null fragment manager. With null, nothing is shown and finish is not called.
     */
    private static void showNotifyDialog(Activity activity, String title, String content, FragmentManager fragmentManager) {

        if (fragmentManager == null) {
            return;
        }
        CommonTipDialogFragment dialogFragment = CommonTipDialogFragment.newInstance();
        if (dialogFragment != null && !dialogFragment.isAdded()) {
            dialogFragment.setContent(content);
            dialogFragment.setBtnCancelGone(false);
            dialogFragment.setOnDismissListener(dialog -> activity.finish());
            dialogFragment.setBtnConfirm("我知道了");
            dialogFragment.show(fragmentManager, null);
        }
    }


    private static void showRemindDialog(Activity activity, PushInfo pushInfo) {
        HealthRemindDialog dialog = new HealthRemindDialog.Builder(activity)
                .setPushInfo(pushInfo)
                .setOnConfirmClickListener(new HealthRemindDialog.OnMenuClick() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        if (!TextUtils.isEmpty(pushInfo.getValue())) {
                            Uri uri = Uri.parse(pushInfo.getValue());
                            String tabType = uri.getQueryParameter("tab");

                            LbcRouter.open(activity, "lbc://main?tab=1&subTab=" + tabType);
                        }
                    }

                })
                .build();

        dialog.setOnDismissListener(dialog1 -> activity.finish());
        dialog.show();
    }

}
