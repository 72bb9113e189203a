/*
 * Names the auto-pay alert kinds; Gson maps each listed JSON string to its constant and any other
 * string to null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class AlertType {
    @SerializedName("auto_pay_setup_alert")
    AUTO_PAY_SET_UP,
    @SerializedName("auto_pay_failed_alert")
    AUTO_PAY_FAILED,
    @SerializedName("auto_pay_advance_alert")
    AUTO_PAY_ADVANCE_ALERT
}
