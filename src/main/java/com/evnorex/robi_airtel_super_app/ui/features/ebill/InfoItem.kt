/*
 * A pair of strings, equal only when both key and value match.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

data class InfoItem(
    val key: String,
    val value: String
)
