/*
 * Holds the referral screen's state in two read-only StateFlows, each filled by its own suspend
 * fetch that the caller runs in its own scope. The list fetch maps server items to UI models and
 * looks up a device contact only for items without a name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.ReferralItemUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The referral screen's state: the customer's referral link, and the friends referred so far (named
 * from the device's contacts when the server has no name).
 */
@HiltViewModel
class ReferralViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val contactRepository: ContactRepositoryImpl,
) : ViewModel() {
    /**
     * The value is null until fetchReferralLink finishes, and that fetch may set it back to null.
     */
    private val referralLinkState = MutableStateFlow<ReferralLinkResponse?>(null)
    val referralLink: StateFlow<ReferralLinkResponse?> = referralLinkState.asStateFlow()

    /**
     * The list starts empty, so the screen can draw before the list is fetched.
     */
    private val referralItemsState = MutableStateFlow(ImmutableList<ReferralItemUiModel>(emptyList()))
    val referralItems: StateFlow<ImmutableList<ReferralItemUiModel>> = referralItemsState.asStateFlow()

    /**
     * Each call overwrites the last link with whatever the repository returns.
     */
    suspend fun fetchReferralLink() {
        referralLinkState.value = accountRepository.getReferralLink()
    }

    suspend fun fetchReferralList() {
        // A null answer or null items list leaves the previous list as it was. Null entries are
        // dropped.
        val items = accountRepository.getReferralList()?.items?.filterNotNull() ?: return
        referralItemsState.value = ImmutableList(items.map { item ->
            val contact = if (item.name == null) item.msisdn?.let { contactRepository.getContact(it) } else null
            // Contact lookups run one at a time, and only for an item with no name but a number.
            // With neither a name nor a contact, the name is "". A null isAvailed counts as false.
            ReferralItemUiModel(
                profilePicture = item.profilePicture ?: contact?.photoUri,
                name = item.name ?: contact?.name.orEmpty(),
                msisdn = item.msisdn.orEmpty(),
                benefitText = item.benefitText.orEmpty(),
                acceptanceData = item.acceptanceDate.orEmpty(),
                isAvailed = item.isAvailed == true,
            )
        })
    }
}
