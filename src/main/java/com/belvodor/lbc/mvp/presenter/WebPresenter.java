/*
 * Turns JSON strings handed over by a web page into native actions for the page's view: joining,
 * creating, checking and closing video consultation rooms through RtcEngine, plus sharing,
 * permission prompts, photo picking, navigation to native pages and two network lookups. Room
 * state is shared through the RtcDriveManager singleton: the enter methods save the user, consult
 * id and room id, and the hang-up and offline callbacks read the room id back later. A room id is
 * only saved after rtcEnterRoom succeeds, so closeRoom and checkChatRoom do nothing until a room
 * has been entered. Every Rx stream is registered with addSubscription, and results go back to the
 * page through WebContract.View callbacks.
 */
package com.belvodor.lbc.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belvodor.app.AppManager;
import com.belvodor.base.BasePresenter;
import com.belvodor.commonsdk.router.Nav;
import com.belvodor.commonsdk.rtc.RtcDriveManager;
import com.belvodor.commonsdk.rtc.RtcRoomEntity;
import com.belvodor.commonsdk.rtc.RtcUserEntity;
import com.belvodor.commonsdk.utils.BurialStatisticsHelper;
import com.belvodor.di.scope.FragmentScope;
import com.belvodor.hh.ui.dialog.SelectPhotoDialog;
import com.belvodor.hh.utils.GlideEngine;
import com.belvodor.integration.IRepositoryManager;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.share.CommonShare;
import com.belvodor.lbc.app.share.ShareContent;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.contract.WebContract;
import com.belvodor.lbc.mvp.model.entity.LatLngNav;
import com.belvodor.lbc.mvp.model.entity.OpenWindow;
import com.belvodor.lbc.mvp.model.entity.OrderConsultPayRes;
import com.belvodor.lbc.mvp.model.entity.TvScan;
import com.belvodor.lbc.mvp.model.entity.UserLocation;
import com.belvodor.lbc.mvp.model.service.AppService;
import com.belvodor.lbc.mvp.model.service.MedService;
import com.belvodor.measure.mvp.model.entity.BloodPressure;
import com.belvodor.measure.mvp.model.entity.BloodSugar;
import com.belvodor.measure.mvp.model.entity.UricAcid;
import com.belvodor.measure.mvp.model.entity.Weight;
import com.belvodor.mvp.commonservice.FamilyModuleRouteService;
import com.belvodor.mvp.commonservice.entity.FamilyC;
import com.belvodor.utils.AtomsUtils;
import com.belvodor.utils.DataHelper;
import com.belvodor.utils.JsonUtils;
import com.belvodor.utils.PermissionHandleUtil;
import com.belvodor.utils.PermissionUtil;
import com.belvodor.utils.RxUtils;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment-scoped presenter, so one instance is created per injected fragment view.
 */
@FragmentScope
public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

    /**
     * Supplies the Retrofit services (MedService, AppService) for the prescription polling and
     * coordinate conversion requests.
     */
    private IRepositoryManager repositoryManager;

    /**
     * Built by injection; the view is handed to BasePresenter and reached later through getView().
     */
    @Inject
    public WebPresenter(IRepositoryManager repositoryManager, WebContract.View view) {
        super(view);

        this.repositoryManager = repositoryManager;
    }

    /**
     * Configures the RTC engine from a page message and joins an existing room. It then stores the
     * user and consult id and starts prescription polling. Every step sits in one try block, so a
     * parse failure or a thrown error stops the sequence at that point and is only printed.
     */
    @Override
    public void enterVideoRoomInfo(String data) {
        // An empty message is ignored before any parsing.
        if (TextUtils.isEmpty(data)) return;
        Timber.e("JS_BRIDGE_CREATE_ROOM data received");
        try {
            // Unlike getRoomInfo, this path takes the engine token from the rtcToken field rather
            // than the token field.
            RtcUserEntity entity = JsonUtils.fromJson(data, RtcUserEntity.class);
            int dialogType = entity.getDialogType();
            String birthday = entity.getBirthday();
            // The page's user id is reduced to a numeric string by convertUserId before the engine
            // sees it.
            String userId = convertUserId(entity.getUserId());
            String userName = entity.getUserName();
            String token = entity.getRtcToken();
            String roomId = entity.getRoomId();
            String consultId = entity.getConsultId();
            // If any of the four identity values is missing, nothing is built, saved or joined,
            // and polling does not start.
            if (TextUtils.isEmpty(birthday)
                    || TextUtils.isEmpty(userId)
                    || TextUtils.isEmpty(userName)
                    || TextUtils.isEmpty(token)) return;

            // The builder settings here match buildRoom, except that the dialog type is passed as
            // 0 instead of the parsed value.
            RtcEngine.getInstance().
                    build(new RtcEngine.Builder()
                    .dialogType(0)
                    .inquiryId("")
                    .birthday(birthday)
                    .userId(userId)
                    .userName(userName)
                    .token(token)
                    .ruleType(1)
                    .selfViewBig(false)
                    .floatWidth(80)
                    .floatHeight(110)
                    .floatMarginX(0)
                    .floatMarginY(98)
                    .fullScreen(true)
                    .shrinkable(false)
                    .eventCallback(new RtcEngine.EventCallback() {
                        @Override
                        public void onHangUp(Context context) {
                            // While RtcDriveManager reports a live connection, hang-up only shows
                            // a toast and the room stays open.
                            if (RtcDriveManager.getInstance().isConnect()) {
                                AtomsUtils.makeText(AppManager.getInstance().getApplication(), "问诊中暂不支持关闭");
                                return;
                            }
                            // Closing from hang-up passes true, so the view is asked to cancel the
                            // order once the server confirms the close.
                            closeRoom(RtcDriveManager.getInstance().getRoomId(), true);
                        }

                        @Override
                        public void onOffLine() {
                            Timber.e("onOffLine");
                            // Going offline does not close anything; it asks the server whether
                            // the room is still active and reacts in checkChatRoom.
                            checkChatRoom(RtcDriveManager.getInstance().getRoomId());
                        }
                    }));
            // Saved with this room's token as its token, which checkChatRoom and a later page's
            // continuation read.
            entity.setToken(token);
            // The user must be saved before any offline callback fires, because checkChatRoom
            // returns early when no user is stored.
            saveCurrentUser(entity);
            // Joining is asynchronous; the room id is saved only once the enter request succeeds,
            // and rtcEnterRoom returns at once if the room id is empty.
            rtcEnterRoom(roomId, getView().getActivity());
            //保存
            RtcDriveManager.getInstance().saveConsultId(consultId);
            // Polling starts right away with the consult id, even before the room join has
            // completed.
            getConsultPrescriptionData(consultId);
        } catch (Exception e) {
            // Errors are only printed; the page receives no failure callback.
            e.printStackTrace();

        }
    }

    /**
     * Configures the engine, asks the server to create a new room, and passes the new room id to
     * the page via sendRoomInfo. The page is expected to send it back for enterRoom.
     */
    @Override
    public void getRoomInfo(String data) {
        if (TextUtils.isEmpty(data)) return;
        Timber.e("JS_BRIDGE_CREATE_ROOM data received");
        try {
            RtcUserEntity entity = JsonUtils.fromJson(data, RtcUserEntity.class);
            int dialogType = entity.getDialogType();
            String birthday = entity.getBirthday();
            String userId = convertUserId(entity.getUserId());
            String userName = entity.getUserName();
            // Here the token comes from the entity's token field, and the entity is saved
            // unchanged with that same token.
            String token = entity.getToken();
            if (TextUtils.isEmpty(birthday)
                    || TextUtils.isEmpty(userId)
                    || TextUtils.isEmpty(userName)
                    || TextUtils.isEmpty(token)) return;

            // The parsed dialog type is passed through unchanged, unlike enterVideoRoomInfo.
            buildRoom(dialogType, birthday, userId, userName, token);
            saveCurrentUser(entity);
            // A failed response or a response with null data produces no callback to the page;
            // thrown errors are only logged.
            addSubscription(RtcEngine.getInstance().createRoom()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            if (response.getData() == null) return;
                            getView().sendRoomInfo(response.getData().getRoom_id());
                        }
                    }, Timber::e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps any user id to a non-negative decimal string from its hash code, and null to "0". For
     * example, "abc" has hash code 96354, so the engine receives "96354".
     */
    private String convertUserId(String userId) {
        return userId == null ? "0" : String.valueOf(Math.abs(userId.hashCode()));
    }

    /**
     * Applies the shared engine configuration: full screen, not shrinkable, an 80 by 110 floating
     * window with a top margin of 98, and callbacks that route hang-up and offline events back to
     * this presenter.
     */
    public void buildRoom(int dialogType, String birthday, String userId, String userName, String token) {
        RtcEngine.getInstance()
                .build(new RtcEngine.Builder()
                        .dialogType(dialogType)
                        .inquiryId("")
                        .birthday(birthday)
                        .userId(userId)
                        .userName(userName)
                        .token(token)
                        .ruleType(1)
                        .selfViewBig(false)
                        .floatWidth(80)
                        .floatHeight(110)
                        .floatMarginX(0)
                        .floatMarginY(98)
                        .fullScreen(true)
                        .shrinkable(false)
                        .eventCallback(new RtcEngine.EventCallback() {
                            @Override
                            public void onHangUp(Context context) {
                                if (RtcDriveManager.getInstance().isConnect()) {
                                    AtomsUtils.makeText(AppManager.getInstance().getApplication(), "问诊中暂不支持关闭");
                                    return;
                                }
                                closeRoom(RtcDriveManager.getInstance().getRoomId(), true);
                            }

                            @Override
                            public void onOffLine() {
                                Timber.e("onOffLine");
                                checkChatRoom(RtcDriveManager.getInstance().getRoomId());
                            }
                        }));
    }

    /**
     * Joins a room whose id the page already holds, usually one from getRoomInfo. It does not
     * configure the engine itself, so it uses whatever settings RtcEngine currently holds. It also
     * saves the consult id and starts prescription polling.
     */
    @Override
    public void enterRoom(String data) {
        if (TextUtils.isEmpty(data)) return;
        Timber.e("JS_BRIDGE_ENTER_ROOM data = %s", data);
        try {
            RtcRoomEntity entity = JsonUtils.fromJson(data, RtcRoomEntity.class);
            String roomId = entity.getRoomId();
            rtcEnterRoom(roomId, getView().getActivity());
            //保存
            String consultId = entity.getConsultId();
            RtcDriveManager.getInstance().saveConsultId(consultId);
            getConsultPrescriptionData(consultId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests entry to a room and, on success, hands the returned channel info to the engine
     * before starting RTC with the given context.
     */
    @Override
    public void rtcEnterRoom(String roomId, Context context) {
        if (TextUtils.isEmpty(roomId)) return;
        addSubscription(RtcEngine.getInstance().enterRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        if (res.getData() == null) return;
                        // The channel info has to be set before startRtc, which starts media with
                        // it.
                        RtcEngine.getInstance().setMChannelInfo(res.getData());
                        RtcEngine.getInstance().startRtc(context);
                        // The room id is stored only after RTC has started, and the later close
                        // and status checks read it from here.
                        RtcDriveManager.getInstance().saveRoomId(roomId);

                    }
                }, e -> {
                    // An error whose message equals the engine's fixed no-permission text triggers
                    // a floating-window permission request. Granting it retries the whole enter
                    // with the same room id and context; refusing it does nothing more.
                    if ("没有权限".equals(e.getMessage())) {
                        RtcEngine.requestFloatPermission(getView().getActivity(), new PermissionListener() {

                            @Override
                            public void onSuccess() {
                                rtcEnterRoom(roomId, context);
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }
                    Timber.e(e);
                }));
    }

    /**
     * Asks the server to close the room. When the server answers true, the local consult is ended,
     * and the page is told to cancel the order only if needCancelOrder is set.
     */
    @Override
    public void closeRoom(String roomId, boolean needCancelOrder) {
        if (TextUtils.isEmpty(roomId)) return;
        Timber.e("closeRoom roomId = %s", roomId);
        addSubscription(RtcEngine.getInstance().closeRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        if (result.getData() == null) return;
                        // A false or null result leaves the local consult running and skips
                        // cancellation.
                        if (result.getData()) {
                            endOrder(AppManager.getInstance().getApplication());
                            // Hang-up passes true here, while notifyEndOrder passes false, because
                            // the page already knows the order ended.
                            if (needCancelOrder) {
                                if (getView() == null) return;
                                getView().cancelOrder();
                            }
                        }
                    }
                }, Timber::e));
    }

    /**
     * Checks a room's status after the other side goes offline, or after waitDelay. A state of 0
     * keeps the consult and shows a tip; any other successful or unsuccessful response ends the
     * consult.
     */
    @Override
    public void checkChatRoom(String roomId) {
        if (TextUtils.isEmpty(roomId)) return;
        Timber.e("checkChatRoom roomId = %s", roomId);
        RtcUserEntity user = RtcDriveManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        // The saved token is pushed to the engine before the status request, so the check runs
        // with the stored token.
        String token = user.getToken();
        if (!TextUtils.isEmpty(token))
            RtcEngine.getInstance().updateToken(token);

        addSubscription(RtcEngine.getInstance().checkRoomStatus(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only a successful response with data whose state equals 0 counts as still
                    // open. For example, state 1, a failure flag or null data all fall through to
                    // endOrder; a thrown error is only logged and ends nothing.
                    if (res.isSuccess() && res.getData() != null && res.getData().getState() == 0) {
                        if (getView() == null) return;
                        getView().showOtherOfflineTip(roomId);
                    } else {
                        endOrder(AppManager.getInstance().getApplication());
                    }
                }, Timber::e));
    }

    /**
     * Stores the entity in RtcDriveManager, where checkChatRoom later reads it.
     */
    private void saveCurrentUser(RtcUserEntity entity) {
        RtcDriveManager.getInstance().saveUser(entity);
    }

    /**
     * Ends the consult in RtcDriveManager, using the application context at every call site in
     * this class.
     */
    @Override
    public void endOrder(Context context) {
        RtcDriveManager.getInstance().endConsult(context);
    }

    /**
     * Re-runs checkChatRoom for the given room once the delay from RxUtils.applyDelay(180000) has
     * elapsed.
     */
    @Override
    public void waitDelay(String roomId) {
        addSubscription(RxUtils.applyDelay(180000).subscribe(aLong -> {
            checkChatRoom(roomId);
        }));
    }

    /**
     * Closes the stored room without asking the view to cancel the order.
     */
    @Override
    public void notifyEndOrder() {
        closeRoom(RtcDriveManager.getInstance().getRoomId(), false);
    }

    /**
     * Parses the share request and logs a "started sharing" statistics event named after the
     * module. It then shares through CommonShare, reporting success, failure or cancel to the page
     * as a message.
     */
    @Override
    public void share(Context context, String shareContentJson) {
        if (TextUtils.isEmpty(shareContentJson)) return;
        try {
            ShareContent content = JsonUtils.fromJson(shareContentJson, ShareContent.class);
            String moduleName = content.getEventName();
            String task = content.getTask();
            // The event name is built as the module name followed by a fixed suffix, so a null
            // module name is formatted as "null".
            BurialStatisticsHelper.onScreen(getClass(), String.format(Locale.CHINA, "%s_发起分享", moduleName));
            new CommonShare().share(context, content, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    handleShareComplete(moduleName, task);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Timber.e(throwable);
                    getView().showMessage("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    getView().showMessage("取消分享");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否权限
     */
    @Override
    public boolean hasPermissions() {
        // Reports true only if camera, microphone and both storage permissions are all granted.
        // The view's activity must be a FragmentActivity, or the cast throws.
        return PermissionUtil.checkPermissionsIsGranted(new RxPermissions((FragmentActivity) getView().getActivity()),
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 获取权限
     */
    @Override
    public void obtainPermission() {
        // Requests the same four permissions as hasPermissions; the result code chosen by
        // PermissionUtil decides the follow-up.
        addSubscription(PermissionUtil.requestPermission(new RxPermissions((FragmentActivity) getView().getActivity()),
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(code -> {
                    switch (code) {
                        case 1://被拒绝，重新申请
                            // Code 1 asks again right away, so each new refusal repeats the
                            // request.
                            obtainPermission();
                            break;
                        case 2://没有权限，给出提示
                            PermissionHandleUtil.showSettingDialog(getView().getActivity(),
                                    "视频问诊需要以下权限，请前往设置中开启：\n1、相机\n2、存储空间\n3、麦克风\n否则无法使用该功能");
                            break;
                        case 3://得到权限
                            // Once the four permissions are granted, the floating-window
                            // permission is requested as well, and its outcome is ignored.
                            RtcEngine.requestFloatPermission(getView().getActivity(), new PermissionListener() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFail() {
                                }
                            });
                            break;
                    }
                }));
    }

    /**
     * Checks camera permission and, if it is granted, offers album or camera via
     * SelectPhotoDialog. Either path opens PictureSelector on the fragment for one image with
     * cropping and compression, and delivers the pick to the fragment under requestCode.
     */
    @Override
    public void choosePhoto(Fragment fragment, Activity activity, int requestCode) {
        // The result codes mean different things here than in obtainPermission: 3 opens the
        // dialog, 1 shows a failure message, and 2 opens the settings dialog.
        addSubscription(PermissionUtil.launchCamera(new RxPermissions((FragmentActivity) activity))
                .subscribe(code -> {
                    switch (code) {
                        case 3://得到权限
                            // The selector is created before the menu choice, so both menu paths
                            // share the same PictureSelector bound to the fragment.
                            SelectPhotoDialog dialog = new SelectPhotoDialog(activity);
                            PictureSelector pictureSelector = PictureSelector.create(fragment);
                            dialog.setMenuClick(new SelectPhotoDialog.MenuClick() {
                                @Override
                                public void onAlbumMenuClick() {
                                    pictureSelector
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)
                                            .showCropGrid(true)
                                            .showCropFrame(true)
                                            .rotateEnabled(true)
                                            .enableCrop(true)
                                            .hideBottomControls(false)
                                            .freeStyleCropEnabled(true)
                                            .compress(true)
                                            .isCamera(false)
                                            .forResult(requestCode);
                                }

                                @Override
                                public void onCameraMenuClick() {
                                    // The camera path differs from the album path in that the crop
                                    // grid and crop frame are hidden.
                                    pictureSelector
                                            .openCamera(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .showCropGrid(false)
                                            .compress(true)
                                            .maxSelectNum(1)
                                            .rotateEnabled(true)
                                            .enableCrop(true)
                                            .hideBottomControls(false)
                                            .freeStyleCropEnabled(true)
                                            .showCropFrame(false)
                                            .forResult(requestCode);
                                }

                                @Override
                                public void onCancelClick() {
                                    getView().onSelectPhotoCancelClick();
                                }
                            });
                            dialog.show();
                            break;
                        case 1://没有权限，给出提示
                            getView().showMessage(activity.getString(R.string.msg_permission_failure));
                            break;
                        case 2:
                            PermissionHandleUtil.showSettingDialog(getView().getActivity());
                            break;
                    }
                }, Timber::e));
    }

    /**
     * Shows a success message and logs a second statistics event named after the module.
     */
    private void handleShareComplete(String moduleName, String task) {
        getView().showMessage("分享成功");
        BurialStatisticsHelper.onScreen(getClass(), String.format(Locale.CHINA, "%s_分享成功", moduleName));
    }

    /**
     * Opens the page's target URL in a new in-app web page through LbcRouter; bad JSON is printed
     * and ignored.
     */
    public void openNewWebWindow(Context context, String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            OpenWindow openWindow = JsonUtils.fromJson(data, OpenWindow.class);
            String dstUrl = openWindow.getDstUrl();
            LbcRouter.openWeb(context, dstUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the TV binding page with the scanned code under the "code" key, then tells the view
     * the child page opened. An empty code does neither.
     */
    @Override
    public void openTvScan(Context context, String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            String code = JsonUtils.fromJson(data, TvScan.class).getCode();
            if (TextUtils.isEmpty(code)) return;
            Bundle bundle = new Bundle();
            bundle.putString("code", code);
            Nav.INSTANCE
                    .setPath("/lbc/Page_TvBindActivity")
                    .setBundle(bundle)
                    .setContext(context)
                    .go();
            getView().onOpenChildSuccess();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the native result page for one measurement, chosen by the type field, with the
     * matching family member and the parsed record. Each bundle has singleview set to true.
     */
    @Override
    public void openMeasureRes(Context context, String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            // Missing type, familyMemberId, memberUserId, userSex or mode keys throw from
            // JSONObject, so no page opens and no success callback is made.
            JSONObject object = new JSONObject(data);
            int type = object.getInt("type");
            String familyMemberId = object.getString("familyMemberId");
            String patientYybUserId = object.getString("memberUserId");
            String memberUserSex = object.getString("userSex");
            JSONObject modeJson = object.getJSONObject("mode");
            // The member may be null when nothing matches, and it is then put into the bundle as
            // null.
            FamilyC familyC = findFamilyById(familyMemberId, patientYybUserId);
            Nav nav;
            Bundle bundle;
            // 血压指标：0
            // 血糖指标：1
            // 体重指标：2
            // 尿酸指标：3
            if (type == 0) {
                BloodPressure bp = JsonUtils.fromJson(modeJson.toString(), BloodPressure.class);
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("bloodpressure", bp);
                bundle.putBoolean("singleview", true);
                nav = Nav.INSTANCE
                        .setPath("/measure/BloodPressureResult")
                        .setBundle(bundle)
                        .setContext(context);
                nav.go();
            } else if (type == 1) {
                BloodSugar bg = JsonUtils.fromJson(modeJson.toString(), BloodSugar.class);
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("bloodsugar", bg);
                bundle.putBoolean("singleview", true);

                nav = Nav.INSTANCE.setPath("/measure/BloodSugarResult")
                        .setBundle(bundle)
                        .setContext(context);
                nav.go();
            } else if (type == 2) {
                Weight weightIndex = JsonUtils.fromJson(modeJson.toString(), Weight.class);
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("weight", weightIndex);
                bundle.putBoolean("singleview", true);

                nav = Nav.INSTANCE.setPath("/measure/WeightResult")
                        .setBundle(bundle)
                        .setContext(context);
                nav.go();
            } else if (type == 3) {

                UricAcid uricAcid = JsonUtils.fromJson(modeJson.toString(), UricAcid.class);
                bundle = new Bundle();
                bundle.putParcelable("member", familyC);
                bundle.putSerializable("uricacid", uricAcid);
                bundle.putBoolean("singleview", true);

                nav = Nav.INSTANCE.setPath("/measure/UricAcidResult")
                        .setBundle(bundle)
                        .setContext(context);
                nav.go();
            }
            // The success callback runs for any type that parsed, including a type outside 0 to 3
            // that opened no page.
            getView().onMeasureResStartSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first family member, in list order, whose user id matches memberUserId or whose
     * id matches familyMemberId; a null list or no match gives null.
     */
    public static FamilyC findFamilyById(String familyMemberId, String memberUserId) {
        List<FamilyC> familyCList = FamilyModuleRouteService.getFamiliesIncludeMySelf();
        if (familyCList != null) {
            for (FamilyC familyC : familyCList) {
                // Members with an empty id are skipped for that comparison, so two empty values
                // never count as a match.
                boolean findByUserId = !TextUtils.isEmpty(familyC.getPatientYybUserId())
                        && familyC.getPatientYybUserId().equals(memberUserId);
                boolean findByFamilyId = !TextUtils.isEmpty(familyC.getId())
                        && familyC.getId().equals(familyMemberId);
                if (findByUserId || findByFamilyId) {
                    return familyC;
                }
            }
        }
        return null;
    }

    /**
     * Parses navigation coordinates and hands them to the view, which opens the map.
     */
    @Override
    public void openNavMap(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            LatLngNav latLngNav = JsonUtils.fromJson(data, LatLngNav.class);
            getView().onOpenNavMap(latLngNav);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the raw location JSON to preferences under "location_user" before parsing, so even a
     * message that fails to parse is still stored.
     */
    @Override
    public void selectAddress(Context context, String data, boolean local) {
        if (TextUtils.isEmpty(data)) return;
        DataHelper.setStringSF(context, "location_user", data);
        try {
            UserLocation userLocation = JsonUtils.fromJson(data, UserLocation.class);
            getView().onUpdateLocationData(userLocation, local);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the consult payment result and hands it to the view without checking its contents.
     */
    @Override
    public void convertConsultPayResult(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            OrderConsultPayRes orderConsultPayRes = JsonUtils.fromJson(data, OrderConsultPayRes.class);
            getView().onUpdateOrderConsultPayRes(orderConsultPayRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the prescription for a consult: the first request goes out after 10 seconds, then one
     * every 5 seconds. For example, requests go out at 10, 15 and 20 seconds. Each call starts its
     * own polling stream.
     */
    @Override
    public void getConsultPrescriptionData(String consultId) {
        addSubscription(Observable.interval(10, 5, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .flatMap(aLong -> repositoryManager
                        .obtainRetrofitService(MedService.class)
                        .getConsultPrescriptionData(consultId).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Unsuccessful responses are skipped silently, and polling continues on the
                    // next tick.
                    if (resp.isSuccess()) {
                        getView().onUpdateConsultPrescriptionData(resp.getData());
                    }
                }, Timber::e)
        );
    }

    /**
     * Converts a coordinate from Baidu to Mars coordinates on the server. The page's requestId and
     * callbackTag are passed through so the view can match the reply to its request.
     */
    @Override
    public void transPointBaiduToMars(int requestId, String longitude, String latitude, String callbackTag) {
        addSubscription(repositoryManager
                .obtainRetrofitService(AppService.class)
                .transPointBaiduToMars(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getView().hideLoading())
                .subscribe(
                        resp -> {
                            // A response not marked successful produces no callback, while thrown
                            // errors go to the view's error handler.
                            if (resp.isSuccess()) {
                                getView().onUpdateTransPoint(requestId, resp.getData(), callbackTag);
                            }
                        }, e -> {
                            getView().handleThrowableError(e);
                        }
                ));
    }
}
