/*
 * Builds the active-roaming landing page as one vertically scrolling column. It holds a balance
 * card, then a purchased-packs section, an offered-packs section and a more-options list. Each
 * section appears only when its data has at least one non-null entry. All data arrives as
 * parameters, and every action goes back through callbacks, except pack taps, which navigate to
 * the roaming offers route. BalanceLine is the private row helper that the card uses for its
 * internet, minutes and SMS lines.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionList
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

/**
 * Landing page while roaming is active: the roaming balance (refreshed through [loadAction], its
 * history through [navToRoamingBalanceHistory], postpaid users can pay the bill through
 * [payBill]), the internet, voice and SMS balances, the purchased and offered roaming packs and
 * the more-option links (handled by [clickHandler]). [isRoaming] is true while the user is abroad.
 */
@Composable
fun RoamingActivatedDashBoard(
    modifier: Modifier,
    isRoaming: Boolean,
    payType: PayType,
    balanceText: String?,
    mainPack: BalanceItem?,
    internetPack: BalanceItem?,
    voicePack: BalanceItem?,
    smsPack: BalanceItem?,
    loadAction: () -> Unit,
    navToRoamingBalanceHistory: (Any) -> Unit,
    roamingListResponse: RoamingPackListResponse?,
    purchasedRoamingPacksResponse: RoamingPackListResponse?,
    payBill: () -> Any?,
    moreOptions: List<RoamingMoreOption?>,
    clickHandler: (Any?) -> Unit,
) {
    // Read once at the top, so both pack sections' click lambdas capture the same controller
    // instead of reading it during a click.
    val navController = rootNavHostController()

    // The whole page scrolls as one unit, with 16 dp between sections. spacedBy only spaces
    // children that are actually emitted, so a skipped section leaves no gap.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Padding comes before fillMaxWidth, so the card takes the full width minus 16 dp on each
        // side, and its surface is filled with the theme's outline colour.
        Surface(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = outlineColor()
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The amount under this heading falls back in order. It shows balanceText if
                // non-null, otherwise the main pack's balanceStr, otherwise "--". For example, a
                // null balanceText with a main pack of "120.50" shows "120.50", and both null show
                // "--".
                Text(text = stringResource(R.string.current_balance), color = hintColor(), style = MaterialTheme.typography.bodyMedium)
                // Postpaid balances come as the available balance text, prepaid ones in the main pack.
                Text(
                    text = balanceText ?: mainPack?.balanceStr ?: "--",
                    style = MaterialTheme.typography.titleLarge
                )
                // Only the internet line passes its item, so only it shows the amount and unit on
                // the right. A null pack drops its line completely.
                internetPack?.let { BalanceLine(stringResource(R.string.internet_text), it) }
                // Voice and SMS put the balance into the label through format strings and pass no
                // item, so no right-hand amount is drawn. A null balanceStr is formatted as an
                // empty string, not as "null".
                voicePack?.let { BalanceLine(stringResource(R.string.minutes_format, it.balanceStr.orEmpty()), null) }
                smsPack?.let { BalanceLine(stringResource(R.string.sms_text, it.balanceStr.orEmpty()), null) }
                // The action row is always shown, with at least the refresh and details buttons.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = loadAction) { Text(stringResource(R.string.refresh)) }
                    // The history callback always receives 0; this function gives that argument no
                    // other meaning.
                    TextButton(onClick = { navToRoamingBalanceHistory(0) }) { Text(stringResource(R.string.view_details)) }
                    // Only postpaid users get the pay button. Whatever payBill returns is
                    // discarded inside the click lambda.
                    if (payType == PayType.postpaid) {
                        TextButton(onClick = { payBill() }) { Text(stringResource(R.string.pay_now)) }
                    }
                }
            }
        }

        // Null entries are dropped, and a null response or null item list becomes an empty list.
        // The section is then skipped, not shown empty.
        val purchased = purchasedRoamingPacksResponse?.items?.filterNotNull().orEmpty()
        if (purchased.isNotEmpty()) {
            // Every tap in this section navigates to RoamingOffersRoute with its default
            // arguments; the tapped pack is not passed along.
            PacksYouMayLikeSectionUi(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.my_purchased_packages),
                items = purchased,
                onClick = { navController.navigate(RoamingRoute.RoamingOffersRoute()) }
            )
        }

        // Offered packs are filtered the same way. Both pack sections can appear together, with
        // the purchased one first.
        val packs = roamingListResponse?.items?.filterNotNull().orEmpty()
        if (packs.isNotEmpty()) {
            PacksYouMayLikeSectionUi(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.all_roaming_packages),
                items = packs,
                onClick = { navController.navigate(RoamingRoute.RoamingOffersRoute()) }
            )
        }

        // Null options are dropped before the list is built. The list is given loading = false,
        // and a selected option goes to clickHandler unchanged.
        val options = moreOptions.filterNotNull()
        if (options.isNotEmpty()) {
            MoreOptionList(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                loading = false,
                moreOptionsUiModels = options,
                onSelect = { clickHandler(it) }
            )
        }
    }
}

/** One balance line: the label, then the item's amount and unit when [item] is given. */
@Composable
private fun BalanceLine(label: String, item: BalanceItem?) {
    // SpaceBetween keeps the label at the left edge and pushes the amount to the right edge of the
    // full-width row.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, color = hintColor(), style = MaterialTheme.typography.bodyMedium)
        if (item != null) {
            // listOfNotNull skips any missing part. A balanceStr of "5" with unit "GB" gives "5
            // GB", a null unit gives "5", and both null give an empty text.
            Text(text = listOfNotNull(item.balanceStr, item.unit).joinToString(" "), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
