/*
 * Gates a composable screen on the SDK configuration provided through LocalSdkConfig. When the
 * config reports the named feature, an error dialog replaces the content, and its button pops the
 * root navigation back stack; otherwise the wrapped content renders. ShowLimitMessage is a
 * standalone centered text view that uses the same disabled-feature string.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.repository.LocalSdkConfig
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun SdkFeatureLimiterWrapper(
    sdkName: String,
    modifier: Modifier = Modifier,
    limitedContent: @Composable () -> Unit = { ShowLimitMessage() },
    content: @Composable () -> Unit
) {
    val sdkConfig = LocalSdkConfig.current
    // A missing config (null) gives false, so the content is shown, while a true result from
    // isFeatureEnabled is treated as blocked.
    val isBlocked = sdkConfig?.isFeatureEnabled(sdkName) ?: false

    val navController = rootNavHostController()

    val context = LocalContext.current

    if (isBlocked){
        // Dismissing the dialog pops the root back stack, so the user leaves the gated screen
        // rather than reaching its content.
        CommonErrorDialog(title = "", message = stringResource(R.string.app_general_functionality_disabled), onClick = { navController.popBackStack() })
    } else {
        content()
    }

}

@Composable
fun ShowLimitMessage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The 24dp horizontal padding keeps the centered text off the screen edges.
            Text(
                text = stringResource(R.string.app_general_functionality_disabled),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = rowColor(),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
        }
    }
}
