/*
 * Loads recommended packs for the home page and exposes them as a state flow. On creation, refresh
 * sets the state to Loading. It waits up to two seconds for the last pack bought by the current
 * profile's number, then asks the package repository for suggestions based on that pack's id and
 * type. A non-empty result becomes Success, with each offer mapped to PackData, while an empty or
 * missing result becomes Fail, and the error handler also emits Fail.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@HiltViewModel
class PYMLViewModel @Inject constructor(
    val packageRepository: PackageRepository,
    preferenceStorage: PreferenceStorage,
    val profileRepository: ProfileRepository
) : ViewModel() {
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    private val mutableUiState = MutableStateFlow<PYMLUiState>(PYMLUiState.Empty)
    val uiState = mutableUiState.asStateFlow()
    val profileFlow = profileRepository.profileFlow()

    /**
     * Pairs the stored last purchases with the current profile and looks up the entry for the
     * profile's msisdn. A null from a missing profile, number or entry is dropped, so collectors
     * only ever see a real offer.
     */
    val nonNullLastOffer = combine(
        preferenceStorage.observeLastPurchasedPack(), profileFlow
    ) { it, profile ->
        logMessage(it, "last_purchase")
        logMessage(profile, "last_purchase_profile")
        return@combine profile?.msisdn?.let { it1 -> it?.get(it1) }
    }.filterNotNull()

    init {
        refresh()
    }

    fun refresh() = viewModelScope.launch(Dispatchers.IO) {
        mutableUiState.emit(PYMLUiState.Loading)
        val response = handleApiCall(onError = {
            SomethingWentWrongException()
            mutableUiState.emit(PYMLUiState.Fail())
        }, block = {
            // Wait briefly for the last purchased offer; fetch without it if it does not arrive
            val nullableLastOffer = try {
                // If no offer arrives within 2000 ms, withTimeout throws and the catch turns that
                // into null, so the request still goes out with a null id and pack type.
                withTimeout(2000L) {
                    nonNullLastOffer.first()
                }
            } catch (e: Exception) {
                null
            }
            packageRepository.getCSOPackages(
                nullableLastOffer?.id?.toString(),
                nullableLastOffer?.packType
            )
        })

        val items = response?.items?.filterNotNull()
        if (items.isNullOrEmpty()) {
            SomethingWentWrongException()
            mutableUiState.emit(PYMLUiState.Fail())
        } else mutableUiState.emit(PYMLUiState.Success(items.map { PackData.fromOffer(it) }))
    }
}
