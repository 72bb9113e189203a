package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftOfferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

fun List<Offer?>.filterActiveOffers(): ArrayList<Offer> {
    val currentTime = System.currentTimeMillis() / 1000
    // Drops nulls and offers whose timerExpired, in seconds, has been reached; offers without a
    // timer stay.
    return this.mapNotNullTo(ArrayList<Offer>(size)) { offer ->
        if (offer?.timerExpired?.let { currentTime >= it } == true) null else offer
    }
}

fun TabItem<*>?.isRoamingTab(): Boolean {
    return this?.tab == "roaming"
}

/** The loyalty points tab (its id as the packages section names it). */
fun TabItem<*>?.isRedeemPoints(): Boolean = this?.tab == "redeempoints"

/**
 * State of the offer catalogue: the tab tree from the packages API, the selected tab, sub tab,
 * filter and sort, and a cache of filtered item lists. The helpers in this package
 * (requestTabChange, setSubTab, applyFilterSort, ...) work on these members.
 */
@HiltViewModel
open class OffersViewModel @Inject constructor(
    preferenceStorage: PreferenceStorage,
    val packageRepository: PackageRepository,
    val profileRepository: ProfileRepository,
    val roamingRepository: RoamingRepository,
) : ViewModel() {

    /** The tab tree as last loaded; sub tabs fill in as they are opened. */
    val tabbedData = MutableStateFlow<TabbedData<List<Offer>>?>(null)

    val offersFromApi: StateFlow<TabbedData<List<Offer>>?> = tabbedData.asStateFlow()

    /** One entry per pager page: each sub tab, or the main tab when it has none. */
    val tabbedDataChanges: Flow<ArrayList<TabAndSubTab>> = TabAndSubTabFlow(tabbedData)

    val pageCount: Flow<Int> = SubTabCountFlow(tabbedData)

    val currentOffer = MutableStateFlow<TabSelectionData?>(null)

    val currentOfferFlow: StateFlow<TabSelectionData?> = currentOffer.asStateFlow()

    val currency = MutableStateFlow<Currency?>(null)

    /** Filtered item lists by [buildCacheKey]. */
    val offersCache = HashMap<String, List<Offer?>?>()

    val lastPurchasedOffer = MutableStateFlow<GiftOfferEligibilityResponse?>(null)

    /** The stored last purchases; a change reloads the offers. */
    val lastPurchasedPack: StateFlow<String?> =
        preferenceStorage.lastPurchasedPackFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    open val profileFlow: StateFlow<ProfileResponse?> = profileRepository.observeProfileChanges()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun buildCacheKey(
        tab: TabItem<*>?,
        selectedFilterTab: NonSubTabTypes.Filter?,
        selectedSubTab: TabItem<*>?,
        searchQuery: String?
    ): String = "${tab?.tab}_${selectedFilterTab?.key}_${selectedSubTab?.tab}_$searchQuery"

    fun getCachedItems(
        tab: TabItem<*>?,
        filter: NonSubTabTypes.Filter?,
        subTab: TabItem<*>?,
        searchQuery: String?
    ): List<Offer?>? = offersCache[buildCacheKey(tab, filter, subTab, searchQuery)]

    /**
     * Loads the offer tabs of [type] for the current number. Expired offers are dropped; a failed
     * load leaves the previous tabs in place.
     */
    suspend fun fetchOffers(type: String, lastPurchasedPack: String?): TabbedData<List<Offer>>? {
        val response = fetchPackagesFromApi(type, lastPurchasedPack) ?: return null
        val tabs = response.filterNotNull().mapTo(TabbedData()) { tab ->
            tab.copy(items = tab.items?.filterActiveOffers())
        }
        offersCache.clear()
        tabbedData.emit(tabs)
        if (currentOffer.value == null) {
            (tabs.default ?: tabs.firstOrNull())?.let { currentOffer.emit(TabSelectionData(selectedTab = it)) }
        }
        return tabs
    }

    /** The offer tabs of [type] for the current number. */
    open suspend fun fetchPackagesFromApi(type: String?, param: String?): TabbedData<List<Offer>>? {
        val msisdn = profileFlow.first { it != null }?.msisdn ?: return null
        return packageRepository.getPackages(msisdn, type.orEmpty())
    }

    /** Loads the items of [selectedTab] when it needs an API call. */
    fun getSelectedTabData(selectedTab: TabItem<List<Offer>>?): Flow<TabItem<List<Offer>>?> = flow {
        emit(getSelectedTabData(this@OffersViewModel, selectedTab))
    }
}
