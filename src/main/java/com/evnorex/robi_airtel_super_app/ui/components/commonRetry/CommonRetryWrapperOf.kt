package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.runtime.Composable

/** [commonRetryWrapper] called on the state: [content] for a Success, [loading] while fetching or idle. */
@Composable
fun <T> CommonState<T>.commonRetryWrapper(
    content: @Composable (T) -> Unit,
    loading: @Composable () -> Unit = {},
) = commonRetryWrapper(state = this, content = content, shimmer = loading)
