/*
 * Builds migration offer cards and the data for the eligibility dialog. getMigrationOffers turns
 * the repository's package response into MigrationOfferUiModel values and stores them in
 * offersState, which offers exposes to the UI. getEligibility reads that stored list together with
 * the profile's msisdn and the eligibility response. It therefore yields null until
 * getMigrationOffers has stored a list containing the requested id. Both are suspend functions, so
 * the caller chooses the coroutine scope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DetailsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FeatureUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MigrationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val packageRepository: PackageRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val offersState: MutableStateFlow<ImmutableList<MigrationOfferUiModel>?> =
        MutableStateFlow(null)
    val offers: StateFlow<ImmutableList<MigrationOfferUiModel>?> = offersState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * A null response or null item list leaves offersState unchanged. Otherwise the mapped list is
     * emitted, even when it is empty.
     */
    suspend fun getMigrationOffers() {
        packageRepository.getMigrationPackages()
            ?.let { res ->
                res.items?.filterNotNull()
                    ?.mapNotNull { item ->
                        val id = item.id ?: return@mapNotNull null

                        // Null entries are skipped and a null features list becomes an empty one.
                        // Details and tnc follow the same rule.
                        val features = item.features?.filterNotNull()
                            ?.map { FeatureUiModel(it.images, it.title ?: "", it.summary ?: "") }
                            ?: listOf()
                        val details = item.details?.filterNotNull()
                            ?.map { DetailsUiModel(it.title ?: "", it.summary ?: "") } ?: listOf()

                        val tnc = item.termsAndConditions?.filterNotNull() ?: listOf()

                        MigrationOfferUiModel(
                            id = id,
                            banner = item.images,
                            title = item.title ?: "",
                            summary = item.description ?: "",
                            features = features.toImmutableList(),
                            details = details.toImmutableList(),
                            tnc = tnc.toImmutableList()
                        )
                    }?.let {
                        offersState.emit(it.toImmutableList())
                    }
            }
    }

    /**
     * Returns null if the profile, its msisdn, the eligibility response or the matching stored
     * offer is missing. For example, offerId 7 with stored offers of ids 3 and 5 returns null even
     * when the eligibility call succeeded.
     */
    suspend fun getEligibility(offerId: Int):DialogDataUiModel? {
        val userProfile = profileRepository.getProfile(false) ?: return null
        val msisdn = userProfile.msisdn ?: return null

        val eligibility = accountRepository.getMigrationPackageEligibility() ?: return null
        val offer = offersState.value?.value?.find { it.id == offerId } ?: return null

        // A missing balance shows as 0.0. Eligible counts only when it is exactly true, so null
        // reads as not eligible.
        return DialogDataUiModel(
            balance = eligibility.currentBalance ?: 0.0f,
            isEligible = eligibility.eligible == true,
            msisdn = msisdn,
            message = eligibility.message,
            details = offer.details,
            tnc = offer.tnc,
        )
    }
}
