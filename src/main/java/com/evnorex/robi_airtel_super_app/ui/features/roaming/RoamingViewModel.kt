package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingActiveStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatusResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerUIData
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The roaming state the roaming screens share (one per activity, see rememberRoamingViewModel): the
 * country list, the countries the user picked, the roaming status and the passport status.
 */
@HiltViewModel
class RoamingViewModel @Inject constructor(
    val roamingRepository: RoamingRepository,
    profileRepository: ProfileRepository,
) : ViewModel() {

    /** The roaming country list; null until it is loaded. */
    internal val _roamingStatusSource: StateFlow<RoamingCountryResponse?> = roamingRepository.observeLatchState()

    private val passportStatus = MutableStateFlow<PassportStatusResponse?>(null)
    private val roamingStatus = MutableStateFlow<RoamingStatusResponse?>(null)
    val roamingStatusState: StateFlow<RoamingStatusResponse?> = roamingStatus.asStateFlow()
    val roamingStatusNotNull: Flow<Boolean> = roamingStatus.map { it != null }

    /** Active roaming, or why not (barred, employee); null until the status is known. */
    val roamingActiveStatusFlow: StateFlow<RoamingActiveStatus?> =
        combine(roamingStatus, profileRepository.profileFlow()) { status, profile ->
            status?.let {
                if (it.isActive == true) RoamingActiveStatus.RoamingActive()
                else RoamingActiveStatus.Inactive(it.barredStatus, profile?.isEmployee == true)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The roaming balance. */
    val balanceFlow: StateFlow<BalanceResponse?> =
        roamingRepository.observeStatus().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val passportActiveFlow: StateFlow<Boolean> = passportStatus
        .map { it?.passportStatus == PassportStatus.ACTIVE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The picked countries, in the country list's order. */
    val selectedCountries: Flow<List<RoamingCountryResponse.ItemResponse>> =
        combine(_roamingStatusSource, roamingRepository.transformLatestFlow()) { countries, picked ->
            countries?.items?.filterNotNull()?.filter { it.enum in picked.orEmpty() }.orEmpty()
        }

    /** Loading until the country list and the passport status are known; then what is missing, if anything. */
    val countryFlow: StateFlow<RoamingOfferStates> =
        combine(_roamingStatusSource, roamingRepository.transformLatestFlow(), passportStatus) { countries, picked, passport ->
            when {
                countries == null || passport == null -> RoamingOfferStates.Shimmer
                picked.isNullOrEmpty() -> RoamingOfferStates.CountryNotSelected
                passport.passportStatus != PassportStatus.ACTIVE -> RoamingOfferStates.PassportNotGiven
                else -> RoamingOfferStates.Regular
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RoamingOfferStates.Shimmer)

    /** The currencies the remaining roaming quota can be shown in. */
    val countryPickerSource: Flow<List<Currency>> = RoamingQuotaCurrenciesFlow(roamingRepository.getPassportStateFlow())

    /** Each country's flag by its code. */
    val countryMap: Flow<Map<String, Images>> = RoamingCountryImagesFlow(_roamingStatusSource)

    /** The country list as picker rows (the picker keeps its own selection). */
    val activeRoamingStatus: Flow<List<CountryUiModel>> =
        CountryUiModelsFlow(_roamingStatusSource.map { it?.items?.filterNotNull().orEmpty() }, this)

    /** The country picker: picked, popular, and every country under its initial letter. */
    val countryPickerUiModels: StateFlow<CountryPickerUIData?> =
        combine(_roamingStatusSource, roamingRepository.transformLatestFlow(), profileRepository.profileFlow()) { countries, picked, profile ->
            countries ?: return@combine null
            val all = countries.items?.filterNotNull().orEmpty().map { it.toCountryUiModel() }
            CountryPickerUIData(
                selectedCountries = all.filter { it.enum in picked.orEmpty() }.toImmutableList(),
                popularCountries = all.filter { it.isPopular }.toImmutableList(),
                otherCountries = LinkedHashMap(
                    all.groupBy { it.countryName.firstOrNull()?.uppercase().orEmpty() }.toSortedMap()
                ),
                userName = profile?.displayName,
                maxSelectionCount = countries.maxSelectionCount ?: 5,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun RoamingCountryResponse.ItemResponse.toCountryUiModel() = CountryUiModel(
        flag = flag,
        roundedFlag = roundedFlag,
        countryName = name.orEmpty(),
        enum = enum.orEmpty(),
        isPopular = isPopular == true,
        apiData = this,
    )

    /** The country list narrowed to the given country codes. */
    fun buildCountryListFromEnum(countryList: List<String?>?): StateFlow<RoamingCountryResponse?> =
        _roamingStatusSource.map { response ->
            response?.copy(items = response.items?.filter { it?.enum != null && it.enum in countryList.orEmpty() })
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    internal suspend fun buildCountryListFromEnumBlock() {
        roamingRepository.getCachedCountries(false)
    }

    suspend fun getPassportStatus(forceReload: Boolean) {
        if (passportStatus.value == null || forceReload) passportStatus.value = roamingRepository.getPassportStatus()
    }

    /** Saves the picked countries (by their codes) as the roaming selection. */
    fun saveSelectedCountries(list: List<CountryUiModel>?) {
        viewModelScope.launch { saveSelectedCountriesBlock(false, this@RoamingViewModel, list?.mapNotNull { it.apiData }) }
    }

    suspend fun loadRoamingData() {
        loadCountriesIfAbsent()
        roamingStatus.value = roamingRepository.getRoamingStatus(false)
    }

    /** Loads the roaming status (again unless one is held and [ignoreIfAlreadyLoaded]) and hands it (or the one held) to [onStatus]. */
    suspend fun getRoamingStatus(ignoreIfAlreadyLoaded: Boolean, onStatus: suspend (RoamingStatusResponse?) -> Unit = {}) {
        // the status held is handed on too: a landing opened again has a new dashboard view model to fill
        if (ignoreIfAlreadyLoaded && roamingStatus.value != null) return onStatus(roamingStatus.value)
        val status = roamingRepository.getRoamingStatus(!ignoreIfAlreadyLoaded)
        roamingStatus.value = status
        onStatus(status)
    }

    suspend fun getBalance(refresh: Boolean) {
        roamingRepository.getBalance(refresh)
    }

    suspend fun fetchCountryList() {
        roamingRepository.getCachedCountries(true)
    }

    /** Drops a country from the picked ones (the remove mark on its chip). */
    fun updateCountry(item: RoamingCountryResponse.ItemResponse) {
        viewModelScope.launch { unselectCountry(item) }
    }
}
