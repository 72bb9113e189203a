package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.District
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Division
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Thana
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency

/**
 * Passes the item at the chosen index, if there is one, to [onSelected].
 * [kind] tells the expected item type: 0 division, 1 district, 2 thana, else currency.
 */
class AddressOptionSelector(
    val items: List<Any>,
    val kind: Int,
    val onSelected: (Any) -> Unit
) : Function2<String, Int, Unit> {
    /**
     * The value text is ignored and only index picks the item. An index outside items does
     * nothing, and onSelected is not called.
     */
    override fun invoke(value: String, index: Int) {
        // Each branch casts first, so an item that does not match kind throws ClassCastException
        // instead of reaching onSelected.
        when (kind) {
            0 -> items.getOrNull(index)?.let { onSelected(it as Division) }
            1 -> items.getOrNull(index)?.let { onSelected(it as District) }
            2 -> items.getOrNull(index)?.let { onSelected(it as Thana) }
            else -> items.getOrNull(index)?.let { onSelected(it as Currency) }
        }
    }
}
