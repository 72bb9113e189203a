/*
 * Function objects over Compose state: one sets a boolean flag to a fixed value when invoked; the
 * other checks a nullable passport number and treats null as invalid.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.runtime.MutableState

class PassportFlagAction(
    private val flag: MutableState<Boolean>,
    private val newValue: Boolean
) : () -> Unit {
    override fun invoke() {
        flag.value = newValue
    }
}

class PassportNumberValidator(
    private val passportNumber: MutableState<String?>
) : () -> Boolean {
    // At least three letters or digits and nothing else
    override fun invoke(): Boolean =
        passportNumber.value?.matches("^[a-zA-Z0-9]{3,}$".toRegex()) ?: false
}
