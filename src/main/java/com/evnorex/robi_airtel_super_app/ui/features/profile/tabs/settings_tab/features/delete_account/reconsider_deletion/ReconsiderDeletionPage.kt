/*
 * Builds the screen that asks a user to reconsider a pending account deletion. It also offers them
 * a way to cancel that request. The deletion type picks the message and the card shown under the
 * heading. A tappable row opens a confirmation sheet. Confirming asks the view model to send the
 * deletion-cancel request through a user-action consumer. When that consumer's state holds a
 * SendOtpResponse, a launched effect moves on to the OTP screen with that response.
 * DeletionOptionCards is the Offer-type block, which links to plan migration and upgrade flows on
 * the root navigation graph.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Notification
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Offer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Temporary
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.LogoutCardWithViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.NotificationCard
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.OfferCard
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textLg
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

/**
 * Renders one reconsider screen for the given deletionType. The modifier is applied to the inner
 * Box, not to the Scaffold, so callers' padding sits inside the scaffold's inset padding.
 */
@Composable
fun ReconsiderDeletionPage(
    modifier: Modifier = Modifier,
    deletionType: DeletionType,
) {
    val deleteAccountViewModel: DeleteAccountViewModel = hiltViewModel()
    // Controls whether the confirmation bottom sheet is visible, despite its name. The row below
    // sets it to true. Every sheet button and dismiss sets it back to false.
    val isLogoutCardVisible = remember { mutableStateOf(false) }
    // This is the current navigation controller, used for the OTP route. DeletionOptionCards uses
    // the root controller instead.
    val navController = currentNavHostController()
    // The consumer wraps the view model call and exposes its SendOtpResponse result as observable
    // state. The effect below is keyed on that state.
    val deleteAccountOtpConsumer = autoUserActionConsumer<SendOtpResponse>()

    // Continue to OTP verification once the deletion request has been answered
    LaunchedEffect(deleteAccountOtpConsumer.state.value) {
        // The effect restarts only when the state value changes to a different value. A null value
        // is skipped, so navigation happens only after a response arrives.
        deleteAccountOtpConsumer.state.value?.let {
            // The received response is passed inside the route, so the OTP screen gets it without
            // another request.
            navController.navigate(SettingsRoute.DeleteAccountOtpRoute(it))
        }
    }


    // The insets are the union of system bars and safe content, so the content padding clears
    // whichever of the two is larger on each edge.
    Scaffold(
        modifier = Modifier,
        topBar = {},
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.safeContent)
    ) { padding ->
        Box(
            modifier = modifier.padding(padding),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 28.dp, vertical = 16.dp),

                    verticalArrangement = Arrangement.Top,

                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.would_you_like_to_re_consider),
                    style = MaterialTheme.typography.textLg.copy(color = hintColor())
                )
                // The message is chosen per deletion type. The when covers Offer, Others,
                // Notification and Temporary.
                Text(
                    text = when (deletionType) {
                        Offer -> LocalContext.current.getString(R.string.consider_deletion_reason_others_message)
                        Others -> ""
                        Notification -> LocalContext.current.getString(R.string.consider_deletion_reason_notification_issue_message)
                        // The Temporary message takes a formatted argument, filled with the
                        // localized "account" string.
                        Temporary -> LocalContext.current.getString(
                            R.string.consider_deletion_reason_temporary_deactivation_message,
                            LocalContext.current.getString(R.string.account)
                        )
                    },
                    style = MaterialTheme.typography.textMd.copy(color = rowColor()),
                    modifier = Modifier.padding(top = 16.dp)
                )

                // A fixed 32dp gap separates the message from the type-specific card, or from the
                // logout row when no card is shown.
                Spacer(modifier = Modifier.height(32.dp))

                // Only one of these three checks can match a given type. Others matches none, so
                // no card appears for it.
                if (deletionType == Offer) {
                    DeletionOptionCards()
                }

                if (deletionType == Notification) {
                    NotificationCard(Modifier)
                }

                // Temporary shows a logout card that gets its own view model, stretched to full
                // width.
                if (deletionType == Temporary) {
                    LogoutCardWithViewModel(modifier = Modifier.fillMaxWidth())
                }

                // The whole box is the tap target, so tapping anywhere on the row opens the
                // confirmation sheet.
                Box(
                    modifier = Modifier.clickable(onClick = { isLogoutCardVisible.value = true }),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Row(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f lets the text take the remaining width, which pushes the arrow
                        // icon to the row's end.
                        Text(
                            stringResource(R.string.want_to_logout_instead),
                            style = MaterialTheme.typography.textMd
                                .copy(color = rowColor()),
                            modifier = Modifier.weight(1f)
                        )
                        Image(
                            painterResource(R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier.padding(8.dp),
                            colorFilter = ColorFilter.tint(rowColor())
                        )
                    }
                }
            }

            // The sheet is always composed and only shown when the flag is true. It is placed in
            // the outer Box after the column, so it is drawn above the page content.
            DecisionBottomSheetWithText(
                title = stringResource(R.string.are_you_sure),
                subtitle = stringResource(
                    R.string.consider_deletion_reason_cancel_request_message,
                    stringResource(R.string.deletion_request)
                ),
                primaryCTA = {
                   PrimaryCta(
                       modifier = Modifier.fillMaxWidth(),
                       onClick = {
                           isLogoutCardVisible.value = false
                           deleteAccountOtpConsumer.consume {
                               // The request carries the deletion type's name as its only field.
                               // The consumer runs this call, and its result feeds the OTP
                               // navigation effect above. The sheet is hidden before the call
                               // starts, so it does not stay open while the request runs.
                               deleteAccountViewModel.requestToDeleteAccount(DeleteAccountRequest(deletionType.name))
                           }
                       },
                       text = stringResource(R.string.cancel_deletion_request)
                   )

                },
                secondaryCTA = {
                    SecondaryTextCta(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            isLogoutCardVisible.value = false
                        },
                        text = stringResource(R.string.no)
                    )

                },
                visible = isLogoutCardVisible.value,
                onDismiss = {
                    isLogoutCardVisible.value = false
                },
            )
        }
    }
}

/**
 * Shows the two alternatives offered to users whose reason is an Offer: switching plan and
 * upgrading. Each navigates on the root controller, so the target flows open outside the settings
 * graph.
 */
@Composable
fun DeletionOptionCards() {
    val rootNavController = rootNavHostController()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping this card opens the migration landing route to view other plans.
        OfferCard(
            title = stringResource(R.string.switch_plan),
            subTitle = stringResource(R.string.view_all_available_offer_plans),
            prefix = painterResource(R.drawable.exchange_with_gradiant),
            onTap = {
                rootNavController.navigate(MigrationRoute.MigrationLandingRoute)
            },
            modifier = Modifier
        )
        // Tapping this card opens the EasyPlan graph to upgrade the current plan.
        OfferCard(
            title = stringResource(R.string.upgrade),
            subTitle = stringResource(R.string.upgrade_your_current_plan),
            prefix = painterResource(R.drawable.plan_auto_renew),
            onTap = {
                rootNavController.navigate(EasyPlanGraph)
            },
            modifier = Modifier
        )
    }
}
