/*
 * Countdown button: start() cancels any running timer, disables the view and runs a 60-second
 * CountDownTimer that relabels it about once a second. When the timer finishes it re-enables the
 * view with a retry label. Detaching the view from the window stops the timer.
 */
package com.belvodor.hh.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Get SMS code" button: start() disables it for 60 seconds with a countdown, then it can be tapped again.
 */
public class GetVerifyButton extends AppCompatTextView {
    private static final long COUNT_DOWN_MS = 60_000L;
    private CountDownTimer mTimer;

    public GetVerifyButton(Context context) {
        super(context);
    }

    public GetVerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Cancelling first keeps a second start() from leaving two timers writing the label.
        cancel();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any remaining fraction counts as a whole second, e.g. 59,400 ms left gives
                // (59,400 + 999) / 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so the timer no longer updates a
        // detached view.
        cancel();
        super.onDetachedFromWindow();
    }
}
