/*
 * Drives the home-page contextual card strip. On creation it reads the device location if
 * permission and location services allow, sends that position as an analytics event, loads cards
 * for that position and its country, then checks the balance for new-SIM offer eligibility. Cards
 * reach the UI through csoFlow, which is null when nothing should show, a card list, or a brief
 * "no more today" state. Dismissing, claiming a birthday gift and claiming a location campaign
 * offer change this state or the claim popup flow. New-SIM offer state comes from use cases
 * exposed as StateFlows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import android.content.Context
import android.location.Location
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.campaign.CampaignOfferClaimResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.GiftClaimResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.CustomerSpecificRepository
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.location.GetCountryFromLatLonUseCase
import com.evnorex.robi_airtel_super_app.domain.location.createLocationFetcher
import com.evnorex.robi_airtel_super_app.domain.usecase.GetNewSimOfferUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.getCurrentLocation
import com.evnorex.robi_airtel_super_app.ui.components.hasLocationPermission
import com.evnorex.robi_airtel_super_app.ui.components.isLocationEnabled
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.CsoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer.DismissNewSimOfferAlertForAirtelUseCase
import com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer.GetShouldShowNewSimOfferCardUseCase
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CsoViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val dashboardRepository: DashboardRepository,
    private val accountRepository: AccountRepository,
    private val preferenceStorage: PreferenceStorage,
    private val profileRepository: ProfileRepository,
    private val customerSpecificRepository: CustomerSpecificRepository,
    private val okHttpCacheManager: OkHttpCacheManager,
    private val newSimOfferRepository: NewSimOfferRepository,
    getNewSimOfferUseCase: GetNewSimOfferUseCase,
    getShouldShowNewSimOfferCardUseCase: GetShouldShowNewSimOfferCardUseCase,
    private val dismissNewSimOfferAlertForAirtelUseCase: DismissNewSimOfferAlertForAirtelUseCase,
    private val getCountryFromLatLonUseCase: GetCountryFromLatLonUseCase,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Hook the host can set. It is invoked after a location campaign claim, once the cached
     * contextual-card responses have been evicted, so a reload started from it goes to the
     * network.
     */
    var onLocationClaimed: (suspend () -> Unit)? = null


    /**
     * Last position found by refresh; null when permission is missing, location is off, or the
     * lookup failed.
     */
    private var location: Pair<Double, Double>? = null

    /**
     * Null means the strip is hidden.
     */
    private val mutableCsoFlow = MutableStateFlow<CsoUiModel?>(null)
    val csoFlow = mutableCsoFlow.asStateFlow()

    private val mutableClaimPopupFlow = MutableStateFlow<GiftClaimResponse?>(null)
    val claimPopupFlow = mutableClaimPopupFlow.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last collector
     * leaves. The value reads false until the use case emits.
     */
    val shouldShowNewSimOfferCard = getShouldShowNewSimOfferCardUseCase().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * Eagerly starts collecting at construction, so the offer loads before any UI subscribes. Each
     * emission is logged.
     */
    val newSimOffer = getNewSimOfferUseCase().onEach { logMessage(it,"new sim") }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = NewSimOfferState.Loading
    )


    init {
        refresh()
    }

    /**
     * All members are reached through model, not the receiver. This suspends until the profile
     * flow yields a non-null profile. The steps are: derive calledToday, resolve the country,
     * fetch, map, drop hidden cards, record the call, then emit.
     */
    private suspend fun CsoViewModel.getCsoList(
        model: CsoViewModel,
        pair: Pair<Double, Double>?
    ) {
        val response = model.profileRepository.profileFlow().filterNotNull().first()
        val msisdn = response?.msisdn
        // True once the preference says this msisdn is no longer on its first time; false when
        // there is no msisdn.
        val calledToday = if (msisdn != null) {
            !model.preferenceStorage.contextualAlertPref.isFirstTime(
                msisdn
            )
        } else {
            false
        }
        val country = model.getCountryFromLatLonUseCase(pair?.first,pair?.second)
        // A null response leaves response2 null, which clears the strip below.
        val response2 = model.dashboardRepository.getCsoList(calledToday, pair,country).let { response3 ->
            if (response3 != null) {
                val items = response3.items?.filterNotNull().orEmpty()
                val productCards = items.map { item ->
                    ProductCardUiData(
                        id = (item.id ?: item.campaignId)?.toString().orEmpty(),
                        type = item.type.orEmpty(),
                        title = item.title.orEmpty(),
                        subTitle = item.description.orEmpty(),
                        offerEndingTime = item.offerEndAt?.times(1000),
                        buttons = item.button?.filterNotNull().orEmpty(),
                        offerType = item.offerType,
                        banner = item.banner,
                        images = item.images,
                        campaignId = item.campaignId,
                    )
                }
                CsoUiModel.CsoList(productCards)

                // Cards hidden earlier through hideCso are dropped. This filtered list is the
                // lambda's result and the only one emitted.
                productCards.filter { data ->
                    !model.dashboardRepository.isCsoHidden(data.id)
                }
            } else null
        }


        // Recorded only after the request returns, even when it returned null, so a later refresh
        // can see a changed calledToday.
        if (msisdn != null) {
            model.preferenceStorage.contextualAlertPref.recordCallCount(msisdn)
        }

        // Both a null response and a list emptied by the hidden filter clear the strip.
        if (response2.isNullOrEmpty()) {
            model.mutableCsoFlow.emit(null)
        } else {
            model.mutableCsoFlow.emit(
                CsoUiModel.CsoList(
                    response2
                )
            )
        }



    }

    /**
     * Only birthday cards send a request; other types return at once. A null claim result leaves
     * both the card and the popup unchanged.
     */
    suspend fun claimCsoCoin(data: ProductCardUiData) {
        if (data.type != "birthday") return
        val accountRes = accountRepository.claimBirthdayGift()
        if (accountRes != null) {
            dismissCso(data)

            accountRes.let {
                mutableClaimPopupFlow.emit(it)
            }
        }
    }

    /**
     * Runs in viewModelScope inside handleApiCall. It calls hideCso first, then removes every card
     * with a matching id from the current list.
     */
    fun dismissCso(cardUiData: ProductCardUiData) {
        viewModelScope.launch {
            handleApiCall {
                val res = dashboardRepository.hideCso(cardUiData.id)

                val current = csoFlow.value
                when (current) {
                    is CsoUiModel.CsoList -> {
                        val cur = current.items

                        val coin = cur.filter {
                            it.id != cardUiData.id
                        }



                        // With three cards, dismissing one emits the remaining two. Dismissing the
                        // last shows NoMoreToday for 3 seconds, then clears the strip.
                        if (coin.isNotEmpty()) {
                            mutableCsoFlow.emit(CsoUiModel.CsoList(coin))
                            coin
                        } else {
                            mutableCsoFlow.emit(CsoUiModel.NoMoreToday)
                            delay(3000)
                            mutableCsoFlow.emit(null)
                            coin
                        }
                    }

                    is CsoUiModel.NoMoreToday -> {
                        mutableCsoFlow.emit(null)
                    }

                    null -> null
                }
            }
        }
    }


    /**
     * Location is best effort. The first update is taken only when services are on and permission
     * is granted. Any failure other than cancellation is logged, and the claim then goes ahead
     * with null latitude and longitude.
     */
    suspend fun claimLocationCampaignOffer(data: ProductCardUiData): CampaignOfferClaimResponse? {
        var deviceLocation: Location? = null
        try {
            if (isLocationEnabled(context)) {
                if (hasLocationPermission(context)) {
                    val locationFetcher = context.createLocationFetcher()
                    deviceLocation = locationFetcher.getLocationUpdates(2000L, true).first()
                }
            }
        } catch (e: Exception){
            // On the JVM, the coroutine CancellationException is this Java type, so rethrowing it
            // keeps coroutine cancellation working.
            if(e is CancellationException){
                throw e
            }
            Logger.t("SAFELY_HANDLED").d(e)
        }

        // A card without a campaignId throws before any network call.
        val campaignId = data.campaignId ?: throw SomethingWentWrongException()
        val res: CampaignOfferClaimResponse? = customerSpecificRepository.claimCampaignOffer(
            campaignId = campaignId,
            lat = deviceLocation?.latitude,
            lon = deviceLocation?.longitude
        )

        // Cached responses whose URL contains this path are evicted, so the next card fetch is not
        // served from the HTTP cache.
        okHttpCacheManager.removeCachedUrlIfContains(input = "/package/api/v2/contextual-cards".toPattern())
        onLocationClaimed?.invoke()

        return res
    }

    /**
     * A failed claim propagates to the caller. Only the forced balance refetch that follows is
     * wrapped in handleApiCall.
     */
    suspend fun claimNewSimOffer() {
        newSimOfferRepository.claimNewSimOffer()
        handleApiCall {
            profileRepository.getBalance(true)
        }
    }

    /**
     * Only launches getNewSimOffers in viewModelScope; its result is not used here.
     */
    fun clearNewSimOfferCache() {
        viewModelScope.launch {
           newSimOfferRepository.getNewSimOffers()
        }
    }

    /**
     * Launches activateNewSimOffer and does not wait for it.
     */
    fun closeNewSimOffer() {
        viewModelScope.launch {
            newSimOfferRepository.activateNewSimOffer()
        }
    }

    fun onDismissClaimPopup() {
        viewModelScope.launch {
            mutableClaimPopupFlow.emit(null)
        }
    }

    fun onDismissNewSimOfferForAirtel() {
        viewModelScope.launch {
            dismissNewSimOfferAlertForAirtelUseCase()
        }
    }

    /**
     * Returns the launched Job. It is called from init, and callers can run it again to reload.
     */
    fun refresh() = viewModelScope.launch {

        val hasLocationPermission = hasLocationPermission(context)
        // A failure here yields null, which the check below treats as location being off.
        val isLocationEnabled = try {
            isLocationEnabled(context)
        } catch (e: Exception){
            if(e is CancellationException){
                throw e
            }
            Logger.t("SAFELY_HANDLED").d(e)

            null
        }

        // Both conditions must hold; a null enabled state counts as disabled.
        val location = if (hasLocationPermission && (isLocationEnabled==true)) {

            try {
                context.getCurrentLocation(
                )
            } catch (e: Exception) {
                if(e is CancellationException){
                    throw e
                }
                Logger.t("SAFELY_HANDLED").d(e)
                null
            }

        } else {
            null
        }

        // The qualifier is needed because the local val shadows the property.
        this@CsoViewModel.location = location

        // The event is sent even without a position, with null latitude and longitude.
        analyticsManager.trackEvent(
            event = "geo_location",
            analytics = listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok,
            ), data = bundleOf(
                "latitude" to  this@CsoViewModel.location?.first,
                "longitude" to  this@CsoViewModel.location?.second
            )
        )

        handleApiCall {
           // Receives the local location, which has just been copied into the property above.
           getCsoList(this@CsoViewModel, location)
        }

        handleApiCall {
            // The held balance is read on every refresh; it is fetched again after a new-SIM offer claim.
            val response = profileRepository.getBalance(false)
            // Only an explicit true triggers the fetch; null or false skip it.
            if(response?.isEligibleForNewSimOffer == true){
                newSimOfferRepository.fetch(false)
            }
        }
    }


}
