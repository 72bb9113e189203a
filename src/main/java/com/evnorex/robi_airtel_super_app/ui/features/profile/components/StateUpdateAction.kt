/*
 * Writes one untyped value into a shared MutableState; the caseIndex fixed at construction decides
 * how. It may do a plain cast of Boolean, Long, Int, String or Uri values, read focus from a
 * FocusState, filter text, take a phone number from a contact list, or pull a URI from an activity
 * result. invoke is the only entry point and delegates to setStateValue. Each branch casts to its
 * expected type, so a value of another type throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.isValidDisplayName
import com.evnorex.robi_airtel_super_app.gen_utils.extractPhoneNumber

// Shared callback for the profile components; caseIndex selects how the incoming value updates the state.
class StateUpdateAction(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Unit {

    private fun setStateValue(value: Any?) = when (caseIndex) {
        // Only a gain of focus calls setHasBeenFocused; losing focus makes no call.
        0 -> {
            val newFocus = (value as FocusState).isFocused
            if (newFocus) {
                setHasBeenFocused(state, true)
            }
            Unit
        }
        1 -> {
            val newFocus = (value as FocusState).isFocused
            if (newFocus) {
                setHasBeenFocused(state, true)
            }
            Unit
        }
        2 -> {
            val newFocus = (value as FocusState).isFocused
            if (newFocus) {
                setHasBeenFocused(state, true)
            }
            Unit
        }
        3 -> {
            state.value = value as Boolean
            Unit
        }
        4 -> {
            val action = StateUpdateAction(state, 5)
            val result = value as ActivityResult
            // Only RESULT_OK with a non-null data intent and URI reaches case 5 on the same state;
            // a cancellation or missing data leaves state untouched.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    it.data?.let { uri ->
                        action.invoke(uri)
                    }
                }
            }
            Unit
        }
        5 -> {
            val uri = value as Uri
            state.value = uri
            Unit
        }
        6 -> {
            state.value = value as Boolean
            Unit
        }
        7 -> {
            val value = value as String
            // Casts the current state to String, so state must already hold one before this case
            // runs.
            val isShorter = value.length < (state.value as String).length
            // A shorter value is accepted even when isValidDisplayName rejects it, so the user can
            // always delete characters. A longer value that fails the check is dropped, and state
            // keeps its old text.
            if (isValidDisplayName(value) || value.isEmpty() || isShorter) {
                state.value = value
            }
            Unit
        }
        8 -> {
            state.value = value as Long
            Unit
        }
        9 -> {
            state.value = value as String
            Unit
        }
        10 -> {
            state.value = value as Boolean
            Unit
        }
        11 -> {
            state.value = value as Boolean
            Unit
        }
        12 -> {
            state.value = value as Boolean
            Unit
        }
        13 -> {
            val value = value as List<Contact>
            // first() throws on an empty list; a first contact with a null number stores an empty
            // string.
            state.value = value.first().number?.let {
                extractPhoneNumber(it)
            } ?: ""
            Unit
        }
        14 -> {
            state.value = value as String
            Unit
        }
        15 -> {
            // Stores true for any non-empty string; null and "" both give false.
            state.value = !(value as String?).isNullOrEmpty()
            Unit
        }
        16 -> {
            state.value = value as Boolean
            Unit
        }
        17 -> {
            state.value = value as Boolean
            Unit
        }
        18 -> {
            state.value = value as Boolean
            Unit
        }
        19 -> {
            val text = value as String
            // Text of up to 200 characters is kept. A 201-character paste is dropped whole,
            // leaving the previous text.
            if (text.isEmpty() || text.length <= 200) {
                state.value = text
            }
            Unit
        }
        20 -> {
            state.value = value as Boolean
            Unit
        }
        21 -> {
            state.value = value as Boolean
            Unit
        }
        22 -> {
            state.value = value as Boolean
            Unit
        }
        23 -> {
            state.value = value as Boolean
            Unit
        }
        24 -> {
            state.value = value as Boolean
            Unit
        }
        25 -> {
            state.value = value as Int
            Unit
        }
        26 -> {
            // Unlike cases 0–2, this mirrors focus both ways, storing false when focus is lost.
            state.value = (value as FocusState).isFocused
            Unit
        }
        27 -> {
            state.value = (value as FocusState).isFocused
            Unit
        }
        28 -> {
            state.value = value as Boolean
            Unit
        }
        else -> {
            // Any caseIndex above 28 or below 0 lands here and expects a Boolean.
            state.value = value as Boolean
            Unit
        }
    }

    override fun invoke(p1: Any?) {
        setStateValue(p1)
    }
}
