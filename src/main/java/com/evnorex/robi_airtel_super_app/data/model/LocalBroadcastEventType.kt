package com.evnorex.robi_airtel_super_app.data.model

/** Events passed between parts of the app through LocalBroadCastUtils. */
enum class LocalBroadcastEventType {
    LOGIN_EVENT,
    LOGOUT_EVENT,
    START_GOOGLE_LOG_IN,
}
