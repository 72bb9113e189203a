/*
 * Keeps a Compose state that starts as the given offers and, on a background coroutine, sleeps
 * until the soonest offer timer runs out, then replaces the state with the result of
 * filterActiveOffers. Passing a different offers list resets the state and restarts the loop. The
 * loop repeats while any offer still in the state has a timer, and stops once none has.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.min

@Composable
fun autoExpiredOfferListFilter(offers : List<Offer>) : MutableState<List<Offer>> {
    val offerList = remember(offers) { mutableStateOf(offers) }

    LaunchedEffect(offers) {
        withContext(Dispatchers.Default) {
            do {
                // Milliseconds until the next offer timer runs out, null when no offer has a timer
                var nearest: Long? = null
                val nowSeconds = System.currentTimeMillis() / 1000

                for (offer in offerList.value) {
                    val expireSeconds = offer.timerExpired ?: continue
                    val remainingSeconds = expireSeconds - nowSeconds
                    val remainingMillis = remainingSeconds * 1000

                    // timerExpired is read as epoch seconds: expiry 1030 at now 1000 gives 30000
                    // ms, and the smallest value across all offers wins.
                    nearest = nearest?.let { min(it, remainingMillis) } ?: remainingMillis
                }

                if (nearest != null) {
                    logMessage(nearest, "Offer-Expiry-Time")
                    // A timer already past gives a negative wait, so it is clamped to zero and the
                    // list is refiltered at once.
                    delay(nearest.coerceAtLeast(0))

                    offerList.value = offerList.value.filterActiveOffers()
                }
            } while (nearest != null)
        }
    }

    return offerList
}
