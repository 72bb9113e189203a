package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hands the app's shared UI dependencies to a screen root.
 */
@HiltViewModel
class RootHelperViewModel @Inject constructor(
    val globalUiDependencies: GlobalUiDependencies,
) : ViewModel()

/**
 * Root of a window's content: provides the shared UI dependencies to everything below it. With a
 * null view model the content is shown as is, for hosts that provide them themselves.
 */
@Composable
fun RootWrapper(
    viewModel: RootHelperViewModel? = hiltViewModel(),
    content: @Composable () -> Unit,
) {
    if (viewModel == null) {
        content()
    } else {
        CompositionLocalProvider(LocalGlobalUiDependencies provides viewModel.globalUiDependencies, content = content)
    }
}
