/*
 * Holds the editable state of a pack gift card screen and derives the state the screen shows from
 * it. The two update methods each launch a coroutine that builds a GiftUIModel and emits a new
 * state into a private mutable flow. That flow is combined with profile changes to fill in a
 * missing sender name. It is then mapped so a "default" card sits at the front of the card list
 * before it reaches uiState. Both derived flows are started eagerly in viewModelScope, so they run
 * even with no collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCardResponse
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.TextUIModel
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.evnorex.robi_airtel_super_app.ui.ui_utils.parseHexColor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PackageGiftViewModel @Inject constructor(
    profileRepository: ProfileRepository,
    val packageRepository: PackageRepository,
    private val contactRepository: ContactRepositoryImpl
) : ViewModel() {
    /**
     * The only writable source of state; both update methods emit here, and the public flows are
     * derived from it.
     */
    private val mutableUiState: MutableStateFlow<PackageGiftUiState> =
        MutableStateFlow(PackageGiftUiState())

    /**
     * Re-emits whenever either the local state or the profile changes; the profile name only fills
     * in while name is null, so a name already set is never overwritten by a later profile update.
     */
    val combinedUiState: StateFlow<PackageGiftUiState> = combine(
        mutableUiState,
        profileRepository.observeProfileChanges()
    ) { uiState, profile ->
        if (uiState.name == null) {
            uiState.copy(
                name = profile?.name
            )
        } else {
            uiState
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PackageGiftUiState())

    val uiState: StateFlow<PackageGiftUiState> = combinedUiState.map { state ->
        val cards = state.cardResponse?.items?.toMutableList()
        // A missing cardResponse or items list gives null cards and so false here.
        val hasDefault = cards?.any { it?.type == "default" } ?: false

        // Make sure a "default" card is always at the front of the list
        if (!hasDefault) {
            // Example: items [A, B] with no default card become [default, A, B] and cardIndex is
            // reset to 0, so the default card is selected. With null items the add is skipped, but
            // the copy still runs with null items and index 0.
            cards?.add(0, PackageGiftCard(type = "default"))
            state.copy(
                cardIndex = 0,
                cardResponse = PackageGiftCardResponse(items = cards)
            )
        } else {
            state
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, combinedUiState.value)

    /**
     * Only the text parts of an existing giftUIModel are rebuilt; if giftUIModel is null it stays
     * null. All three texts share the card's parsed hex text color, or Color.Unspecified without
     * one.
     */
    fun updateUiState(uiState: PackageGiftUiState) {
        viewModelScope.launch {
            val giftModel = uiState.giftUIModel
            // Inside run, pack, duration, packCardColor and type come from the existing model, so
            // they carry over unchanged.
            val updatedGiftModel = giftModel?.run {
                val card = uiState.card
                val textColor =
                    card?.textColor?.let { parseHexColor(it) } ?: Color.Unspecified

                GiftUIModel(
                    receiver = TextUIModel(
                        text = uiState.title.orEmpty(),
                        color = textColor
                    ),
                    message = TextUIModel(
                        text = uiState.message.orEmpty(),
                        color = textColor
                    ),
                    sender = TextUIModel(
                        text = (if (uiState.anonymously) null else uiState.name).orEmpty(),
                        color = textColor
                    ),
                    pack = pack,
                    duration = duration,
                    giftCardBackground = card?.images,
                    packCardColor = packCardColor,
                    type = type
                )
            }

            val mUiState = uiState.copy(
                giftUIModel = updatedGiftModel,
            )

            mutableUiState.emit(mUiState)
        }
    }

    fun updateUiStateOnCardChange(
        uiState: PackageGiftUiState,
        provisioningRequest: ProvisioningRequest?,
        offer: Offer
    ) {
        viewModelScope.launch {
            // An out-of-range cardIndex yields null rather than throwing.
            val selectedCard = uiState.cardResponse?.items?.getOrNull(uiState.cardIndex)

            // When the card at cardIndex equals the current card, nothing is emitted, so
            // re-selecting a card keeps the user's edited texts.
            if (selectedCard == uiState.card) return@launch

            provisioningRequest?.gift?.giftTo?.let { contactRepository.getContact(it) }

            val title = selectedCard?.defaultTitle
            val message = selectedCard?.defaultMessage
            val selectedColor = selectedCard?.textColor

            val defaultSender = (if (uiState.anonymously) null else uiState.name)
            val duration = offer.validity?.validity
            val durationUnit = offer.validity?.validityUnit

            // A null validity gives an empty string, which the trim below removes.
            val formattedDuration = duration?.let { formatNumber(it) } ?: ""

            val images = selectedCard?.images

            val textColor =
                selectedColor?.let { parseHexColor(it) } ?: Color.Unspecified

            val giftUi = GiftUIModel(
                receiver = TextUIModel(text = title ?: "", color = textColor),
                message = TextUIModel(text = message ?: "", color = textColor),
                sender = TextUIModel(text = defaultSender ?: "", color = textColor),
                pack = TextUIModel(text = offer.title ?: "", color = null),
                duration = TextUIModel(
                    text = "$formattedDuration ${durationUnit ?: ""}".trim(),
                    color = null
                ),
                giftCardBackground = images
            )

            val offerTitle = offer.title.orEmpty()
            // Unlike the card's duration text, this uses the raw validity without formatNumber and
            // is then passed through localizeString to become packValidity.
            val durationText = "${offer.validity?.validity ?: ""} ${offer.validity?.validityUnit ?: ""}".trim()

            val localizedDuration = localizeString(durationText)

            // title and message are replaced by the new card's defaults, discarding any text typed
            // for the previous card.
            val newState = uiState.copy(
                card = selectedCard,
                title = title,
                message = message,
                packTitle = offerTitle,
                packValidity = localizedDuration,
                giftUIModel = giftUi
            )

            mutableUiState.emit(newState)
        }
    }
}
