/*
 * Forwards only HTTP 429 failures to the wrapped action. Any other throwable instead sets the view
 * model's prompt error message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EmailPromptUiState
import kotlinx.coroutines.flow.update
import retrofit2.HttpException

class RetryActionLauncher(
    private val action: (Throwable, CommonError.Error?) -> Unit,
    private val viewModel: EBillEmailSubscriptionViewModel
) : (Throwable, CommonError.Error?) -> Unit {

    override fun invoke(error: Throwable, commonError: CommonError.Error?) {
        // For example, an IOException or an HttpException with code 500 takes this branch, while
        // code 429 skips it and reaches the action.
        if (error !is HttpException || error.code() != 429) {
            // A null CommonError or a null message becomes an empty string.
            val message = commonError?.message.orEmpty()
            viewModel.promptUiState.update { state -> state.copy(errorMessage = message) }
            return
        }

        action.invoke(error, commonError)
    }
}
