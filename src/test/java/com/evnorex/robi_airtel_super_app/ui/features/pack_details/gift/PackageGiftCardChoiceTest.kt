/*
 * Drives PackageGiftViewModel through its UI state. A card list is pushed in, and the test waits
 * for the view model to add a "default" card ahead of it. A card change is then applied, and the
 * greeting, message and gift preview lines are checked. State changes land asynchronously, so
 * every read goes through settle, which pumps the main looper until a condition on uiState holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCardResponse
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftUiState
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.CommerceApi

// Job 56 (gift a pack): the card list always starts with the plain "default" card, and choosing a
// card fills the greeting and message from that card's defaults and the pack line from the offer.
@RunWith(RobolectricTestRunner::class)
class PackageGiftCardChoiceTest {
    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun choosingACardTakesItsDefaultsAndTheOffersPack() = runBlocking<Unit> {
        val model = PackageGiftViewModel(
            CommerceApi.profileRepository(), CommerceApi.packageRepository(),
            ContactRepositoryImpl(ApplicationProvider.getApplicationContext(), Dispatchers.IO)
        )
        val birthday = PackageGiftCard(type = "birthday", defaultTitle = "Happy birthday", defaultMessage = "Have a great day")
        // One card is supplied, but the wait is for two: the added default card at index 0 ahead
        // of birthday.
        model.updateUiState(PackageGiftUiState(cardResponse = PackageGiftCardResponse(items = listOf(birthday))))
        val listed = settle(model) { it.cardResponse?.items?.size == 2 }
        assertEquals(listOf("default", "birthday"), listed.cardResponse?.items?.map { it?.type })

        val offer = Offer(title = "14 GB Watch Pack", validity = Validity(validity = 30, validityUnit = "Days"))
        // cardIndex 1 picks birthday in the listed order; the second argument is null, and the
        // offer supplies the pack title and validity.
        model.updateUiStateOnCardChange(listed.copy(cardIndex = 1), null, offer)
        val chosen = settle(model) { it.card == birthday }
        assertEquals("Happy birthday", chosen.title)
        assertEquals("Have a great day", chosen.message)
        // The preview's receiver line takes the card's default title, the same text as the
        // greeting.
        assertEquals("Happy birthday", chosen.giftUIModel?.receiver?.text)
        assertEquals("14 GB Watch Pack", chosen.giftUIModel?.pack?.text)
        // Validity 30 with unit "Days" is expected to read "30 Days".
        assertEquals("30 Days", chosen.giftUIModel?.duration?.text)
    }

    /**
     * Loops reading uiState, idling the Robolectric main looper and then pausing 20 ms each round,
     * until done holds. After 5000 ms withTimeout throws and the test fails; otherwise the state
     * read last is returned.
     */
    private suspend fun settle(model: PackageGiftViewModel, done: (PackageGiftUiState) -> Boolean): PackageGiftUiState {
        withTimeout(5000) { while (!done(model.uiState.value)) { ShadowLooper.idleMainLooper(); delay(20) } }
        return model.uiState.value
    }
}
