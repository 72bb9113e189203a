/*
 * Shows a full-height modal bottom sheet that asks the user to confirm a migration, built from a
 * DialogDataUiModel: the number, a details list, the current balance, then either a terms link
 * with a proceed button or a warning with a recharge button. MigrationConfirmDialog owns the sheet
 * state, the OtpViewModel and a send-OTP action state, while MigrationConfirmContent holds no
 * state and reports clicks through three callbacks. Proceed runs sendMigrationOtp through the
 * action consumer, and a LaunchedEffect navigates to the OTP route once a response arrives. The
 * terms and recharge clicks first animate the sheet away, then call onDismiss and navigate on the
 * root nav controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DetailsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.OtpViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmRegular
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsRegular
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import kotlinx.coroutines.launch
import unnamed.tncAnnotatedText

/**
 * Shows a full-width rounded box with the balance label on the left and the amount on the right;
 * its background follows the same theme rule as LocalizedInfoRow, so the two boxes match.
 */
@Composable
fun BalanceHeader(
    balance: Float
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkTheme()) {
                    colorResource(id = R.color.theme_03)
                } else {
                    colorResource(id = R.color.theme_01)
                },
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.current_balance),
            color = hintColor(),
            style = MaterialTheme.typography.textSmRegular
        )

        // The balance is passed as the format argument of R.string.tk, so its decimals and
        // currency layout depend on that string's format specifier.
        Text(
            text = stringResource(R.string.tk, balance),
            color = hintColor(),
            style = MaterialTheme.typography.textSmLight
        )
    }
}

/**
 * Renders one title/summary row per item, in list order; an empty list leaves only the padded,
 * empty column.
 */
@Composable
fun DetailsList(
    items: ImmutableList<DetailsUiModel>
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items.value.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = item.title,
                    color = hintColor(),
                    style = MaterialTheme.typography.textXsRegular
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f, fill = false) caps the summary at the width left after the title and
                // the 8dp spacer, so a long summary wraps instead of pushing the title off screen;
                // with fill false a short summary keeps its own width, and TextAlign.End keeps
                // wrapped lines flush right.
                Text(
                    text = item.summary,
                    color = primaryColor(),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.textXs,
                    modifier = Modifier.weight(1f, fill = false)
                )
            }
        }
    }


}

/**
 * Warning box with a red border, icon and text, shown in place of the terms link when the user is
 * not eligible.
 */
@Composable
fun InsufficientBalanceMsg(
    text: String,
    modifier: Modifier
) {
    // The background is a fixed colour rather than a theme lookup, so it looks the same in light
    // and dark themes.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = Color(0xFFFEF3F2),
        border = BorderStroke(1.dp, colorResource(id = R.color.red_00))
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // contentDescription is null because the text beside the icon already carries the
            // message.
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_triangle),
                contentDescription = null,
                tint = colorResource(id = R.color.red_00),
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = text,
                color = colorResource(id = R.color.red_00),
                style = MaterialTheme.typography.textTinyLight,
            )

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MigrationConfirmDialog(
    onDismiss: () -> Unit,
    data: DialogDataUiModel
) {
    // Every navigation in this sheet goes through the root controller, so the routes are resolved
    // against the app-level graph.
    val migrationNavController = rootNavHostController()

    // skipPartiallyExpanded opens the sheet fully, so hide() takes it straight from expanded to
    // hidden with no half state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val coroutineScope = rememberCoroutineScope()

    val otpViewModel: OtpViewModel = hiltViewModel()

    // The action state is given the view model's scope rather than the composition's
    // coroutineScope, which is used only for sheet animations.
    val sendOtpState = autoUserActionConsumer<SendOtpResponse>(
        scope = otpViewModel.viewModelScope
    )

    // Once the OTP has been sent, continue to the OTP screen
    LaunchedEffect(sendOtpState.state.value) {
        // The state is null until a response arrives; because the effect is keyed on the value,
        // each new non-null response triggers one navigation to the OTP screen carrying that
        // response.
        if (sendOtpState.state.value != null) {
            migrationNavController.navigate(
                MigrationRoute.MigrationOtpRoute(sendOtpState.state.value!!)
            )
        }
    }

    // The spread array holds only the send-OTP loading state, so the progress indicator shows just
    // while that request runs.
    CenterProgressContainerForStates(
        progressStates = *arrayOf(sendOtpState.loadingState),
        content = {

            ModalBottomSheet(
                onDismissRequest = {
                    onDismiss()
                },

                sheetState = sheetState,
                containerColor = backgroundColor()
            ) {

                MigrationConfirmContent(
                    data = data,
                    onClickTnc = {
                        coroutineScope.launch {
                            // invokeOnCompletion also runs if the hide coroutine is cancelled; the
                            // isVisible check makes sure dismissal and navigation happen only once
                            // the sheet is really hidden.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                onDismiss()
                                // onDismiss runs before navigating, so the caller drops the sheet
                                // before the terms screen opens with data.tnc.
                                migrationNavController.navigate(MigrationRoute.MigrationTncRoute(data.tnc))
                            }
                        }
                    },
                    onClickProceed = {
                        sendOtpState.execute {
                            // Proceed does not hide the sheet; the progress container covers it
                            // during the request and the LaunchedEffect above handles navigation
                            // on success.
                            otpViewModel.accountRepository.sendMigrationOtp()
                        }
                    },
                    onClickRecharge = {
                        coroutineScope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                // The recharge landing gets the migration recharge destination, so
                                // the recharge flow knows where to go when it finishes.
                                onDismiss()
                                // Recharge, then back to the migration once it is done.
                                migrationNavController.navigate(
                                    RechargeRoute.RechargeLandingRoute(
                                        RechargeLandingDataModel(destination = MigrationRoute.MigrationRechargeDestinationRoute())
                                    )
                                )
                            }
                        }

                    },
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 10.dp)
                        .navigationBarsPadding()
                )
            }
        }
    )
}

/**
 * Lays out the sheet body; data.isEligible picks both the middle block and the button, so the
 * terms link always comes with Proceed and the warning always comes with Go to recharge.
 */
@Composable
fun MigrationConfirmContent(
    data: DialogDataUiModel,
    onClickTnc: () -> Unit,
    onClickProceed: () -> Unit,
    onClickRecharge: () -> Unit,
    modifier: Modifier,
) {

    // Only the gap under the title uses this value; the other gaps are written inline.
    val verticalSpace = 20.dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.migrate_to_robi_prepaid),
            modifier = Modifier.fillMaxWidth(),
            color = hintColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textLgBold
        )

        Spacer(modifier = Modifier.height(verticalSpace))

        // This row has only its top corners rounded, so it joins the divider and the details list
        // beneath it into one card shape.
        LocalizedInfoRow(text = data.msisdn)

        HorizontalDivider(color = dividerColor())


        DetailsList(
            items = data.details
        )

        Spacer(modifier = Modifier.height(14.dp))


        BalanceHeader(
            balance = data.balance
        )

        // Eligible users see the terms text with a clickable link that calls onClickTnc; the
        // spacing below it is larger (24dp) than in the warning branch (16dp).
        if (data.isEligible) {
            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = tncAnnotatedText(
                    text = stringResource(R.string.migration_tnc_message),
                    linkText = stringResource(R.string.terms_and_conditions),
                    onTncClick = onClickTnc
                ),
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))

        } else {
            Spacer(modifier = Modifier.height(16.dp))

            // A null message becomes an empty string, so the warning box still appears with only
            // its icon.
            InsufficientBalanceMsg(
                text = data.message ?: "",
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // The same isEligible test is repeated here so the button always matches the block shown
        // above.
        if (data.isEligible) {
            PrimaryCta(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth(),
                onClick = onClickProceed,
                text = stringResource(R.string.proceed)
            )

        } else {
            PrimaryCta(
                modifier = Modifier
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth(),
                onClick = onClickRecharge,
                text = stringResource(R.string.go_to_recharge)
            )
        }



    }
}

/**
 * Number row whose value is passed through localizeComposable before it is shown; its background
 * uses the same dark/light theme choice as BalanceHeader.
 */
@Composable
fun LocalizedInfoRow(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkTheme()) {
                    colorResource(id = R.color.theme_03)
                } else {
                    colorResource(id = R.color.theme_01)
                },
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.number),
            color = hintColor(),
            style = MaterialTheme.typography.textSmRegular
        )
        Text(
            text = text.localizeComposable(),
            color = hintColor(),
            style = MaterialTheme.typography.textSmLight
        )
    }
}
