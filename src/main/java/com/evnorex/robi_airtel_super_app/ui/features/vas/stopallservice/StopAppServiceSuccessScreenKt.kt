/*
 * Shows the confirmation screen after all services are stopped. It is a scaffold with a fixed
 * top-bar title, then a column holding a heading, a message and one button that returns to home.
 * The heading and message come from the caller. Either one falls back to its string resource when
 * null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.common.base.headlineStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.features.vas.rememberVasViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StopAllServiceSuccessScreen(
    title: String?,
    message: String?
) {
    // Obtained at the start of composition so the button's click lambda can capture it. Navigating
    // home goes through this root controller.
    val rootNavController = rootNavHostController()
    // The scaffold's inner padding is applied first and the extra 32dp top and 16dp side padding
    // is added after it. This keeps the column below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.stop_all_service_title))
        },
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .padding(paddingValue)
                .padding(top = 32.dp, start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only null triggers the fallback to R.string.successful. An empty title is kept as
            // given and shows as blank.
            Text(
                text = title ?: stringResource(R.string.successful),
                modifier = Modifier.fillMaxWidth(),
                color = hintColor(),
                style = MaterialTheme.headlineStyle(),
                textAlign = TextAlign.Start
            )
            // Same null-only fallback as the heading, using the stop-all-service success message.
            // It sits 8dp below the heading.
            Text(
                text = message ?: stringResource(R.string.stop_all_service_success_message),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = hintColor(),
                style = MaterialTheme.typography.textMd,
                textAlign = TextAlign.Start
            )
            val vasViewModel = rememberVasViewModel()
            // Full-width button placed 32dp below the message. Its click only calls navigateToHome
            // on the root controller captured above.
            PrimaryCtaButton(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                onClick = {
                    rootNavController.navigateToHome()
                },
                content = {
                    Text(
                        text = stringResource(R.string.back_to_home_button_text),
                        style = MaterialTheme.typography.textSm
                    )
                }
            )
        }
    }
}
