/*
 * Holds one member's share-form state: selection flags, the shared amounts both as numbers and as
 * entered text, a per-resource error flag, the isGb flag and the member's msisdn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks

data class SharedPackState(
    val isSelected: Boolean = false,
    val isPreviouslySelected: Boolean = false,

    val sharedInternet: Int = 0,
    val sharedSms: Int = 0,
    val sharedVoice: Int = 0,

    val sharedInternetStr: String = "",
    val hasInternetError: Boolean = false,

    val sharedSmsStr: String = "",
    val hasSmsError: Boolean = false,

    val sharedVoiceStr: String = "",
    val hasVoiceError: Boolean = false,
    val isGb : Boolean = true,
    val msisdn: String = "",
)
