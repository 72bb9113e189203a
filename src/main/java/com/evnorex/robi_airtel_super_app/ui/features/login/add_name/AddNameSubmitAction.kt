/*
 * Handles submission of the add-name form: it clears focus, then either shows a required-name
 * toast or hands a registration request for the entered name to the action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.add_name

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast

class AddNameSubmitAction(
    val focusManager: FocusManager,
    val activity: Activity?,
    val consumer: AutoUserActionConsumer<Any?>,
    val nameState: MutableState<String>,
    val viewModel: LoginViewModel,
) : Function0<Unit> {

    override fun invoke() {
        // Focus is cleared first, so the text field stops editing before the name is checked.
        focusManager.clearFocus(false)

        // A blank name only shows a message; otherwise the submission is handed to the consumer.
        if (nameState.value.isBlank() && activity != null) {
            showToast(activity, activity.getString(R.string.error_name_required))
        } else {
            // The lambda reads nameState.value when the consumer runs it, not when it is bound.
            consumer.bindAction { viewModel.registrationUseCase.requestRegistration(nameState.value) }
        }
    }
}
