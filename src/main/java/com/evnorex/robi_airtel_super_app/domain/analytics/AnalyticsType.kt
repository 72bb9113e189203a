package com.evnorex.robi_airtel_super_app.domain.analytics

/** The analytics services an event can be sent to. */
enum class AnalyticsType {
    Firebase,
    Adjust,
    CleverTap,
    MoEngage,
    Facebook,
    TikTok,
}
