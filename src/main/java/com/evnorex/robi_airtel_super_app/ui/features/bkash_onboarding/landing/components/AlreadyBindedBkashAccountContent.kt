/*
 * Shows the screen for a bKash account that is already bound: it reports the error from a bKash
 * send-OTP response and lets the user act on the saved bKash method. The outer composable loads
 * the saved payment methods through a consumer and picks the first bKash entry. It then shows that
 * entry in ErrorStateContent, with two confirmation bottom sheets: one removes the method, the
 * other makes it primary. Three consumers run the repository calls. Effects keyed on their results
 * close the sheets and then either reload the list or go home.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.bkash_send_otp.BkashSendOtpErrorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.PaymentMethodLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.components.PaymentMethodCard
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import net.solroza.airtelsc.R

/**
 * Draws either a progress indicator or the error content with its sheets, picked by the Boolean
 * that the list consumer reports. The response supplies only the title and message. The method
 * card and both sheets depend on the list fetched here.
 */
@Composable
fun AlreadyBindedBkashAccountContent(
    modifier: Modifier = Modifier,
    response: BkashSendOtpErrorResponse?,
) {
    // The landing view model is used only to reach its repository; every network call on this
    // screen goes through it.
    val viewModel: PaymentMethodLandingViewModel = hiltViewModel()
    // Inspection mode has no nav host, so the controller is null there and each navigation call
    // below uses a safe call that then does nothing.
    val navController = if (isInspectionMode()) null else currentNavHostController()
    // Holds the last value passed to the list consumer's onStateChange. While true, the whole
    // body, including both sheets, is replaced by the progress indicator.
    var state by remember { mutableStateOf(false) }

    val savedPaymentMethodListConsumer =
        autoUserActionConsumer<PaymentMethodResponse>(
            onStateChange = { state = it },
        )
    // Null until the first list request yields a value. The filter below then gives a null method
    // and the card stays hidden.
    val savedPaymentMethodList = savedPaymentMethodListConsumer.state.value

    // First saved method whose code refers to bKash
    val method = savedPaymentMethodList
        ?.items
        ?.firstOrNull {
            // Null entries and null codes give null, and the comparison with true drops them. The
            // match ignores case and accepts any substring, so a code like "BKash_Token" becomes
            // "bkash_token" and matches. Only the first match is kept when several exist.
            it
                ?.code
                ?.lowercase()
                ?.contains(
                    "bkash",
                ) == true
        }

    val activeBindedMethodItem = method

    // Uses the type Any because only whether a result has arrived matters here, not its content.
    val markMethodAsPrimaryConsumer = autoUserActionConsumer<Any>()
    val markMethodAsPrimaryResponse = markMethodAsPrimaryConsumer.state.value

    val unbindConsumer = autoUserActionConsumer<Any>()
    val unbindResponse = unbindConsumer.state.value

    // The two sheet flags are set only by the card's callbacks and cleared by the sheets' own
    // buttons or by the result effects below.
    var showUnbindNumberPopup by remember { mutableStateOf(false) }
    var showMarkAsPrimaryMethodPopup by remember { mutableStateOf(false) }

    // Keyed on Unit, so the first fetch runs once when the composable enters composition and not
    // on later recompositions.
    LaunchedEffect(Unit) {
        savedPaymentMethodListConsumer.bindAction {
            viewModel
                .repository
                .getPaymentMethods()
        }
    }

    // Runs again whenever the mark-as-primary result changes. The null check skips the first run,
    // made before any request. A later result that is equal to the previous one does not change
    // the key, so it does not trigger another reload.
    LaunchedEffect(markMethodAsPrimaryResponse) {
        if (markMethodAsPrimaryResponse == null) return@LaunchedEffect
        showMarkAsPrimaryMethodPopup = false
        // The list is fetched again so that the card shows the method's new primary status.
        savedPaymentMethodListConsumer.bindAction {
            viewModel
                .repository
                .getPaymentMethods()
        }
    }

    // A non-null unbind result closes the sheet and leaves for home, since the removed method no
    // longer has a card to show.
    LaunchedEffect(unbindResponse) {
        if (unbindResponse == null) return@LaunchedEffect
        showUnbindNumberPopup = false
        navController?.navigateTo(RootRoute.HomeRoute)
    }

    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Only the list consumer updates this flag. The unbind and mark-as-primary calls do not
        // switch the body to the progress indicator.
        if (state) {
            CommonProgressComposable(
                modifier =
                    Modifier
                        .align(Alignment.Center),
            )
        } else {
            // The unbind sheet is opened through onPrimary and the mark-as-primary sheet through
            // onSecondary. Both are passed only to the card, and the card is drawn only when a
            // bKash item exists.
            ErrorStateContent(
                modifier =
                    Modifier
                        .padding(top = 40.dp),
                title = response?.error?.title,
                message = response?.error?.message,
                item = activeBindedMethodItem,
                onPrimary = { showUnbindNumberPopup = true },
                onSecondary = { showMarkAsPrimaryMethodPopup = true },
                onConfirm = { navController?.popBackStack() },
                onCancel = { navController?.navigateTo(RootRoute.HomeRoute) },
            )


            // The removal sheet names the bound account number in its HTML text. Confirming sends
            // the current item to unbind, and the unbind effect above handles the result.
            DecisionBottomSheet(
                title = stringResource(R.string.delete_payment_method),
                description = {
                    HtmlText(
                        text =
                        stringResource(
                            R.string.are_you_sure_you_wish_to_remove_the_account,
                            stringResource(R.string.bkash),
                            activeBindedMethodItem?.accountNumber ?: "",
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                        color = bodyTextColor(),
                        textAlign = TextAlign.Center,
                    )
                },
                confirmButton = {
                    PrimaryCta(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        onClick = {
                            unbindConsumer.bindAction {
                                // The item is read when the button is pressed, so a list reload
                                // between opening the sheet and confirming can change which item
                                // is sent.
                                viewModel.repository.unbind(activeBindedMethodItem)
                            }
                        },
                        text = stringResource(R.string.confirm),
                    )
                },
                dismissButton = {
                    SecondaryTextCta(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        onClick = {
                            showUnbindNumberPopup = false
                        },
                        text = stringResource(R.string.cancel),
                    )
                },
                isVisible = showUnbindNumberPopup,
                onDismiss = {
                    showUnbindNumberPopup = false
                },
            )

            // The primary-method sheet works like the removal sheet. Confirming sends only the
            // item's id, and its result leads to a reload rather than navigation.
            DecisionBottomSheet(
                title = stringResource(R.string.set_as_primary_method),
                description = {
                    HtmlText(
                        text =
                        stringResource(
                            R.string.are_you_sure_you_wish_to_set_the_account_as_your_primary_payment_method,
                            stringResource(R.string.bkash),
                            activeBindedMethodItem?.accountNumber ?: "",
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                        color = bodyTextColor(),
                        textAlign = TextAlign.Center,
                    )
                },
                confirmButton = {
                    PrimaryCta(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        onClick = {
                            markMethodAsPrimaryConsumer.bindAction {
                                // The id is null when no bKash item was found. In the shown code,
                                // though, this sheet can only be opened from that item's card.
                                viewModel.repository.markAsPrimary(activeBindedMethodItem?.id)
                            }
                        },
                        text = stringResource(R.string.confirm),
                    )
                },
                dismissButton = {
                    SecondaryTextCta(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        onClick = {
                            showMarkAsPrimaryMethodPopup = false
                        },
                        text = stringResource(R.string.cancel),
                    )
                },
                isVisible = showMarkAsPrimaryMethodPopup,
                onDismiss = {
                    showMarkAsPrimaryMethodPopup = false
                },
            )
        }
    }
}

/**
 * Lays out the error screen from the top down: animation, optional title and message, an optional
 * method card, then a row with home and confirm buttons. Any null title, message or item is
 * skipped without leaving a gap.
 */
@Composable
fun ErrorStateContent(
    modifier: Modifier,
    title: String?,
    message: String?,
    item: Item?,
    onPrimary: (Item?) -> Unit,
    onSecondary: (Item?) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed at 120 dp, so the spacing below stays the same whatever the animation's own size
        // is.
        errorLottie(
            modifier =
                Modifier
                    .size(120.dp),
        )

        title?.let {
            Text(
                modifier =
                    Modifier
                        .padding(top = 16.dp),
                text = it,
                style = MaterialTheme.titleTextStyle(),
                color = titleTextColor(),
                textAlign = TextAlign.Center,
            )
        }

        message?.let {
            Text(
                modifier =
                    Modifier
                        .padding(top = 8.dp),
                text = it,
                style = MaterialTheme.bodyTextStyle(),
                color = bodyTextColor(),
                textAlign = TextAlign.Center,
            )
        }

        // Forwards onPrimary as the card's edit action and onSecondary as its delete action. Both
        // callbacks receive the card's item.
        item?.let {
            PaymentMethodCard(
                modifier =
                    Modifier
                        .padding(top = 20.dp),
                item = it,
                onEdit = onPrimary,
                onDelete = onSecondary,
            )
        }

        // Sits inside the column's 16 dp side padding, so each button row edge is 51 dp in from
        // the screen edge.
        Row(
            modifier =
                Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 35.dp)
                    .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Together with the confirm button's matching weight, this splits the width left after
            // the 24 dp spacer evenly. The home label is cut to one line with an ellipsis so that
            // a long translation cannot make this button taller.
            SecondaryTextCta(
                modifier =
                    Modifier
                        .weight(1f),
                text = stringResource(R.string.return_to_home),
                onClick = onCancel,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.width(24.dp))

            // Passes its own Text content instead of a text parameter, so the confirm label has no
            // ellipsis or line limit.
            PrimaryCta(
                modifier =
                    Modifier
                        .weight(1f),
                onClick = onConfirm,
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}
