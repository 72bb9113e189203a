/*
 * Routes one callback to many Compose state updates, choosing the conversion by the integer kind
 * fixed at construction. Each call casts its argument to the type its case expects and writes that
 * value, or a value derived from it, into the shared MutableState. An argument of another type
 * throws ClassCastException. Cases 16 to 18 also read the current state first, so the state must
 * already hold a TextUnit or a String? before those callbacks run.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.domain.isValidDisplayName
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toTextFieldValue

/**
 * Shared callback that writes the received value, or a value derived from it, into [state];
 * [kind] selects which conversion is applied.
 */
class BooleanStateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Most cases write on every call, but 13, 16, 17, 18 and 22 may leave the state unchanged.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = p1 as Boolean
            // Kinds 1 to 4 and 14 store only the isFocused flag, not the FocusState itself.
            1 -> state.value = (p1 as FocusState).isFocused
            2 -> state.value = (p1 as FocusState).isFocused
            3 -> state.value = (p1 as FocusState).isFocused
            4 -> state.value = (p1 as FocusState).isFocused
            5 -> state.value = p1 as Boolean
            6 -> state.value = p1 as String
            7 -> state.value = p1 as Boolean
            8 -> state.value = p1 as String
            9 -> state.value = p1 as Boolean
            10 -> state.value = p1 as Boolean
            11 -> state.value = p1 as String
            // Only kind 12 turns the incoming String into a TextFieldValue before storing it.
            12 -> state.value = (p1 as String).toTextFieldValue()
            13 -> {
                val result = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // The recognizer's result list is read from the returned intent. If the data
                    // or the extra is null, the state keeps its old value.
                    val matches: ArrayList<String?>? =
                        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // Only the first match is used, and the cursor goes after its last character,
                    // so "hello" gets selection 5.
                    matches?.get(0)?.let { recognizedText ->
                        state.value = TextFieldValue(recognizedText, selection = TextRange(recognizedText.length))
                    }
                } else {
                    // Any result code other than RESULT_OK, such as a cancel, clears the field to
                    // an empty value.
                    state.value = TextFieldValue("")
                }
            }
            14 -> state.value = (p1 as FocusState).isFocused
            15 -> {
                val textField = p1 as TextFieldValue
                logMessage(textField, "SEARCH_TEXT")
                state.value = textField
            }
            16 -> {
                val result = p1 as TextLayoutResult
                // The font shrinks by 1 sp whenever the text wraps, so 14.sp laid out on 2 lines
                // becomes 13.sp. The code sets no lower limit.
                if (result.lineCount > 1) {
                    val currentSize = state.value as TextUnit
                    state.value = (currentSize.value - 1f).sp
                }
            }
            17 -> {
                val result = p1 as TextLayoutResult
                // A label that fits on one line gets a trailing newline. A null label stays null.
                if (result.lineCount == 1) {
                    val currentLabel = state.value as String?
                    state.value = currentLabel?.plus("\n")
                }
            }
            18 -> {
                val result = p1 as TextLayoutResult
                if (result.lineCount == 1) {
                    val currentPlaceholder = state.value as String?
                    state.value = currentPlaceholder?.plus("\n")
                }
            }
            19 -> state.value = p1 as Boolean
            20 -> state.value = p1 as Boolean
            21 -> state.value = p1 as Boolean
            22 -> {
                val value = p1 as String
                // Rejected text leaves the previous value in place. Empty text is accepted so the
                // field can be cleared.
                if (isValidDisplayName(value) || value.isEmpty()) {
                    state.value = value
                }
            }
            23 -> state.value = p1 as Boolean
            24 -> state.value = p1 as String
            // Kinds 25 and 28 store whether text is present, so null or "" gives false.
            25 -> state.value = !(p1 as String?).isNullOrEmpty()
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as String
            28 -> state.value = !(p1 as String?).isNullOrEmpty()
            else -> state.value = p1 as Boolean
        }
    }
}
