/*
 * Keeps a list of observers and one PhoneStateListener that is attached only while the list is
 * non-empty; each register or unregister call adjusts the list, then starts or stops listening.
 * When the phone call state turns to ringing or off-hook while AVChatProfile reports a video call,
 * every observer gets that state.
 */
package com.netease.nim.avchatkit.receiver;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers (with the TelephonyManager call state) when a phone call rings or is taken
 * during a video call, so that the video call hangs up. Listens only while someone observes.
 */
public class PhoneCallStateObserver {
    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    private final List<Observer<Integer>> autoHangUpObservers = new ArrayList<>();
    private PhoneStateListener listener;

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
        // Removing first keeps an observer from being listed twice when it is registered again.
        autoHangUpObservers.remove(observer);
        if (register) autoHangUpObservers.add(observer);
        Context context = AVChatKit.getContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Listening starts only when there are observers and no listener yet; without
        // READ_PHONE_STATE the method returns with observers kept but no listener, so a later call
        // tries again.
        if (!autoHangUpObservers.isEmpty() && listener == null) {
            // From Android 12 the call state needs READ_PHONE_STATE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return;
            listener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    // Idle means a phone call ended, and with no video call running there is
                    // nothing to hang up, so both cases are ignored.
                    if (state == TelephonyManager.CALL_STATE_IDLE || !AVChatProfile.getInstance().isAVChatting()) return;
                    // Iterating over a copy lets an observer unregister itself from inside onEvent
                    // without breaking the loop.
                    for (Observer<Integer> o : new ArrayList<>(autoHangUpObservers)) o.onEvent(state);
                }
            };
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        } else if (autoHangUpObservers.isEmpty() && listener != null) {
            // LISTEN_NONE detaches the listener; clearing the field lets the next registration
            // attach a fresh one.
            tm.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
    }
}
