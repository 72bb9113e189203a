package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// The state belongs to the other field: an amount state (TextFieldValue) means the input is the
// mobile number, a mobile number state (String) means the input is the amount.
fun AutoPayFieldValidator(
    viewModel: AutoPayConfigureLandingViewModel,
    state: MutableState<*>
): (String) -> Unit = { number ->
    when (val value = state.value) {
        is TextFieldValue -> viewModel.validateMobileNumber(
            mobileNumber = number,
            amount = value.text
        )

        else -> viewModel.validateAmount(
            amount = number,
            mobileNumber = value as String
        )
    }
}
