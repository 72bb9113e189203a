/*
 * String extensions that normalize Bangladeshi phone numbers and check phone, display-name and
 * email input.
 */
package com.evnorex.robi_airtel_super_app.domain

fun String.normalizeBdPhone(): String {
    var raw = this
        .replace(" ", "")
        .replace("-", "")

    // After spaces and hyphens are removed, anything 11 characters or longer keeps only its last
    // 11. For example, "+880 1300-000000" becomes "+8801300000000" and then "01300000000".
    return if (raw.length >= 11) {
        raw.takeLast(11) // Take last 11 digits (01XXXXXXXXX)
    } else if (raw.startsWith("880") || raw.startsWith("+880")) {
        raw.replace("88", "").replace("+", "")
    } else {
        this
    }
}

/**
 * Accepts only the 11-digit 01… form or the 14-character +8801… form, and the digit after 01 must
 * be 3–9. So 01300000000 passes and 01200000000 fails.
 */
fun String.isValidBdPhone(): Boolean {
    // 01 + [3-9] + 8 digits = 11 digits
    return if(this.startsWith("01") && this.length == 11) {
        this.matches(Regex("01[3-9]\\d{8}"))
    }
    // +880 1[3-9] + 8 digits
    else if(this.startsWith("+88") && this.length == 14) {
        this.matches(Regex("\\+8801[3-9]\\d{8}"))
    }
    else {
        false
    }
}

fun String.isValidDisplayName(): Boolean {
    if (this.isEmpty()) return false              // Must not be empty
    if (this.startsWith(" ")) return false        // Must not start with a space
    if (!this.matches(Regex("[a-zA-Z0-9\\s\u0980-\u09FF]+"))) return false // Only English + Bengali + space/number
    return this.length <= 32
}

fun String.isValidEmail(): Boolean {
    return android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
