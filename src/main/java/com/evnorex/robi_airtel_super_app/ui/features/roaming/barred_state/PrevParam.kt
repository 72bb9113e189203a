/*
 * Groups optional string resource ids for a barred-state preview: title, subtitle and two
 * call-to-action labels, each null by default.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state

import androidx.annotation.StringRes

internal data class PrevParam(
    @StringRes val title: Int? = null,
    @StringRes val subTitle: Int? = null,
    @StringRes val primaryCtaText: Int? = null,
    @StringRes val secondaryCtaText: Int? = null,
)
