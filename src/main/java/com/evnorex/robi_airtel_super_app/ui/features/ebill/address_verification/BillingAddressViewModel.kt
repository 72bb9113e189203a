/*
 * Holds the state of a billing-address form: three text fields, a division, district and thana
 * cascade, and the remote address status, each exposed as a read-only StateFlow over a private
 * MutableStateFlow. loadAddressMapper fills the division list from the repository. The chosen
 * division supplies the district list, and the chosen district supplies the thana list. Picking a
 * new value higher up clears the choices below it. isConfirmEnabled gates confirmation from the
 * current fields, sendOtpForAddressUpdate builds a payload from those same values, and
 * updateBillingAddress forwards a payload supplied by the caller for OTP verification.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressStatus
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.District
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Division
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Thana
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BillingAddressViewModel @Inject constructor(
    private val eBillRepository: EBillRepository,
    private val profileRepository: ProfileRepository,
    val preferenceStorage: PreferenceStorage,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Maps each profile emission to its msisdn, so the value is null both before the first
     * emission and whenever the profile itself is null. WhileSubscribed(5000L) keeps the upstream
     * alive for five seconds after the last collector leaves, so a brief resubscription does not
     * restart it.
     */
    val msisdn: StateFlow<String?> = profileRepository.observeProfile().map {
        it?.msisdn
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = null
    )

    private val mutableAddressStatus = MutableStateFlow<BillingAddressStatus?>(value = null)
    val addressStatus = mutableAddressStatus.asStateFlow()

    suspend fun checkBillingAddressStatus() {
        // Once a status is held, later calls return without fetching. A null repository result
        // emits nothing, so the value stays null and the next call fetches again.
        if (addressStatus.value != null) return
        eBillRepository.getBillingAddressStatus()?.let {
            mutableAddressStatus.emit(it)
        }
    }

    /**
     * The setters below write these fields one step apart: updateHouseNo sets addressLine,
     * updateRoadNo sets houseNumber, and updatePostCode sets road.
     */
    private val mutableAddressLine = MutableStateFlow<String?>(null)
    val addressLine = mutableAddressLine.asStateFlow()
    private val mutableHouseNumber = MutableStateFlow<String?>(null)
    val houseNumber = mutableHouseNumber.asStateFlow()
    private val mutableRoad = MutableStateFlow<String?>(null)
    val road = mutableRoad.asStateFlow()

    private val mutableDivisions = MutableStateFlow<List<Division>>(emptyList())
    val divisions = mutableDivisions.asStateFlow()

    private val mutableSelectedDivision = MutableStateFlow<Division?>(null)
    val selectedDivision = mutableSelectedDivision.asStateFlow()

    private val mutableSelectedDistrict = MutableStateFlow<District?>(null)
    val selectedDistrict = mutableSelectedDistrict.asStateFlow()

    private val mutableSelectedThana = MutableStateFlow<Thana?>(null)
    val selectedThana = mutableSelectedThana.asStateFlow()

    /**
     * A null division, or a division with a null district list, yields an empty list, and null
     * entries are dropped. For example, districts of [A, null, B] become [A, B].
     */
    val districts = selectedDivision.map { it?.districts.orEmpty().filterNotNull() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    val thanas = selectedDistrict.map { it?.thanas.orEmpty().filterNotNull() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    /**
     * Only addressLine, houseNumber, division and district are checked, so road may be empty and
     * thana null. For example, "12 Lake Rd", "4B" and both selections give true, while an address
     * of "   " gives false.
     */
    val isConfirmEnabled = combine(
        addressLine,
        houseNumber,
        selectedDivision,
        selectedDistrict
    ) { address, house, division, district ->
        !address.isNullOrBlank() && !house.isNullOrBlank() && division != null && district != null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = false
    )

    // The form's three text fields, in the order the update screen shows them.
    fun updateHouseNo(value: String) { mutableAddressLine.value = value }
    fun updateRoadNo(value: String) { mutableHouseNumber.value = value }
    /**
     * The value written here goes out as phoneNumber in the OTP request, and houseNumber goes out
     * as street.
     */
    fun updatePostCode(value: String) { mutableRoad.value = value }

    /** A new division clears the district and thana chosen under the old one. */
    fun selectDivision(division: Division) {
        // Reselecting an equal division returns early, so the district and thana already chosen
        // under it are kept.
        if (division == selectedDivision.value) return
        mutableSelectedDivision.value = division
        mutableSelectedDistrict.value = null
        mutableSelectedThana.value = null
    }

    /** A new district clears the thana chosen under the old one. */
    fun selectDistrict(district: District) {
        // As with divisions, an equal district returns early and keeps the chosen thana.
        if (district == selectedDistrict.value) return
        mutableSelectedDistrict.value = district
        mutableSelectedThana.value = null
    }

    /**
     * Takes null and has no equality check, so the caller can clear the thana directly. Nothing
     * sits below it to reset.
     */
    fun selectThana(thana: Thana?) { mutableSelectedThana.value = thana }

    /** Asks for the OTP that confirms the address now in the form. */
    suspend fun sendOtpForAddressUpdate(): SendOtpResponse? =
        eBillRepository.sendOtpForUpdatingBillingAddress(
            BillingAddressUpdateBody(
                BillingAddressUpdatePayload(
                    divisionId = selectedDivision.value?.key,
                    districtId = selectedDistrict.value?.key,
                    thanaId = selectedThana.value?.key,
                    address = addressLine.value,
                    street = houseNumber.value,
                    phoneNumber = road.value,
                )
            )
        )

    /** Sends the address change together with the OTP the user entered. */
    suspend fun updateBillingAddress(payload: BillingAddressUpdatePayload): BillingAddressUpdateResponse? =
        eBillRepository.verifyOtpForUpdatingBillingAddress(payload)

    suspend fun loadAddressMapper() {
        // Runs the fetch only while the list is empty. A null response or a null division list
        // leaves it empty, so the next call tries again.
        if (divisions.value.isNotEmpty()) return
        val response = eBillRepository.getAddressMapper()
        // Null entries from the response are dropped before the list is published.
        val addressRemoteList = response?.divisions.orEmpty().filterNotNull()
        mutableDivisions.value = addressRemoteList
    }

    companion object
}
