package com.evnorex.robi_airtel_super_app.data.model

/** The kind of connection the device is on; DC means disconnected. */
enum class NetworkType {
    WIFI,
    GSM_CDMA,
    WCDMA,
    LTE,
    FiveG,
    DC,
}
