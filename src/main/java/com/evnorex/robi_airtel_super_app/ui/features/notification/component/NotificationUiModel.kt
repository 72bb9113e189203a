/*
 * Holds one notification's display data: text fields, read state as an Int, an optional expiry
 * time, and an optional banner, button label and link.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

/**
 * Being a data class, two instances with equal fields compare equal.
 */
data class NotificationUiModel(
    val id: Int,
    val title: String,
    val description: String,
    val date: String,
    val isRead: Int,
    val expiredAt: Long?,
    val banner: Images?,
    val actionButtonText: String?,
    val link: Link?
)
