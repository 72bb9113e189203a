package com.zenvotor.noorlibrary.model

/** The next waqt's name and the time left until it ("HH:mm:ss"). */
data class UpCommingPrayer(val nextWaqtName: String, val timeLeft: String)
