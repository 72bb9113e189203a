/*
 * StateUpdater is one reusable callback that stores whatever value it is given into a single
 * MutableState<Any?>, with the integer kind choosing the cast or conversion applied first. Most
 * kinds cast and store directly; others reduce a LayoutCoordinates to its size or root bounds, a
 * FocusState to its focus flag, or an Int to text. Only kinds 11 and 28 read the current state
 * before writing, so that state must already hold a TextUnit or HashSet<Int> respectively. A value
 * of the wrong type makes the cast throw ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toTextFieldValue

/*
* Shared callback that writes the received value into a MutableState.
* [kind] selects how the incoming value is converted before it is stored.
*/
class StateUpdater(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind not listed here, including negatives, falls to the else branch and expects a
        // Boolean.
        when (kind) {
            0 -> state.value = p1 as Boolean
            1 -> state.value = (p1 as Dp).value.dp
            2 -> state.value = p1 as String
            3 -> state.value = (p1 as LayoutCoordinates).size
            4 -> state.value = (p1 as LayoutCoordinates).boundsInRoot()
            5 -> state.value = (p1 as LayoutCoordinates).boundsInRoot()
            6 -> state.value = (p1 as LayoutCoordinates).boundsInRoot()
            7 -> state.value = (p1 as FocusState).isFocused
            8 -> state.value = p1 as Boolean
            // The single Offer replaces any previous content with a fresh one-element ArrayList.
            9 -> state.value = arrayListOf(p1 as Offer)
            10 -> state.value = p1 as Boolean
            11 -> {
                val result = p1 as TextLayoutResult
                // Shrink the font by one sp while the text does not fit
                if (result.didOverflowHeight) {
                    // Repeated overflowing layouts step the size down one sp per call, e.g. 14.sp
                    // then 13.sp; a layout that fits leaves the state untouched.
                    state.value = ((state.value as TextUnit).value - 1f).sp
                }
            }

            12 -> state.value = p1 as Boolean
            13 -> state.value = p1 as Int
            // The Int becomes its decimal text before conversion, e.g. 5 becomes "5".
            14 -> state.value = (p1 as Int).toString().toTextFieldValue()
            15 -> state.value = p1 as String
            16 -> state.value = p1 as TextFieldValue
            17 -> state.value = (p1 as FocusState).isFocused
            18 -> state.value = (p1 as FocusState).isFocused
            // A null Int is stored as an empty string, so this state always holds a String, e.g.
            // 42 becomes "42".
            19 -> state.value = (p1 as Int?)?.toString() ?: ""
            20 -> state.value = p1 as Boolean
            21 -> state.value = p1 as Boolean
            22 -> state.value = p1 as Boolean
            23 -> state.value = p1 as Boolean
            24 -> state.value = p1 as String
            25 -> state.value = p1 as Boolean
            26 -> state.value = p1 as Boolean
            27 -> state.value =
                p1 as EasyScoreResponse.EasyScoreCustomOffer
            28 -> state.value =
                ((state.value as HashSet<Int>) + (p1 as EasyPlanOfferUiModel).hashCode()).toHashSet()
            else -> state.value = p1 as Boolean
        }
    }
}
