/*
 * Renders the confirmation step for unsubscribing from a value-added service. UnsubscribeForm
 * shows the service, a prompt with the user's name and a list of cancellation reasons. It keeps
 * the index of the chosen reason and turns it into an optional confirm callback. It passes that
 * callback, together with goBack, to UnsubscribeActions, which lays out the cancel text button and
 * the primary unsubscribe button.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.subscribeColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textWhite
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeReason
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionCancellationReasonItem
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionItemWithButton
import com.evnorex.robi_airtel_super_app.ui.theme.textMd

/**
 * Stateless button row. The caller decides whether confirming is possible by passing either a
 * lambda or null for next.
 */
@Composable
fun UnsubscribeActions(
    goBack: () -> Unit,
    next: (() -> Unit)?
) {
    // The Box fills the space it is given and anchors its content to the bottom start, so the
    // buttons sit at the lower left of that space rather than right under the reasons.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextCta(
                onClick = { goBack() },
                modifier = Modifier,
                content = {
                    Text(
                        text = stringResource(R.string.ac_no),
                        color = subscribeColor()
                    )
                }
            )
            // A null click handler is passed while no reason is selected
            PrimaryCtaButton(
                onClick = next,
                content = {
                    Text(
                        text = stringResource(R.string.unsubscribed),
                        color = textWhite()
                    )
                }
            )
        }
    }
}


/**
 * Only the reason's index is kept in this composable's state. The chosen VasUnsubscribeReason
 * object reaches the caller only through next.
 */
@Composable
fun UnsubscribeForm(
    modifier: Modifier,
    item: VasItem,
    userName : String,
    cancellationReasons : List<VasUnsubscribeReason>,
    goBack : () -> Unit,
    next : (VasUnsubscribeReason) -> Unit
){
    // -1 means no reason is chosen yet. rememberSaveable keeps the chosen index when the state is
    // saved and restored, for example across a configuration change.
    var selectedIndex by rememberSaveable { mutableIntStateOf(-1) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        SubscriptionItemWithButton(
            modifier = Modifier.padding(top = 32.dp),
            vasItem = item,
            showButton = false,
        )
        Spacer(Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.are_you_sure_to_unsubscribe, userName),
            color = hintColor(),
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.help_us_improve_and_customize_your_experience_better),
            color = rowColor(),
            style = MaterialTheme.typography.textMd
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Single selection: each row's click writes its own index, so choosing another row clears
        // the old highlight. Tapping the chosen row again leaves it selected. A null reason text
        // is shown as an empty string.
        cancellationReasons.forEachIndexed { index, vasUnsubscribeReason ->
            SubscriptionCancellationReasonItem(
                reason = vasUnsubscribeReason.reason.orEmpty(),
                onClick = {selectedIndex = index},
                isSelected = index == selectedIndex
            )

            // Spacing goes only between rows. With three reasons, spacers follow rows 0 and 1 but
            // not row 2. An empty list draws no rows and no spacers.
            if (index < cancellationReasons.size - 1) {
                Spacer(modifier = Modifier.height(18.dp))
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The callback is rebuilt on each recomposition after selectedIndex changes. For example,
        // choosing the second reason sets the index to 1, and confirming then calls
        // next(cancellationReasons[1]).
        val nextClick: (() -> Unit)? = if (selectedIndex != -1) {
            { next(cancellationReasons[selectedIndex]) }
        } else null


        UnsubscribeActions(
            goBack = goBack,
            next = nextClick
        )
    }
}
