/*
 * Takes no parameters and holds no state of its own; the button click is where the user leaves
 * this page.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * Success page with confetti, a title, a message and an OK button that goes home on the root
 * controller.
 */
@Composable
fun LoanSuccessScreen() {

    // Resolved on each composition and used as the remember key for the click handler, so a
    // different controller yields a new handler.
    val navController = rootNavHostController()
    // The empty topBar lambda draws nothing, yet the padding values the Scaffold supplies are
    // still applied to the column.
    Scaffold(topBar = {}) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // First item in a top-aligned, horizontally centred column, so the animation sits
            // above the title with 40dp of space above it beyond the Scaffold inset.
            confettiLottie()
            Text(
                text = stringResource(R.string.success),
                modifier = Modifier.padding(top = 16.dp),
                color = colorResource(id = R.color.emerald_700),
                style = MaterialTheme.typography.textXlBold
            )

            // fillMaxWidth comes before the horizontal padding, so the text spans the full width
            // less 28dp on each side, and TextAlign.Center centres wrapped lines within that span.
            Text(
                text = stringResource(R.string.balance_recharged_successfully),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 28.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textMdMedium
            )

            // The padding modifiers add up: 40dp above the button and 41dp on each side inside the
            // full-width box.
            PrimaryCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp)
                    .padding(horizontal = 41.dp),
                onClick = remember(navController) { { navController.navigateToHome() } },
                text = stringResource(R.string.lbl_ok)
            )
        }
    }
}
