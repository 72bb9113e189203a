/*
 * Resolves an offer to its advance-pack parent id and returns that parent's pack list, reading a
 * session cache first and calling the repository otherwise. A successful response is stored so
 * later requests for the same parent skip the network.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.AppSessionWiseDataCacher
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class AdvancePackViewModel @Inject constructor(
    val packageRepository: PackageRepository,
    val appSessionWiseDataCacher: AppSessionWiseDataCacher
) : ViewModel() {

    // Cached per parent pack id for the session; fetched on IO when not cached yet.
    suspend fun getAdvancePackages(
        offer: Offer
    ): AdvancePackListResponse? {
        // `== true` treats a null flag as false. An advance pack uses its own id; any other offer
        // uses its parent id.
        val advancedPackParentId = if (offer.isAdvancePack == true) offer.id else offer.advancePackParentId
        // Without a parent id, null is returned and neither the cache nor the repository is
        // touched.
        if(advancedPackParentId == null) return null

        // One cache entry per parent, e.g. parent 42 gives "advanceOffers_42".
        val advanceOffers_cacherKey: String = "advanceOffers_$advancedPackParentId"

        return withContext(Dispatchers.IO) {
            val cached =
                appSessionWiseDataCacher.getCachedData(AdvancePackListResponse::class.java, advanceOffers_cacherKey)
            if (cached != null) {
                cached
            } else {
                // This checks the offer's own id rather than the parent id. An offer without an id
                // returns null even when a parent id was found.
                offer.id ?: return@withContext null
                val packListResponse = packageRepository.getAdvancedPacksOffers(advancedPackParentId)
                // Only non-null responses are cached, so a failed fetch is tried again on the next
                // call.
                packListResponse?.let {
                    appSessionWiseDataCacher.putCachedData(it, advanceOffers_cacherKey)
                }
                packListResponse
            }
        }
    }
}
