/*
 * Runs loadSelectedTabData on Dispatchers.IO, keeping the repository request off the caller's
 * thread, and returns whatever tab that function returns, including null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getSelectedTabData(
    model: OffersViewModel,
    selectedTab: TabItem<List<Offer>>?,
) = withContext(Dispatchers.IO) {
    loadSelectedTabData(model, selectedTab)
}
