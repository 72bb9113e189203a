package com.evnorex.robi_airtel_super_app.ui.components.otp

import java.util.Locale

/** Seconds left on an OTP as minutes and seconds, e.g. 95 gives "01:35". */
fun Int.formatTime(): String = String.format(Locale.ENGLISH, "%02d:%02d", this / 60, this % 60)

@JvmName("formatSeconds")
fun formatTime(seconds: Int): String = seconds.formatTime()
