package com.netease.nim.avchatkit.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.controll.AVChatController;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nim.avchatkit.databinding.ActivityVideoChatBinding;
import com.netease.nim.avchatkit.databinding.AvchatSurfaceLayoutBinding;
import com.netease.nim.avchatkit.databinding.AvchatVideoMiddleLayoutBinding;
import com.netease.nim.avchatkit.databinding.LayoutVideoCallBottomBinding;
import com.netease.nim.avchatkit.model.ICustomViewProvider;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

/**
 * The video call view (activity_video_chat): ringing (refuse / answer), calling out (cancel), and
 * in the call the remote video big, the local one small, a doctor slot for an invited doctor and
 * the bottom bar (time, invite doctor, switch camera, hang up, shrink). User actions go to the
 * AvChatVideoEventCallback.
 */
public class AVChatVideoUI implements View.OnClickListener {
    private final Context context;
    private final String displayName;
    private final AVChatController controller;
    private AvChatVideoEventCallback callback;
    private final ActivityVideoChatBinding binding;
    private final AvchatSurfaceLayoutBinding surface;
    private final AvchatVideoMiddleLayoutBinding middle;
    private final LayoutVideoCallBottomBinding bottom;
    private AVChatTextureViewRenderer localRender;
    private AVChatTextureViewRenderer remoteRender;
    private String roomId;
    private boolean doctorInvited;

    /**
     * @param displayName the other side's name (null: "对方")
     * @param callback    may be given later by setAvChatVideoEventCallback
     */
    public AVChatVideoUI(Context context, String displayName, AVChatController controller, AvChatVideoEventCallback callback) {
        this.context = context;
        this.displayName = displayName == null ? "对方" : displayName;
        this.controller = controller;
        setAvChatVideoEventCallback(callback);
        binding = ActivityVideoChatBinding.inflate(LayoutInflater.from(context));
        surface = binding.avchatSurfaceLayout;
        middle = binding.avchatVideoLayout.avchatVideoMiddle;
        bottom = binding.avchatVideoLayout.avchatVideoBottomControl;
        for (View v : new View[]{middle.avchatVideoRefuseReceive.receive, middle.avchatVideoRefuseReceive.refuse,
                middle.btnHangUp, bottom.btnChatInvite, bottom.btnChatSwitchCamera, bottom.btnHangUpVideo,
                bottom.btnShrink, surface.tvCallingCancel, surface.touchZone}) {
            v.setOnClickListener(this);
        }
        middle.getRoot().setVisibility(View.GONE);
        bottom.getRoot().setVisibility(View.GONE);
        surface.rlLoading.setVisibility(View.GONE);
        cancelCallAndResetLayout();
    }

    public void setAvChatVideoEventCallback(AvChatVideoEventCallback callback) {
        this.callback = callback != null ? callback : () -> {
        };
    }

    public View getRoot() {
        return binding.getRoot();
    }

    /**
     * The remote video, which the float window shows; null outside a call.
     */
    public View getWindowRender() {
        return remoteRender;
    }

    public void toggleController(boolean show) {
        binding.avchatVideoLayout.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showIncomingCall(String roomId) {
        this.roomId = roomId;
        showCalling(true);
        middle.tvCalling.setText(displayName + "邀请您进行视频通话");
        middle.tvStatus.setText("等待接听");
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerType.RING);
    }

    public void doOutgoingCall(String roomId) {
        showCalling(false);
        middle.tvCalling.setText("正在呼叫" + displayName);
        middle.tvStatus.setText("等待对方接听...");
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerType.CONNECTING);
        startRtc(roomId);
    }

    /**
     * Joins the NIM room; once in, the call view is shown. A failed join hangs up.
     */
    public void startRtc(String roomId) {
        this.roomId = roomId;
        surface.textLoading.setText("正在连接...");
        surface.rlLoading.setVisibility(View.VISIBLE);
        controller.join(roomId, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                AVChatSoundPlayer.instance().stop();
                surface.rlLoading.setVisibility(View.GONE);
                showInCall();
            }

            @Override
            public void onFailed(int code) {
                onJoinFailed();
            }

            @Override
            public void onException(Throwable exception) {
                onJoinFailed();
            }
        });
    }

    /**
     * The server took the refusal: the ringing screen closes.
     */
    public void refuseCall() {
        AVChatSoundPlayer.instance().stop();
        middle.getRoot().setVisibility(View.GONE);
        callback.onHangUp();
    }

    /**
     * Leaves the room and closes the call.
     */
    public void doHangUp() {
        controller.hangUp(2, roomId);
        releaseVideo();
        callback.onHangUp();
    }

    /**
     * The doctor invitation was cancelled: the doctor slot goes away.
     */
    public void cancelCallAndResetLayout() {
        doctorInvited = false;
        surface.smallSizePreviewLayout3.setVisibility(View.GONE);
        surface.smallSizePreview3Opera.setVisibility(View.GONE);
        surface.tvCallingStatus.setText("");
        surface.tvCallingCancel.setVisibility(View.GONE);
        bottom.btnChatInvite.setEnabled(true);
    }

    /**
     * Puts the remote video back after the float window took it.
     */
    public void resetRemovedView() {
        if (remoteRender != null && remoteRender.getParent() == null) {
            surface.largeSizePreview.addView(remoteRender, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void onResume() {
        resetRemovedView();
    }

    public void releaseVideo() {
        bottom.avchatVideoTime.stop();
        for (View render : new View[]{localRender, remoteRender}) {
            if (render != null && render.getParent() != null) ((ViewGroup) render.getParent()).removeView(render);
        }
        localRender = null;
        remoteRender = null;
    }

    public void onDestroy() {
        releaseVideo();
        AVChatSoundPlayer.instance().stop();
        setAvChatVideoEventCallback(null);
    }

    @Override
    public void onClick(View v) {
        if (v == middle.avchatVideoRefuseReceive.receive) {
            AVChatSoundPlayer.instance().stop();
            callback.onReceiveCall();
        } else if (v == middle.avchatVideoRefuseReceive.refuse) {
            AVChatSoundPlayer.instance().stop();
            callback.onRefuseCall();
        } else if (v == middle.btnHangUp) {
            AVChatSoundPlayer.instance().stop();
            doHangUp();
        } else if (v == bottom.btnChatInvite) {
            doctorInvited = true;
            surface.smallSizePreviewLayout3.setVisibility(View.VISIBLE);
            surface.smallSizePreview3Opera.setVisibility(View.VISIBLE);
            surface.tvCallingStatus.setText("正在邀请医生加入...");
            surface.tvCallingCancel.setVisibility(View.VISIBLE);
            bottom.btnChatInvite.setEnabled(false);
            callback.onChatInvite();
        } else if (v == bottom.btnChatSwitchCamera) {
            controller.switchCamera();
        } else if (v == bottom.btnHangUpVideo) {
            // With a doctor invited the screen asks before leaving.
            callback.onShowChattingHangUpDialog(doctorInvited);
        } else if (v == bottom.btnShrink) {
            callback.onShrinkClick();
        } else if (v == surface.tvCallingCancel) {
            callback.onCancelCall();
        } else if (v == surface.touchZone) {
            toggleController(binding.avchatVideoLayout.getRoot().getVisibility() != View.VISIBLE);
        }
    }

    private void showCalling(boolean incoming) {
        toggleController(true);
        middle.getRoot().setVisibility(View.VISIBLE);
        middle.avchatVideoRefuseReceive.getRoot().setVisibility(incoming ? View.VISIBLE : View.GONE);
        middle.clTips.setVisibility(incoming ? View.VISIBLE : View.GONE);
        middle.btnHangUp.setVisibility(incoming ? View.GONE : View.VISIBLE);
        bottom.getRoot().setVisibility(View.GONE);
    }

    private void showInCall() {
        releaseVideo();
        middle.getRoot().setVisibility(View.GONE);
        bottom.getRoot().setVisibility(View.VISIBLE);
        bottom.clVideoState.setVisibility(View.GONE);
        bottom.btnChatInvite.setVisibility(View.VISIBLE);
        ICustomViewProvider provider = AVChatKit.getCustomViewProvider();
        bottom.btnShrink.setVisibility(provider != null && Boolean.TRUE.equals(provider.getDisableShrink()) ? View.GONE : View.VISIBLE);
        bottom.btnHangUpVideo.setEnabled(provider == null || !Boolean.TRUE.equals(provider.getDisableOff()));
        bottom.avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        bottom.avchatVideoTime.start();
        localRender = new AVChatTextureViewRenderer(context);
        remoteRender = new AVChatTextureViewRenderer(context);
        surface.smallSizePreview.addView(localRender, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surface.largeSizePreview.addView(remoteRender, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surface.smallSizePreviewLayout.setVisibility(View.VISIBLE);
    }

    private void onJoinFailed() {
        surface.rlLoading.setVisibility(View.GONE);
        Toast.makeText(context, "视频通话连接失败", Toast.LENGTH_SHORT).show();
        doHangUp();
    }
}
