/*
 * Holds the owner's remaining internet, SMS and voice amounts, each defaulting to zero.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks

data class OwnerPackState(
    val remainingInternet: Int = 0,
    val remainingSms: Int = 0,
    val remainingVoice: Int = 0
)
