/*
 * Implements a one-argument callback whose behaviour is fixed when it is built: action values 0 to
 * 7 each pick a branch, and every other value falls to the default. Each branch casts value, and
 * often primary or secondary, to the type it expects, so pairing an action with states of another
 * type throws ClassCastException when it is invoked. Actions 4 and 6 have the same code, and 7
 * differs from 5 only in reading the text directly instead of back from primary.
 */
package com.evnorex.robi_airtel_super_app.ui.components.fileDownload

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

/**
 * State callbacks shared by several screens; [action] selects which update is applied
 * to [primary] and [secondary].
 */
class FileDownloadActions(
    private val primary: MutableState<Any?>,
    private val secondary: MutableState<Any?>,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Copies primary's string into secondary only when value is true; false changes
            // nothing.
            0 -> {
                if (value as Boolean) {
                    secondary.value = primary.value as String?
                }
            }
            // Sets primary to the pair (true, null) and secondary to the chosen BuyingForType.
            1 -> {
                val type = value as BuyingForType
                primary.value = true to null
                secondary.value = type
            }
            2 -> {
                val newMsisdn = value as String
                primary.value = newMsisdn
                secondary.value = false
            }
            // Replaces primary with each country's enum in list order; an empty list gives an
            // empty list.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val countryUiModels = value as List<CountryUiModel>
                primary.value = countryUiModels.map { it.enum }
                secondary.value = false
            }
            // On RESULT_OK the first speech result becomes the request's search text, and
            // secondary changes only when results exist. Any other result code clears search.
            4 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val results = result.data?.getStringArrayListExtra("android.speech.extra.RESULTS")
                    primary.value =
                        (primary.value as ShebaLocatorSearchRequest).copy(search = results?.get(0))
                    results?.get(0)?.let { secondary.value = it }
                } else {
                    primary.value = (primary.value as ShebaLocatorSearchRequest).copy(search = null)
                }
            }
            // Stores the text and mirrors it into the search field of the request held by
            // secondary.
            5 -> {
                val text = value as String
                primary.value = text
                secondary.value =
                    (secondary.value as ShebaLocatorSearchRequest).copy(search = primary.value as String?)
            }
            6 -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val results = result.data?.getStringArrayListExtra("android.speech.extra.RESULTS")
                    primary.value =
                        (primary.value as ShebaLocatorSearchRequest).copy(search = results?.get(0))
                    results?.get(0)?.let { secondary.value = it }
                } else {
                    primary.value = (primary.value as ShebaLocatorSearchRequest).copy(search = null)
                }
            }
            7 -> {
                val text = value as String
                primary.value = text
                secondary.value = (secondary.value as ShebaLocatorSearchRequest).copy(search = text)
            }
            else -> {
                // Sets secondary to the AND of value and primary's flag, so true and false give
                // false.
                secondary.value = (value as Boolean) && (primary.value as Boolean)
            }
        }
    }
}
