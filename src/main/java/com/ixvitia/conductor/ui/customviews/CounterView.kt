/*
 * startCounter builds a CountDownTimer from the stored duration and cancels any earlier one, so at
 * most one runs per view; leaving the window cancels it.
 */
package com.ixvitia.conductor.ui.customviews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// Shows a countdown of the time set by setTimer (milliseconds) as mm:ss; its ticks and end reach the CounterCallBack
class CounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var timer = 0L
    private var countDownTimer: CountDownTimer? = null

    fun setTimer(millis: Float) {
        // Fractions of a millisecond are dropped: 1500.7f becomes 1500.
        timer = millis.toLong()
        show(timer)
    }

    fun startCounter(callBack: CounterCallBack) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                show(millisUntilFinished)
                callBack.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                // The last tick can come before zero, so the end writes 00:00 itself.
                show(0)
                callBack.onFinish()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun show(millis: Long) {
        // Minutes are not wrapped at 60: 90500 ms shows 01:30, 3600000 ms shows 60:00, and 59999
        // ms shows 00:59.
        text = String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
    }

    interface CounterCallBack {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}
