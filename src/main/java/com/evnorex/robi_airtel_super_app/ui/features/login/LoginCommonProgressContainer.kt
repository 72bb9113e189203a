/*
 * Wraps the given content in a box and adds a loading overlay on top of it. The LoginViewModel is
 * taken from the hosting ComponentActivity, so every screen using that activity as owner sees the
 * same loading queue. The loading flag is true while that queue is non-empty, and it is passed
 * into the content. The progress overlay is drawn after the content, so it sits above it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * Shows [CommonProgressComposable] on top of all [content] when isLoading is true
 */
@Composable
fun LoginCommonProgressContainer(
    modifier: Modifier,
    content: @Composable (isLoading: Boolean) -> Unit
) {
    SimpleBox(
        modifier = modifier
    ) {
        val isPreview = LocalInspectionMode.current
        // In preview mode, or when the activity cannot be found or is not a ComponentActivity,
        // there is no view model, and isLoading stays false.
        val loginViewModel: LoginViewModel? = if (isPreview) {
            null
        } else {
            findActivity()?.let { activity ->
                if (activity is ComponentActivity) {
                    viewModel(viewModelStoreOwner = activity)
                } else {
                    null
                }
            }
        }
        val loadingQueueState = loginViewModel?.loadingQueueFlow?.collectAsStateWithLifecycle()
        // A null state or an empty queue both give false, so loading shows only for an actual
        // queued entry.
        val isLoading = loadingQueueState?.value?.isNotEmpty() == true


        content(isLoading)

        // Because this comes after content, the overlay stacks above it inside the box.
        if (isLoading) {
            CommonProgressComposable()
        }
    }

}
