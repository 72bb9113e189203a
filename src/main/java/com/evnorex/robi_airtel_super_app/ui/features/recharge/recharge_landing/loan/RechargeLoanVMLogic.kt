package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan

// Rounds up to the next whole number when there is a fractional part.
fun Float.ceilToInt(): Int {
    val truncated = this.toInt()
    // toInt truncates toward zero, so 2.3 gives 3 and -1.5 gives -1.
    return if (this - truncated > 0) truncated + 1 else truncated
}
