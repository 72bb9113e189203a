/*
 * Shows the confirmation screen after an account is added: a top bar, a confetti animation, a
 * centered title, the added number and a Done button, stacked in one column. The top bar's
 * navigate action and the Done button run the same navigation, so either way the user ends up on
 * the account list. The screen keeps no state of its own and only reads the mobile string passed
 * in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.common.base.messageTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun AddAccountSuccessScreen(
    modifier: Modifier = Modifier,
    mobile: String
) {
    // The controller can be null, since every use goes through ?.; in that case both the top bar
    // action and Done do nothing.
    val navController = runUnlessInspecting { currentNavHostController() }
    // The Scaffold padding is applied to the inner Box so the content starts below the top bar
    // instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.add_an_account),
                onNavigate = {
                    navController?.navigate(RootRoute.ProfileTabRoutes.AccountRoute) { popUpTo(RootRoute.HomeRoute) { inclusive = true } }
                },
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 26.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(14.dp))
                confettiLottie()
                Spacer(Modifier.height(24.dp))
                SuccessTitle()
                Spacer(Modifier.height(16.dp))
                MaskedMobileText(mobile = mobile)
                Spacer(Modifier.height(24.dp))
                // popUpTo HomeRoute with inclusive = true clears the back stack through the home
                // entry before AccountRoute is pushed, so pressing back from the account list does
                // not return to this success screen.
                DoneButton(onClick = { navController?.navigate(RootRoute.ProfileTabRoutes.AccountRoute) { popUpTo(RootRoute.HomeRoute) { inclusive = true } } })
            }
        }
    }
}

@Composable
fun SuccessTitle() {
    // One line only, so a title that does not fit is cut rather than wrapped.
    Text(
        text = stringResource(R.string.you_have_successfully_added_an_account),
        color = hintColor(),
        style = MaterialTheme.messageTitleStyle,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

@Composable
fun MaskedMobileText(mobile: String) {
    // Only the last 11 characters of the number are shown: "+8801812345678" becomes "01812345678",
    // and a string of 11 characters or fewer is kept whole before localizeComposable is applied.
    Text(
        text = stringResource(R.string.your_account_in_number, mobile.takeLast(11).localizeComposable()),
        color = rowColor(),
        style = MaterialTheme.secondaryTextStyle(),
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}

@Composable
fun DoneButton(onClick: () -> Unit) {
    // Fills the column width, which the parent column already insets by 26 dp on each side.
    PrimaryCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        text = stringResource(R.string.done),
        contentPadding = PaddingValues(vertical = 12.dp)
    )
}
