/*
 * Holds one carousel entry: an optional banner shown by CarousalCard, plus a link and content type
 * handed back through onClick.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType

data class CarousalItem(
    val banner: Images?,
    val link: Link?,
    val contentType: ContentType?
)
