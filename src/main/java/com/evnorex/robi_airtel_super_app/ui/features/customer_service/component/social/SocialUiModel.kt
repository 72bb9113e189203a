/*
 * Holds the data for one social tile: an optional image set and an optional link, either of which
 * may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class SocialUiModel(
    val images: Images?,
    val deeplink: Link?
)
