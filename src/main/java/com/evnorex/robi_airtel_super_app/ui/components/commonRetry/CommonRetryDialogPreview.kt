/*
 * Previews CommonRetryDialog inside a Scaffold, with no-op handlers for both the secondary and
 * retry actions.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
internal fun CommonRetryDialogPreview() {
    Scaffold { _ ->
        CommonRetryDialog(
            onSecondaryClick = {},
            onRetry = { },
        )
    }
}
