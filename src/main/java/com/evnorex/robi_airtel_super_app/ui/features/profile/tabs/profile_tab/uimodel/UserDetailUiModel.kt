/*
 * Pairs a detail's title with its value, and equality compares both strings.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.uimodel

data class UserDetailUiModel(
    val title: String,
    val value: String
)
