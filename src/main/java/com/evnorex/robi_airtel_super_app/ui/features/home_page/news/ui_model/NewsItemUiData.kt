/*
 * Holds one home news entry as nullable fields and implements DataItem so its id doubles as the
 * item identifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.DataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class NewsItemUiData(
    val id: Int?,
    val thumbnail: Images?,
    val title: String?,
    val time: String?,
    val description: String?,
    val link: Link?
) : DataItem {
    /**
     * Returns id unchanged, so a null id gives a null dataItemId.
     */
    override val dataItemId: Int?
        get() = id
}
