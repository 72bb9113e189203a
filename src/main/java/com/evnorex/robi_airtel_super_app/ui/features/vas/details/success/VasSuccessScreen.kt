/*
 * Shows the outcome of a VAS subscription: a confetti animation, the returned title and message,
 * and a card for the subscribed item with follow-up buttons. The response is either passed in or
 * fetched by invoice id through the view model's repository. The fetch runs through an auto
 * consumer whose loading callback drives the progress overlay, and whose state feeds the sections
 * below. System back and the top-bar arrow share one navigation action. Each section is drawn only
 * when the data it needs is non-null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.isSystemInDarkTheme
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.components.messageTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.features.vas.rememberVasViewModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.SubscriptionInfoCard
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.theme.secondaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.titleBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.previewSafe
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toLocalizedDigits
import com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel

/**
 * Both arguments default to null; if neither is given, the repository is asked for the status with
 * a null invoice id.
 */
@Composable
fun VasSuccessScreen(
    vasSubscribeSuccessResponse: VasSubscribeInitiateResponse? = null,
    invoiceId: String? = null,
    vasSubscribeSuccessViewModel: VasSubscribeSuccessViewModel = hiltViewModel()
) {
    // This flag is shared by the consumer below and CenterProgressContainer. It is kept in
    // plain remember, so it does not survive recreation of the activity.
    val isLoading = remember {
        mutableStateOf(false)
    }
    val balanceViewModel = hiltViewModel<BalanceViewModel>()
    // The loading callback writes the shared flag, so CenterProgressContainer shows its overlay
    // while the bound action is running.
    val statusAutoConsumer = autoUserActionConsumer<VasSubscribeInitiateResponse>(
        onLoading = { isLoading.value = it }
    )
    // Keyed on Unit, the effect runs once when the screen enters composition, so later changes to
    // the arguments do not trigger another load.
    LaunchedEffect(Unit) {
        // Uses the given response, or loads the status for the invoice
        statusAutoConsumer.bindAction {
            // A response handed in by the caller takes priority, and the repository is only called
            // when it is null.
            vasSubscribeSuccessResponse
                ?: vasSubscribeSuccessViewModel.repository.checkSubscriptionStatus(invoiceId)
        }
    }
    // This is null until the consumer has a result, so the title, message and card sections below
    // stay hidden while the status loads.
    val subscribeResponse = statusAutoConsumer.state.value
    val navController = previewSafe { rootNavHostController() }
    val vasViewModel = rememberVasViewModel()
    // remember has no keys, so the action keeps the first view model and nav controller it
    // received, and later changes to them are ignored.
    val onBack = remember {
        VasSuccessNavigationAction(
            vasViewModel, navController, 0
        )
    }
    // The assignment compiles only because VasSuccessNavigationAction can be used as a () -> Unit
    // function type.
    val onBackPressed: () -> Unit = onBack
    // System back runs the same action as the top-bar arrow, so both exits leave the screen the
    // same way.
    BackHandler(
        onBack = onBackPressed
    )
    CenterProgressContainer(
        isLoading = isLoading.value, content = {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = stringResource(R.string.vas_success_top_bar_title),
                        backgroundPainter = TopAppBars.backgroundPainter(),
                        onNavigate = onBack
                    )
                }, content = { innerPadding ->
                    Column(
                        modifier = Modifier.padding(
                            innerPadding
                        ).fillMaxSize().verticalScroll(
                            state = rememberScrollState()
                        ), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
                    ) {
                        // The confetti is drawn even before a response arrives, so it is visible
                        // behind the loading overlay.
                        confettiLottie(
                            modifier = Modifier.padding(
                                top = 32.dp
                            )
                        )
                        // The title is copied to a local val so that it can be smart-cast to
                        // non-null inside the if.
                        val title = subscribeResponse?.title
                        if (title != null) {
                            Text(
                                text = title, modifier = Modifier.padding(
                                    top = 16.dp
                                ).padding(
                                    horizontal = 12.dp
                                ), color = titleTextColor(), textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleBold
                            )
                        }
                        // The message uses the same local-copy pattern so it can be smart-cast to
                        // non-null.
                        val message = subscribeResponse?.message
                        if (message != null) {
                            Text(
                                text = message, modifier = Modifier.padding(
                                    top = 16.dp
                                ).padding(
                                    horizontal = 12.dp
                                ), color = bodyTextColor(), textAlign = TextAlign.Center,
                                style = MaterialTheme.messageTextStyle()
                            )
                        }
                        val vasItem = subscribeResponse?.vasItem
                        // The card and both buttons need a VAS item. Without one, the screen shows
                        // only the confetti, title and message.
                        if (subscribeResponse != null && vasItem != null) {
                            val context = LocalContext.current
                            val uriHandler = LocalUriHandler.current
                            val isDarkTheme = isSystemInDarkTheme()
                            // The name and the headline fall back to empty strings. The value
                            // joins the package title, the price unit and the total price with
                            // spaces, and only the price goes through toLocalizedDigits. For
                            // example, a title of Weekly, a unit of Tk and a price of 20 give
                            // "Weekly Tk 20", with the digits localized.
                            SubscriptionInfoCard(
                                modifier = Modifier.padding(
                                    16.dp
                                ), vaas = vasItem.name ?: "", vaasDescription = vasItem.bannerHeadline ?: "", images = vasItem.icon, value = ("${subscribeResponse.vasPackage?.title} ${subscribeResponse.vasPackage?.price?.displayUnit} ${
                                    subscribeResponse.vasPackage?.price?.totalPrice.toString().toLocalizedDigits()
                                }"), secondaryValue = subscribeResponse.renewOn, highlighted = true
                            )
                            Spacer(
                                modifier = Modifier.height(
                                    16.dp
                                )
                            )
                            // Link clicks use the nav controller from currentNavHostController, not
                            // the one used for back and for the secondary button.
                            val linkNavController = currentNavHostController()
                            val vasLink = vasItem.vasLink
                            // The primary button appears only when the item carries a link, and it
                            // uses an empty label if the link has no title.
                            if (vasLink != null) {
                                // The click lambda is rebuilt when the response, the link nav
                                // controller, the URI handler or the context changes. Otherwise
                                // the remembered lambda and the theme flag it captured are reused.
                                PrimaryCta(
                                    modifier = Modifier.fillMaxWidth().padding(
                                        horizontal = 42.dp
                                    ), onClick = remember(
                                        subscribeResponse, linkNavController, uriHandler, context
                                    ) {
                                        { vasLink.handleLinkClick(linkNavController, uriHandler, context, isDarkTheme) }
                                    }, text = vasLink.title ?: ""
                                )
                            }
                            // The secondary button is always shown alongside the card. Its label
                            // comes from a string resource.
                            SecondaryTextCta(
                                text = stringResource(R.string.home_top_bar_right_button),
                                modifier = Modifier.fillMaxWidth().padding(
                                    horizontal = 42.dp
                                ), textStyle = MaterialTheme.typography.secondaryCta, onClick = remember(
                                    navController
                                ) {
                                    // The remembered RoamingBillsNavAction is passed directly as
                                    // onClick, so it must also be callable as () -> Unit. It is
                                    // built with the root nav controller and rebuilt only when
                                    // that controller changes.
                                    RoamingBillsNavAction(
                                        navController, 20
                                    )
                                }
                            )
                        }
                    }
                })
        })
}
