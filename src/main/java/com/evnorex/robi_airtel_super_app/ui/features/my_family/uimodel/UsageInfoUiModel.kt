/*
 * Pairs a total amount with how much of it remains.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

data class UsageInfoUiModel(
    val total: Int, val remaining: Int
)
