/*
 * Draws one completed balance-transfer entry as a rounded card. The card shows the number at the
 * top, then the transfer amount and service fee side by side, then an error line with a Retry
 * button. Each section appears only when its field on the item is non-null, so a null item gives
 * an empty padded card. The retry line also needs a status of "failed" and a true canRetry. Retry
 * goes through the root navigation controller to the balance transfer landing route, carrying a
 * model built from the item's amount and number.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.common.base.rowLabelStyle
import com.google.common.base.detailCaptionStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceItem
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.BalanceTransferRoute
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModel
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModelItem
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * The caller supplies the outer modifier, so it controls width and placement. canRetry is a second
 * gate on top of the item's status: a failed item with canRetry false shows no error line or
 * button.
 */
@Composable
fun TransferItem(
    modifier: Modifier,
    item: BalanceItem?,
    canRetry: Boolean
) {

    // The day color is always resolved, and it is swapped for the night resource only when
    // isDarkTheme() is true.
    val backgroundColor = colorResource(id = R.color.my_transaction_item_bg_color).let { color ->
        if (isDarkTheme()) colorResource(id = R.color.my_transaction_item_bg_color_night) else color
    }

    // Padding comes after background in the chain, so the 16dp inset falls inside the rounded fill
    // instead of around it.
    Column(
        modifier = modifier
            .background(
                backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The number is passed through localizeComposable before display, and it is omitted
        // entirely when msisdn is null.
        item?.msisdn?.let {
            Text(
                it.localizeComposable(),
                color = hintColor(),
                style = MaterialTheme.rowLabelStyle()
            )
        }

        // Both columns in this row use weight(1F). With amount and fee present, each column gets
        // half the width. If only one is present, that column takes all the remaining space.
        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            item?.amount?.let {
                Column(
                    Modifier
                        .weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(id = R.string.balance_transfer),
                        color = rowColor(),
                        style = MaterialTheme.rowLabelStyle()
                    )

                    // The amount is the format argument of R.string.tk, and the formatted string
                    // is then localized. The same pattern is used for the service fee below.
                    Text(
                        stringResource(
                            id = R.string.tk,
                            it
                        ).localizeComposable(),
                        modifier = Modifier
                            .padding(top = 8.dp),
                        color = hintColor(),
                        style = MaterialTheme.typography.textSmBold
                    )
                }
            }

            item?.serviceFee?.let {
                // The 16dp start padding keeps the fee column apart from the amount column. It
                // still applies when the amount column is absent.
                Column(
                    Modifier
                        .padding(start = 16.dp)
                        .weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(id = R.string.service_fee),
                        color = rowColor(),
                        style = MaterialTheme.rowLabelStyle()
                    )
                    Text(
                        stringResource(
                            id = R.string.tk,
                            it
                        ).localizeComposable(),
                        modifier = Modifier
                            .padding(top = 8.dp),
                        color = hintColor(),
                        style = MaterialTheme.typography.textSmBold
                    )
                }
            }
        }

        // A null status skips the whole retry section, whatever canRetry is.
        item?.status?.let {
            // The comparison is an exact, case-sensitive match on "failed". For example, "FAILED"
            // or "success" shows nothing here.
            if (it == "failed" && canRetry) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_round),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(16.dp)
                    )
                    // message is turned into text with toString, and a null message falls back to
                    // an empty string. weight(1F) gives this text the space between the icon and
                    // the button, which pushes the button to the row's end.
                    Text(
                        item?.message?.toString() ?: "",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .weight(1F),
                        color = colorResource(id = R.color.negativeColor),
                        style = MaterialTheme.detailCaptionStyle()
                    )

                    // No navigation controller is available in inspection (preview) mode
                    val navController: NavHostController? = if (isInspectionMode()) null else rootNavHostController()
                    // The click lambda is remembered with navController and item as keys. A new
                    // lambda is built only when either one changes, so it always reads the current
                    // item's amount and number.
                    SecondaryOutlinedColoredCta(
                        onClick = remember(navController,item) {
                            {
                                // In preview the controller is null, so tapping Retry does
                                // nothing. Otherwise it opens the balance transfer again with
                                // this item's amount and number filled in.
                                navController?.navigate(
                                    BalanceTransferRoute.LandingWithDataRoute(
                                        BalanceTransferLandingModel(
                                            arrayListOf(
                                                BalanceTransferLandingModelItem(
                                                    amount = item?.amount?.toInt(),
                                                    msisdn = item?.msisdn,
                                                )
                                            )
                                        )
                                    )
                                )
                            }
                        },
                        text = stringResource(
                            id = R.string.retry
                        ),
                    )
                }
            }
        }
    }
}
