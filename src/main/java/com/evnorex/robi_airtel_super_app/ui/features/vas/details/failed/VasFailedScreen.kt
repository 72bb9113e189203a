/*
 * Shows the failure result of a value-added service payment: an error animation, a title and
 * description, a summary card for the chosen item and pack, and two navigation buttons. Every
 * input is optional. A missing title or description falls back to a string resource, and a missing
 * item or pack leaves the matching card fields empty. Both buttons act on the navigation
 * controller read at composition: one unwinds to the graph's start destination, and the other pops
 * only this screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.failed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.components.lottie.LoadLottie
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.SubscriptionInfoCard
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * All parameters default to null, so a caller can show this screen with no arguments and still get
 * the fallback texts and an empty summary card.
 */
@Composable
fun VasFailedScreen(
    title: String? = null,
    description: String? = null,
    item: VasItem? = null,
    pack: VasPack? = null,
    source: String? = null,
) {
    // The controller is read once here and captured by both button lambdas. The back stack only
    // changes when a button is clicked, not during composition.
    val navHostController = currentNavHostController()
    Scaffold(
        topBar = {
            Text(
                text = "Payment failed",
                style = MaterialTheme.headlineTextStyle(),
            )
        }
    ) {
        // The Scaffold's inner padding is applied first so the content starts below the top bar.
        // The column scrolls so the card and buttons stay reachable when the content is taller
        // than the screen.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is applied after the 120dp size, so it insets the animation inside that
                // fixed box rather than enlarging it.
                errorLottie(
                    modifier = Modifier
                        .size(120.dp, 120.dp)
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                )
                // A null title selects the localized resource text; an empty but non-null title is
                // shown as given.
                Text(
                    text = title ?: stringResource(R.string.do_not_worry_your_number_is_in_active_state_still_you_got_minuets_data_sms_and_internet_in_voice),
                    color = hintColor(),
                    style = MaterialTheme.headlineTextStyle(),
                )
                Text(
                    text = description ?: stringResource(R.string.please_try_again),
                    color = rowColor(),
                    style = MaterialTheme.typography.textMdMedium,
                )
            }
            Spacer(Modifier.height(32.dp))
            // Without a pack, the value is an empty string. With a pack, the title, display unit
            // and total price are joined by single spaces, and the price goes through
            // localizeComposable first. For example, title "Weekly", unit "Tk" and price 20 give
            // "Weekly Tk 20" before localization. The card is never highlighted on this screen.
            SubscriptionInfoCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                vaas = item?.name ?: "",
                vaasDescription = item?.bannerHeadline ?: "",
                images = item?.icon,
                value = if (pack == null) "" else "${pack.title} ${pack.price?.displayUnit} ${pack.price?.totalPrice.toString().localizeComposable()}",
                secondaryValue = pack?.renewOn,
                highlighted = false
            )
            // Each button takes weight 1f with fill set, so the two split the row's width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passing false as the inclusive flag removes every entry above the start
                // destination but keeps the start destination itself.
                TextCta(
                    modifier = Modifier
                        .weight(1f, true),
                    onClick = {
                        // Back to the start destination
                        navHostController.popBackStack(navHostController.graph.startDestinationId, false)
                    }
                ) {
                    Text(
                        stringResource(id = R.string.main_menu),
                        color = colorResource(id = R.color.blue4)
                    )
                }
                // A plain popBackStack removes only this screen and returns to the previous
                // destination, where the user can try again. No payment request is made from here.
                PrimaryCta(
                    modifier = Modifier
                        .weight(1f, true),
                    onClick = {
                        navHostController.popBackStack()
                    },
                    leadingIcon = {
                        LoadLottie(
                            resId = R.raw.failure,
                            colorFilterType = null,
                        )
                    },
                    iconModifier = Modifier
                        .padding(
                            start = 12.dp, end = 6.dp,
                        )
                        .size(16.dp),
                    text = stringResource(R.string.retry)
                )
            }
        }
    }
}
