/*
 * Holds the title text shown on one landing tab.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.model

data class LandingTabItem(
    val tabTitle: String
)
