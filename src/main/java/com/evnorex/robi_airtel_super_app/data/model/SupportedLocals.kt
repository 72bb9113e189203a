package com.evnorex.robi_airtel_super_app.data.model

/** The app languages: locale tag and the label shown in the switch. */
enum class SupportedLocals(val local: String, val displayText: String) {
    ENGLISH("en", "EN"),
    Bangla("bn", "\u09ac\u09be\u0982"),
}
