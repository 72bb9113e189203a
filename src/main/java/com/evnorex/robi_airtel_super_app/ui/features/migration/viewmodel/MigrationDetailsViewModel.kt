/*
 * Loads one migration offer into observable state and later builds an eligibility dialog from it.
 * `getDetails` fetches the offer from the package repository, turns the nullable response into a
 * UI model with defaults, and stores it in `detailsState`, which `details` shares with the UI.
 * `getEligibility` reads that stored offer, so it only gives a result after `getDetails` has
 * stored a non-null offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.BenefitUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DetailsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FAQUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferDetailsUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MigrationDetailsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val packageRepository: PackageRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /**
     * Holds the last offer mapped by `getDetails`. It is null before the first call and becomes
     * null again when the repository returns nothing.
     */
    private val detailsState: MutableStateFlow<MigrationOfferDetailsUiModel?> = MutableStateFlow(null)
    /**
     * With `WhileSubscribed(5000)`, sharing stays active for five seconds after the last collector
     * leaves, so a brief UI restart keeps the current value.
     */
    val details: StateFlow<MigrationOfferDetailsUiModel?> = detailsState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    suspend fun getDetails(id: Int) {
        // A null response maps to null, and that null is emitted below, clearing any earlier
        // offer. Missing fields become -1 or empty strings, and null list entries are dropped
        // rather than shown as blanks.
        val details = packageRepository.getMigrationPackageDetails(id)?.let {
            MigrationOfferDetailsUiModel(
                id = it.id ?: -1,
                title = it.title ?: "",
                benefits = (
                    it.benefits?.mapNotNull { bene ->
                        bene?.let { benefit ->
                            BenefitUiModel(
                                icon = benefit.images,
                                title = benefit.title ?: "",
                                summary = benefit.summary ?: ""
                            )
                        }
                    } ?: emptyList()
                    ).toImmutableList(),
                tnc = it.termsAndConditions?.filterNotNull()?.toImmutableList() ?: emptyList<String>().toImmutableList(),
                details =
                (
                    it.details?.filterNotNull()?.map { detail ->
                        DetailsUiModel(
                            title = detail.title ?: "",
                            summary = detail.summary ?: ""
                        )
                    } ?: emptyList()
                    ).toImmutableList(),
                faq =
                (
                    it.faq?.filterNotNull()?.map { faq ->
                        FAQUiModel(
                            title = faq.question ?: "",
                            description = faq.answer ?: ""
                        )
                    } ?: emptyList()
                    ).toImmutableList()
            )
        }

        // Setting the offer here is what `getEligibility` depends on, since it reads
        // `detailsState.value` directly.
        detailsState.emit(details)
    }

    suspend fun getEligibility(): DialogDataUiModel? {
        // Any of the three lookups returning null ends the method with null. The profile and
        // eligibility calls still run even when no offer has been loaded, because the offer is
        // checked last.
        val msisdn = profileRepository.getProfile(false)?.msisdn ?: return null
        val eligibility = accountRepository.getMigrationPackageEligibility() ?: return null
        val current = detailsState.value ?: return null

        // A missing balance shows as 0. Eligibility counts as true only for an explicit true, so a
        // null flag reads as not eligible.
        return DialogDataUiModel(
            msisdn = msisdn,
            details = current.details,
            balance = eligibility.currentBalance ?: 0f,
            isEligible = eligibility.eligible == true,
            message = eligibility.message,
            tnc = current.tnc,
        )
    }
}
