/*
 * Holds remaining and total data, minutes and SMS for an adapter.
 */
package net.solroza.airtelsc.model.adapter_custom_model

/**
 * Validities default to empty, plan count to zero.
 */
data class BundlesAdapterModel(
    val remainingData: Double,
    val totalData: Double,
    val minutesRemaining: Int,
    val smsRemaining: Int,
    val dataValidity:String = "",
    val voiceValidity:String = "",
    val smsValidity:String = "",
    val totalActivePlans : Int = 0
)
