package com.evnorex.robi_airtel_super_app.domain.alarm

/**
 * Name and description of the notification channel the azan notifications are posted on.
 */
object AzanChannel {
    fun getName(): String = "Azan"

    fun getDescription(): String = "Azan at the scheduled prayer times"
}
