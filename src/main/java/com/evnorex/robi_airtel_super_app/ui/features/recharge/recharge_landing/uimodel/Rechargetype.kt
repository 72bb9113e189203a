package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel

import kotlinx.serialization.Serializable

/** What a recharge pays for: a plain recharge, a postpaid bill (total or last month) or auto pay. */
@Serializable
enum class Rechargetype {
    recharge,
    paybill_total,
    paybill_last_month,
    autopay,
}
