/*
 * A text view that adds one to its seconds count each second on its own message queue, and
 * rewrites its text whenever the count is set; for example, 3725 shows 1:02:05 and 125 shows
 * 02:05.
 */
package com.norvidor.libraryrtc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/** Shows the call time as mm:ss (h:mm:ss past an hour), counting up from [second]. */
class TimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var second = 0
        set(value) {
            field = value
            text = if (value >= 3600) String.format(Locale.CHINA, "%d:%02d:%02d", value / 3600, value / 60 % 60, value % 60)
            else String.format(Locale.CHINA, "%02d:%02d", value / 60, value % 60)
        }

    private val tick = object : Runnable {
        override fun run() {
            second++
            postDelayed(this, 1000)
        }
    }

    fun startTimer() {
        // Dropping any pending tick first keeps repeated starts from running two chains that would
        // count twice as fast.
        removeCallbacks(tick)
        // Setting the same value again runs the setter, so the current count shows before the
        // first tick.
        second = second
        postDelayed(tick, 1000)
    }

    fun stopTimer() {
        removeCallbacks(tick)
    }
}
