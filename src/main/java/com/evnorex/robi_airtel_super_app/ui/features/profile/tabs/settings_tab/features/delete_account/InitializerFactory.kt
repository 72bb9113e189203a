/*
 * Turns an integer code into a newly built value each time it is invoked. The value can be a
 * kotlinx.serialization serializer for Notification, Offer, Others or Temporary, a Facebook
 * CallbackManager, a Compose mutable state with a default value, a fixed sample model or list, or
 * Unit. The result is typed Any, so each caller must cast it to the type its code produces. Codes
 * that build state return a new holder on every call, so a caller must keep the instance it
 * receives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account

import androidx.compose.runtime.mutableStateOf
import com.facebook.CallbackManager
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.getCountries

// Produces one of several lazily created values; the code selects which one.
class InitializerFactory(private val code: Int) : () -> Any? {

    /**
     * Any code outside 0 to 28 falls to the else branch and returns the Int 2 instead of throwing.
     */
    override fun invoke(): Any = when (code) {
        0 -> Notification.serializer()
        1 -> Offer.serializer()
        2 -> Others.serializer()
        3 -> Temporary.serializer()
        // Every invoke with code 4 creates a separate CallbackManager.
        4 -> CallbackManager.Factory.create()
        5 -> Unit
        6 -> Unit
        7 -> mutableStateOf(false)
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> mutableStateOf(false)
        14 -> Unit
        15 -> mutableStateOf("")
        16 -> mutableStateOf("")
        17 -> TransferItemUiModel(0, "\$2 Roaming Recharge", 230, 2)
        18 -> mutableStateOf("")
        19 -> mutableStateOf(false)
        // Returns six fixed CountryUiModel entries in the order written.
        20 -> listOf(
            CountryUiModel(null, null, "Bangladesh", "bn", true, null),
            CountryUiModel(null, null, "India", "ind", true, null),
            CountryUiModel(null, null, "Afghanistan", "afg", true, null),
            CountryUiModel(null, null, "Sri-lanka", "sri", false, null),
            CountryUiModel(null, null, "Nepal", "nep", false, null),
            CountryUiModel(null, null, "Pakistan", "pak", false, null),
        )
        21 -> {
            // "All" entry followed by one entry per letter, paired with its lowercase form
            val list = ArrayList<Pair<String, Char>>()
            list.add("All" to '*')
            // For example, 'B' becomes the pair ("B", 'b'), so the list holds 27 entries with
            // "All" first.
            list.addAll(('A'..'Z').map { letter -> letter.toString() to letter.toString().lowercase().first() })
            list
        }
        // Calls getCountries() on every invoke and keeps only its size.
        22 -> getCountries().size
        23 -> Unit
        24 -> mutableStateOf(BuyingForType.SELF)
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> mutableStateOf(false)
        else -> 2
    }
}
