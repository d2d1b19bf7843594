/*
 * Runs a one-to-one video call screen on a DingRtcEngine. onCreate binds the views and checks
 * microphone and camera permissions, then runs setupRtc; setupRtc creates the engine, wires its
 * event listener, starts the local preview, starts a looping ring tone and starts a two-minute
 * unanswered-call timeout. Outgoing calls (intent extra "type" equal to 1) join the channel at
 * once, while incoming calls join only when the answer view is clicked. callState moves to 1 once
 * the remote user comes online or the user answers, which switches the screen from waiting to
 * in-call. Hang-up, timeout, the remote user leaving and a CallSession close request each finish
 * the activity, and onDestroy then tears down the engine, player and timers.
 */
package com.example.fl_dingrtc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ding.rtc.DingRtcAuthInfo;
import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rtc.CallSession;
import rtc.PermissionHelper;

public final class RtcVideoActivity extends Activity {
   public static final RtcVideoActivity.Companion Companion = new RtcVideoActivity.Companion();
   public SurfaceView cameraView;
   public SurfaceView guestView;
   public DingRtcEngine rtcEngine;
   private final String tag = "RtcVideoActivity";
   private final String callMusicUrl = "https://media.example/audio/rtcCallMusic.m4a";
   private final String cancelMusicUrl = "https://media.example/audio/rtcCancelMusic.m4a";
   private FrameLayout recipientContainer;
   private FrameLayout localContainer;
   private View stopBtn;
   private View waitContainer;
   private TextView middleText;
   private View callView;
   private View hangupView;
   private ImageView parentAvatar;
   private TextView parentName;
   private TextView timeTv;
   /**
    * Counts down the unanswered period; null once the call connects or times out, so onDestroy and
    * setCallState can tell whether it is still pending.
    */
   private CountDownTimer timeoutTimer;
   /**
    * Ring tone player built in setupRtc; it is stopped when the call connects and released only in
    * onDestroy.
    */
   private MediaPlayer mediaPlayer;
   /**
    * 0 while waiting and 1 once connected; only setCallState changes it, and only to 1, so it
    * never returns to 0 for this activity instance.
    */
   private int callState;
   private CountDownTimer callTimer;
   /**
    * Elapsed call time in whole seconds, raised by one on each tick of callTimer.
    */
   private int callSeconds;

   /**
    * Builds the join credentials entirely from CallSession's auth and uses its user id again as
    * the display name argument. A nonzero return is only logged; audio and video are published
    * later, in onJoinChannelResult, not here.
    */
   private final void joinRtcChannel(boolean fromClick) {
      DingRtcAuthInfo authInfo = new DingRtcAuthInfo();
      authInfo.appId = CallSession.INSTANCE.getAuth().getAppId();
      authInfo.userId = CallSession.INSTANCE.getAuth().getUserId();
      authInfo.token = CallSession.INSTANCE.getAuth().getToken();
      authInfo.channelId = CallSession.INSTANCE.getAuth().getChannelId();
      int ret = this.getRtcEngine().joinChannel(authInfo, CallSession.INSTANCE.getAuth().getUserId());
      if (ret != 0) {
         Log.i(this.tag, "error:" + ret);
      } else {
         // fromClick is false only on the outgoing path in setupRtc, so the join-success event is
         // reported for calls this side placed, not for answered ones.
         if (!fromClick) {
            CallSession.INSTANCE.trackEvent("activelyJoinChannelSuccessed", null);
         }

      }
   }

   /**
    * Cancels any earlier timer first so at most one timeout runs; for outgoing calls setupRtc
    * calls this twice, and the second call replaces the first.
    */
   private final void startTimeoutTimer() {
      if (this.timeoutTimer != null) {
         this.timeoutTimer.cancel();
      }

      // 120000 ms with 1000 ms ticks: ticks do nothing and only onFinish matters, after two
      // minutes without cancellation.
      this.timeoutTimer = (new CountDownTimer(120000L, 1000L) {
         @Override
         public void onTick(long millisUntilFinished) {
         }

         @Override
         public void onFinish() {
            RtcVideoActivity.this.cancelOnTimeout();
         }
      }).start();
   }

   /**
    * A Long.MAX_VALUE countdown with a one-second interval acts as a repeating one-second tick for
    * as long as the call lasts; onDestroy cancels it.
    */
   private final void startCallTimer() {
      this.callTimer = (new CountDownTimer(Long.MAX_VALUE, 1000L) {
         @Override
         public void onTick(long millisUntilFinished) {
            // Example: at 75 seconds minute is 1 and second is 15, so the label ends in "01:15"
            // after the fixed prefix; minutes are zero-padded only below 10, so 600 seconds shows
            // "10:00".
            RtcVideoActivity.this.callSeconds = RtcVideoActivity.this.callSeconds + 1;
            int minute = RtcVideoActivity.this.callSeconds / 60;
            int second = RtcVideoActivity.this.callSeconds % 60;
            StringBuilder text = (new StringBuilder()).append("\u5df2\u901a\u8bdd ").append(minute < 10 ? "0" : "").append(minute).append(':');
            // floor modulo of the seconds
            second = second + (((second ^ 60) & (-second | second)) >> 31 & 60);
            RtcVideoActivity.this.timeTv.setText(text.append(second < 10 ? "0" : "").append(second).toString());
         }

         @Override
         public void onFinish() {
         }
      }).start();
   }

   /**
    * Acts only on the first change to state 1, so a second trigger (the user answering and then
    * the remote user coming online) does nothing. It stops the ring tone, drops the timeout,
    * starts counting call time, hides the waiting panel and forces landscape.
    */
   private final void setCallState(int state) {
      if (this.callState != state && state == 1) {
         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            player.stop();
         }

         if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
         }

         this.callState = state;
         this.startCallTimer();
         this.waitContainer.setVisibility(View.GONE);
         this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }

   }

   /**
    * Click handler of stopBtn during a connected call; the engine itself is released by onDestroy
    * after finish.
    */
   private final void hangUpAfterConnecting() {
      CallSession.INSTANCE.trackEvent("activelyHungUpAfterConnecting", null);
      this.finish();
   }

   /**
    * Must run after the views are bound in onCreate and after permissions are granted, since it
    * starts the camera preview and joins channels.
    */
   private final void setupRtc() {
      this.recipientContainer = this.findViewById(R.id.recipient_container);
      this.localContainer = this.findViewById(R.id.local_container);
      this.setRtcEngine(DingRtcEngine.create(this, ""));
      // Each handler posts view and state changes through runOnUiThread before touching views or
      // callState.
      this.getRtcEngine().setRtcEngineEventListener(new DingRtcEngineEventListener() {
         @Override
         public void onJoinChannelResult(final int result, String channel, String userId, int elapsed) {
            RtcVideoActivity.this.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Audio and video are published only after a successful join (result 0); a
                  // failed join leaves both unpublished.
                  if (result == 0) {
                     RtcVideoActivity.this.getRtcEngine().publishLocalAudioStream(true);
                     RtcVideoActivity.this.getRtcEngine().publishLocalVideoStream(true);
                  }

               }
            });
         }

         @Override
         public void onRemoteUserOnLineNotify(final String userId, int elapsed) {
            Log.i(RtcVideoActivity.this.getTag(), "remote online: " + userId);
            RtcVideoActivity.this.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  CallSession.INSTANCE.trackEvent("remoteUserOnline", userId);
                  // The remote side coming online is what marks an outgoing call as connected.
                  RtcVideoActivity.this.setCallState(1);
               }
            });
         }

         @Override
         public void onRemoteUserOffLineNotify(final String userId, DingRtcEngine.DingRtcUserOfflineReason reason) {
            Log.i(RtcVideoActivity.this.getTag(), "remoteUserOffline: " + userId);
            RtcVideoActivity.this.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  CallSession.INSTANCE.trackEvent("remoteUserOffline", userId);
                  // Finishing here leads to onDestroy, which leaves the channel and destroys the
                  // engine.
                  RtcVideoActivity.this.finish();
               }
            });
         }

         @Override
         public void onRemoteTrackAvailableNotify(String uid, DingRtcEngine.DingRtcAudioTrack audioTrack, DingRtcEngine.DingRtcVideoTrack videoTrack) {
            // Only the camera track is rendered; any other video track value is ignored, and audio
            // needs no view.
            if (videoTrack == DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera) {
               Log.i("jdoe", "uid:" + uid + " audio:" + audioTrack + " video:" + videoTrack);
               DingRtcEngine.DingRtcVideoCanvas canvas = new DingRtcEngine.DingRtcVideoCanvas();
               // The remote surface is created and bound to the uid on the callback thread; only
               // attaching it to the layout is posted to the UI thread.
               RtcVideoActivity.this.setGuestView(RtcVideoActivity.this.getRtcEngine().createRenderSurfaceView(RtcVideoActivity.this));
               canvas.view = RtcVideoActivity.this.getGuestView();
               canvas.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeStretch;
               RtcVideoActivity.this.getRtcEngine().setRemoteViewConfig(canvas, uid, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera);
               RtcVideoActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     // remote video takes the large container, the local preview moves to the small one
                     // The guest view is recreated on every camera track callback, so the old one
                     // is removed first. The camera view already sits in localContainer, and a
                     // view with a parent cannot be added again, so that container is emptied too.
                     RtcVideoActivity.this.recipientContainer.removeAllViews();
                     RtcVideoActivity.this.recipientContainer.addView(RtcVideoActivity.this.getGuestView(),
                           new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                     RtcVideoActivity.this.getGuestView().bringToFront();
                     RtcVideoActivity.this.localContainer.removeAllViews();
                     RtcVideoActivity.this.localContainer.addView(RtcVideoActivity.this.getCameraView(),
                           new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                     RtcVideoActivity.this.localContainer.bringToFront();
                  }
               });
            }
         }
      });
      // The local preview starts before any join, so the user sees their own camera while the call
      // rings.
      DingRtcEngine.DingRtcVideoCanvas canvas = new DingRtcEngine.DingRtcVideoCanvas();
      this.setCameraView(this.getRtcEngine().createRenderSurfaceView(this));
      canvas.view = this.getCameraView();
      canvas.renderMode = DingRtcEngine.DingRtcRenderMode.DingRtcRenderModeAuto;
      this.getRtcEngine().setLocalViewConfig(canvas, DingRtcEngine.DingRtcVideoTrack.DingRtcVideoTrackCamera);
      this.getRtcEngine().startPreview();
      this.localContainer.removeAllViews();
      this.localContainer.addView(this.getCameraView(),
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      this.localContainer.bringToFront();
      this.stopBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View it) {
            RtcVideoActivity.this.hangUpAfterConnecting();
         }
      });
      // Lets CallSession close this screen from outside; onDestroy still runs the normal cleanup.
      CallSession.INSTANCE.setOnCloseRequest(new Function0<Unit>() {
         private void finishActivity() {
            RtcVideoActivity.this.finish();
         }

         @Override
         public Unit invoke() {
            this.finishActivity();
            return Unit.INSTANCE;
         }
      });
      // type 1: this side placed the call, so join right away and hide the answer button
      if (this.getIntent().getIntExtra("type", -1) == 1) {
         this.startTimeoutTimer();
         this.callView.setVisibility(View.GONE);
         this.middleText.setText(R.string.rtc_calling);
         this.joinRtcChannel(false);
      } else {
         this.middleText.setText(R.string.rtc_incoming);
      }

      // Avatar and name come from the parentInfo in CallSession's auth, loaded asynchronously into
      // the view through Glide.
      Glide.with(this).load(CallSession.INSTANCE.getAuth().getParentInfo().getAvatarUrl()).into(this.parentAvatar);
      this.parentName.setText(CallSession.INSTANCE.getAuth().getParentInfo().getName());
      this.hangupView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View it) {
            CallSession.INSTANCE.trackEvent("activelyCancelByNotAnswer", null);
            RtcVideoActivity.this.finish();
         }
      });
      // Answering joins and marks the call connected at once, without waiting for the remote
      // online notification.
      this.callView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View it) {
            RtcVideoActivity.this.joinRtcChannel(true);
            RtcVideoActivity.this.setCallState(1);
         }
      });
      // Incoming calls get their timeout here; for outgoing ones this replaces the timer started
      // above.
      this.startTimeoutTimer();
      // Playback starts only once the asynchronous prepare completes, and then loops until
      // setCallState or onDestroy stops it.
      final MediaPlayer player = new MediaPlayer();

      try {
         player.setDataSource(this.callMusicUrl);
         player.prepareAsync();
         player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer it) {
               player.start();
               player.setLooping(true);
            }
         });
         player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer it, int what, int extra) {
               StringBuilder message = (new StringBuilder()).append("Error: ").append(what).append(", Extra: ");
               Log.e("MediaPlayer", message.append(extra).toString());
               // Returning true marks the error as handled, so MediaPlayer does not go on to call
               // the completion listener.
               return true;
            }
         });
         player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer it) {
               player.release();
            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.mediaPlayer = player;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The views must be bound before setupRtc runs, since setupRtc reads them directly.
      this.setContentView(R.layout.activity_rtc_video);
      this.stopBtn = this.findViewById(R.id.stop_btn);
      this.waitContainer = this.findViewById(R.id.wait_container);
      this.middleText = this.waitContainer.findViewById(R.id.middle_text);
      this.callView = this.waitContainer.findViewById(R.id.call_view);
      this.hangupView = this.waitContainer.findViewById(R.id.hangup_view);
      this.parentAvatar = this.waitContainer.findViewById(R.id.parent_avatar);
      this.parentName = this.waitContainer.findViewById(R.id.parent_name);
      this.timeTv = this.findViewById(R.id.time_text);
      // With either permission missing, setup is deferred to the request callback; until then the
      // engine field stays null.
      if (!PermissionHelper.INSTANCE.hasPermissions(this, Arrays.asList(new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}))) {
         PermissionHelper.INSTANCE.requestPermissions(this, Arrays.asList(new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}), new Function0<Unit>() {
            @Override
            public Unit invoke() {
               RtcVideoActivity.this.setupRtc();
               return Unit.INSTANCE;
            }
         });
      } else {
         this.setupRtc();
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // A connected call always joined the channel, so it is left before the engine is destroyed.
      if (this.callState == 1) {
         this.getRtcEngine().leaveChannel();
         this.getRtcEngine().destroy();
      } else {
         if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
         }

         // Outgoing calls (type 1) joined at setup even if never connected. Incoming calls that
         // were never answered never joined, so they skip the leave but still destroy the engine.
         if (this.getRtcEngine() != null) {
            if (this.getIntent().getIntExtra("type", -1) == 1) {
               this.getRtcEngine().leaveChannel();
            }
            this.getRtcEngine().destroy();
         }
      }

      // Reported on every close, whatever path led here.
      CallSession.INSTANCE.trackEvent("pageClosed", null);
      if (this.mediaPlayer != null) {
         this.mediaPlayer.stop();
         this.mediaPlayer.release();
      }

      if (this.callTimer != null) {
         this.callTimer.cancel();
      }

   }

   /**
    * Called from the timeout timer's onFinish; clears the field so later cleanup sees no pending
    * timeout.
    */
   public final void cancelOnTimeout() {
      if (this.timeoutTimer != null) {
         this.timeoutTimer.cancel();
      }

      this.timeoutTimer = null;
      CallSession.INSTANCE.trackEvent("cancelByTimeoutNotAnswer", null);
      this.finish();
   }

   /**
    * The two surface views are created in setupRtc and the track listener; the getters return null
    * before then.
    */
   public final void setCameraView(SurfaceView view) {
      this.cameraView = view;
   }

   public final void setGuestView(SurfaceView view) {
      this.guestView = view;
   }

   public final void setRtcEngine(DingRtcEngine engine) {
      this.rtcEngine = engine;
   }

   public final SurfaceView getCameraView() {
      return this.cameraView;
   }

   public final SurfaceView getGuestView() {
      return this.guestView;
   }

   public final DingRtcEngine getRtcEngine() {
      return this.rtcEngine;
   }

   public final String getTag() {
      return this.tag;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
