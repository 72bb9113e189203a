/*
 * Holds one guest banner's image, title and description; any may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class GuestBannerItem(
    val url: Images?,
    val title: String?,
    val description: String?,
)
