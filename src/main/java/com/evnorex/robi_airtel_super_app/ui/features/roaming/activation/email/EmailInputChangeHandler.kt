/*
 * Checks each edit of an email field and sets the screen's error and button flags from it. Each
 * call clears the error message and stores the new text, then sorts it as blank, invalid or valid.
 * Blank counts as neither invalid nor valid, so no error shows on an empty field.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.domain.isValidEmail
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt.setIsButtonEnabled
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt.setIsError

// Mode 0 writes the states directly; any other mode goes through the bill subscription prompt's setters.
class EmailInputChangeHandler(
    val errorState: MutableState<String?>,
    val emailState: MutableState<String>,
    val invalidState: MutableState<Boolean>,
    val validState: MutableState<Boolean>,
    val mode: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Any earlier error message is cleared on every keystroke, before validation runs.
        errorState.value = null
        emailState.value = it
        val isEmpty = emailState.value.isBlank()
        // The email check runs only on non-blank text, so "   " gives isEmpty true and isInvalid
        // false.
        val isInvalid = if (!isEmpty) !emailState.value.isValidEmail() else false
        if (mode == 0) {
            if (isEmpty) {
                invalidState.value = false
                validState.value = false
            } else if (isInvalid) {
                invalidState.value = true
                validState.value = false
            } else {
                invalidState.value = false
                validState.value = true
            }
        } else {
            // These branches give the same three outcomes as mode 0, set through the prompt's
            // setters.
            if (isEmpty) {
                setIsError(invalidState, false)
                setIsButtonEnabled(validState, false)
            } else if (isInvalid) {
                setIsError(invalidState, true)
                setIsButtonEnabled(validState, false)
            } else {
                setIsError(invalidState, false)
                setIsButtonEnabled(validState, true)
            }
        }
    }
}
