/*
 * Content for a home contextual alert: title, action label and an optional deep link for the
 * action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class HomeContextualAlertData(
    val title: String,
    val ctaText: String,
    val deepLink: Link?,
)
