/*
 * Holds the values one customer-service card shows; images and deepLinkUrl may be null, while
 * title and description may not.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class CustomerServiceUiModel(
    val images: Images?,
    val title: String,
    val description: String,
    val deepLinkUrl: Link?
)
