/*
 * A sample auto-renew plan card for preview, built from a hard-coded pack, with no state and
 * nothing to call it in a set order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack

private val AutoRenewPlanCardPreview = @Composable {
    // The pack sets only id, name, validity and price, so every other field keeps its default; all
    // three price fields are 300f, so the card shows the same figure whichever cost it reads.
    AutoRenewPlanCard(
        pack = VasPack(
            id = 1,
            name = "Daily pack",
            validity = Validity(30, "30 Days", "Days"),
            price = Price(matrixCost = 300f, sharedWithMinCost = 300f, sharedWithoutMinCost = 300f),
        ),
    )
}
