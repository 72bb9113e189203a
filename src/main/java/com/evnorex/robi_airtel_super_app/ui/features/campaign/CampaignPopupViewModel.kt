package com.evnorex.robi_airtel_super_app.ui.features.campaign

import android.content.Context
import androidx.lifecycle.ViewModel
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepository
import com.evnorex.robi_airtel_super_app.domain.location.createLocationFetcher
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.hasLocationPermission
import com.evnorex.robi_airtel_super_app.ui.components.isLocationEnabled
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@HiltViewModel
class CampaignPopupViewModel @Inject constructor(
    private val customerSpecificRepository: CustomerSpecificRepository,
    @ApplicationContext private val context: Context,
    private val okHttpCacheManager: OkHttpCacheManager
) : ViewModel() {
    init {
        logMessage("CREATED", "CampaignPopupViewModel")
    }

    /**
     * A callback invoked after each claim request, whether it succeeded or failed.
     */
    var claimCallback: (suspend () -> Unit)? = null

    /**
     * Claims an offer using the given popup `response` data.
     *
     * The workflow is:
     * 1. Fetch current device location when location services are enabled **and**
     *    permission has been granted; otherwise, use a `null` location value.
     * 2. Clear any cached data that matches the pattern
     *    `/package/api/v2/contextual-cards`.
     * 3. Call `customerSpecificRepository.loadByCoordinates` with the offer `id`
     *    and the fetched (or `null`) coordinates, then invoke [claimCallback].
     *
     * @param response The [HomePopUpResponse] containing offer details,
     *                 including the `id` used for the claim request.
     * @return A [CampaignOfferClaimResponse] with the result of the claim request.
     *
     * @throws NullPointerException if `response.id` is `null`.
     */
    suspend fun claimOffer(response: HomePopUpResponse): CampaignOfferClaimResponse? {
        // location falls back to null when location services are off, permission is missing or
        // fetching throws. The claim then goes ahead without coordinates.
        val location = try {
            if(isLocationEnabled(context).not() || hasLocationPermission(context).not()) null
            else context.createLocationFetcher().getLocationUpdates(2000L, true).first()
        } catch (e: Exception){
            // Cancellation is rethrown so the coroutine still stops instead of going on with a
            // null location.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }

        // Runs before the claim request, so the matching cache entries are cleared even if the
        // claim then fails.
        okHttpCacheManager.removeCachedUrlIfContains(Pattern.compile("/package/api/v2/contextual-cards"))

        // A null response.id throws inside this try, so claimCallback still runs before that
        // exception propagates.
        return try{
            val claimResponse = customerSpecificRepository.claimCampaignOffer(
                campaignId = response.id!!,
                lat = location?.latitude,
                lon = location?.longitude
            )
            claimCallback?.invoke()
            claimResponse
        } catch (e: Exception) {
            // Runs on failure too, then the same exception is rethrown.
            claimCallback?.invoke()
            throw e
        }
    }
}
