/*
 * Takes the argument types Compose callbacks deliver (strings, booleans, TextFieldValue,
 * FocusState, LayoutCoordinates, TextLayoutResult and model objects) and stores them in one
 * MutableState per instance. invoke casts both the state and the argument to the types its kind
 * expects, writes the state and returns Unit in every branch. Kind 22 ignores the argument and
 * rewrites the current search request instead. A caller must pair each kind with a state and
 * callback of matching types, or invoke throws.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorSortType

/**
 * Shared `{ value -> state.value = value }` callback: writes the argument, or a
 * value derived from it, into [state]. [kind] selects the variant.
 */
class StateUpdater(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * The state casts are unchecked because generics are erased, so a state of the wrong type
     * accepts the write and fails only later, where its value is read; the argument casts are
     * checked and throw at once.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Any kind outside 0 to 28 falls to the else branch and is handled as a Boolean write.
        when (kind) {
            0 -> (state as MutableState<String>).value = p1 as String
            1 -> (state as MutableState<Boolean>).value = p1 as Boolean
            2 -> (state as MutableState<Boolean>).value = p1 as Boolean
            3 -> (state as MutableState<Boolean>).value = p1 as Boolean
            4 -> (state as MutableState<String>).value = p1 as String
            // Only isFocused is kept; the rest of the FocusState is dropped.
            5 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            6 -> (state as MutableState<Boolean>).value = p1 as Boolean
            7 -> (state as MutableState<Boolean>).value = p1 as Boolean
            8 -> (state as MutableState<Boolean>).value = p1 as Boolean
            9 -> (state as MutableState<TextFieldValue>).value = p1 as TextFieldValue
            10 -> (state as MutableState<Boolean>).value = p1 as Boolean
            // Measured size with its height doubled.
            11 -> {
                // Example: a 300×50 layout stores IntSize(300, 100).
                val size = (p1 as LayoutCoordinates).size
                (state as MutableState<IntSize>).value = IntSize(size.width, size.height * 2)
            }
            12 -> (state as MutableState<TextFieldValue>).value = p1 as TextFieldValue
            // Shrink the text by 1sp while it wraps past a single line.
            13 -> {
                // Example: with the state at 18sp and a two-line layout, the state becomes 17sp; a
                // one-line layout leaves it unchanged.
                val result = p1 as TextLayoutResult
                if (result.multiParagraph.lineCount > 1) {
                    val current = (state as MutableState<TextUnit>).value
                    (state as MutableState<TextUnit>).value = (current.value - 1.0f).sp
                }
            }
            14 -> (state as MutableState<Boolean>).value = p1 as Boolean
            15 -> (state as MutableState<Offer>).value = p1 as Offer
            16 -> (state as MutableState<Boolean>).value = p1 as Boolean
            17 -> (state as MutableState<Boolean>).value = p1 as Boolean
            18 -> (state as MutableState<String>).value = p1 as String
            19 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            20 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            21 -> (state as MutableState<Boolean>).value = p1 as Boolean
            // Sort the locator search by name.
            22 -> (state as MutableState<ShebaLocatorSearchRequest>).value =
                (state.value as ShebaLocatorSearchRequest).copy(sort = LocatorSortType.AtoZ)
            23 -> (state as MutableState<Boolean>).value = p1 as Boolean
            // The integer pixel size becomes a float Size, and p1 is already smart-cast for the
            // height; a 320×48 layout gives Size(320f, 48f).
            24 -> (state as MutableState<Size>).value =
                Size((p1 as LayoutCoordinates).size.width.toFloat(), p1.size.height.toFloat())
            25 -> (state as MutableState<Boolean>).value = p1 as Boolean
            26 -> (state as MutableState<String>).value = p1 as String
            27 -> (state as MutableState<Boolean>).value = p1 as Boolean
            // This is the only nullable cast, so a null argument is stored here, while null passed
            // to the non-null casts elsewhere throws.
            28 -> (state as MutableState<VasTab?>).value = p1 as VasTab?
            else -> (state as MutableState<Boolean>).value = p1 as Boolean
        }
        // Returning Unit fits the shared (Any?) -> Any type, whose IntStateUpdater counterpart
        // returns IntOffset for its offset kinds.
        return Unit
    }
}
