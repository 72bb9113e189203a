package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import retrofit2.HttpException

@Composable
private fun fetchDataConsumer(viewModel: AccountDetailsViewModel): AutoUserActionConsumer<Any?> {
    // Work runs in viewModelScope, so it outlives this composition; remember keeps one error
    // handler per view model.
    return autoUserActionConsumer(
        exceptions = hashSetOf(HttpException::class),
        scope = viewModel.viewModelScope,
        onError = remember(viewModel) { AccountDetailsErrorHandler(viewModel) }
    )
}
