/*
 * Plain display strings for BuyingAgainstCard, shown exactly as given, unparsed.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward

data class BuyingAgainstPack(
    val title: String,
    val remainingData: String,
    val totalData: String,
    val validTill: String,
)
