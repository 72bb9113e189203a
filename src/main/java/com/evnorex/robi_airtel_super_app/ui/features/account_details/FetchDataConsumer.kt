/*
 * Builds the consumer that runs account-details actions on the view model's scope. It lists
 * HttpException as the exception type to handle and sends errors to a handler that can hide the
 * loading shimmers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import kotlinx.coroutines.launch
import retrofit2.HttpException

@Composable
internal fun fetchDataConsumer(viewModel: AccountDetailsViewModel): AutoUserActionConsumer<Any?> {
    return autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        scope = viewModel.viewModelScope,
        onError = remember(viewModel) {
            { throwable: Throwable, _: CommonError.Error? ->
                // Only an HttpException ends the shimmers; other failures leave them.
                if (throwable is HttpException) viewModel.viewModelScope.launch { viewModel.hideShimmers() }
            }
        }
    )
}
