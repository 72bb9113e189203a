/*
 * One function object handles several callback shapes, and kind chooses the branch. Each branch
 * casts result, target and extra to the types it expects, so the caller must pair each kind with
 * matching objects. Any kind other than 0 to 4 is read as a speech-recognition activity result.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import android.app.Activity
import android.location.Location
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import kotlin.collections.getOrNull

/** Shared callback whose behaviour is selected by [kind]. */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 does not call the suspend callback directly. It wraps the call with this
                // request in a lambda and hands that lambda to the consumer's bindAction.
                val request = result as RechargeInitiateRequest
                val callback = extra as suspend (RechargeInitiateRequest) -> Unit
                (target as AutoUserActionConsumer<Any?>).bindAction {
                    callback(request)
                }
            }
            1 -> {
                val coords = result as LayoutCoordinates
                // The pixel height is converted to dp with the given Density. For example, 300 px
                // at density 2.0 gives 150 dp, which is stored as 150f.
                val h = with(target as Density) { coords.size.height.toDp() }
                (extra as MutableFloatState).floatValue = h.value
            }
            2 -> {
                val contacts = result as List<Contact>
                // Only the first contact is used, so the list must not be empty. A null number
                // becomes an empty string rather than being skipped.
                val valueText = contacts[0].number?.let { normalizeBdPhone(it) }.orEmpty()
                (target as (String) -> Unit).invoke(valueText)
                (extra as FocusManager).clearFocus(false)
            }
            3 -> {
                // The optional target callback runs first, and then the Boolean state is set to
                // whether the field is focused.
                val state = result as FocusState
                (target as ((FocusState) -> Unit)?)?.invoke(state)
                (extra as MutableState<Boolean>).value = state.isFocused
            }
            4 -> {
                // A null location does not reach the success callback. Instead, a new Exception is
                // passed to the error callback.
                val location = result as Location?
                if (location != null) {
                    (target as (Location) -> Unit).invoke(location)
                } else {
                    (extra as (Exception) -> Unit).invoke(Exception("Location is null"))
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Nothing is sent unless the result is RESULT_OK and a first recognised phrase
                // exists.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val spoken = activityResult.data?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS,
                    )?.getOrNull(0)
                    if (spoken != null) {
                        val current = target as TextFieldValue
                        val onValueChange = extra as (TextFieldValue) -> Unit
                        if (spoken.isNotBlank()) {
                            // The phrase is appended after a space, and the cursor moves to the
                            // end. For example, "hi" plus "there" gives "hi there" with the cursor
                            // at 8. Empty current text yields a leading space.
                            val newText = "${current.text} $spoken"
                            onValueChange(
                                TextFieldValue(
                                    text = newText,
                                    selection = TextRange(newText.length),
                                ),
                            )
                        } else {
                            // Blank speech sends the current value back unchanged.
                            onValueChange(current)
                        }
                    }
                }
            }
        }
    }
}
