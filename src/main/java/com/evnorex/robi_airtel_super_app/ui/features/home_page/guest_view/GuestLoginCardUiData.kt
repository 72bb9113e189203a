/*
 * Holds the title, description and an optional button for a guest login card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button

data class GuestLoginCardUiData(
    val title: String,
    val description: String,
    val button: Button?,
)
