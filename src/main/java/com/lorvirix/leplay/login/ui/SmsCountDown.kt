/*
 * Shows a 60-second countdown in one-second ticks on a TextView, which stays disabled meanwhile,
 * then re-enables it with a resend prompt. Construction only wires the click, so restart must be
 * called to begin the count.
 */
package com.lorvirix.leplay.login.ui

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The resend line of the code pages: counts 60 seconds down, then offers a resend that runs onResend.
 */
internal class SmsCountDown(private val textView: TextView, private val onResend: () -> Unit) :
    CountDownTimer(60_000L, 1_000L) {

    init {
        textView.setOnClickListener {
            if (textView.isEnabled) onResend()
        }
    }

    fun restart() {
        textView.isEnabled = false
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up, so 59,001 ms left shows 60s and 58,999 ms shows 59s.
        textView.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = "重新获取验证码"
    }
}
