/*
 * Holds one elite discount entry as a list item keyed by its id.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.DataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse

data class EliteData(
    val id: Int?,
    val logo: Images?,
    val name: String?,
    val discount: LoyaltyDiscountItemResponse.DiscountResponse?
) : DataItem {
    /**
     * Int.hashCode returns the value itself, so id 42 yields 42; a null id yields 0.
     */
    override val dataItemId: Int?
        get() = id?.hashCode() ?: 0
}
