/*
 * Draws a subscription-cancellation screen as one top-aligned column: the service's info header, a
 * greeting with the user's name, an apology prompt, one item per cancellation reason, then a row
 * of two action buttons. ReasonsScreen holds no state. It only reads the reasons list, handing
 * each entry to SubscriptionCancellationReasonItem. It hands its own click lambdas to
 * CancellationActions, which lays out the two buttons. The preview fills in three sample reasons
 * and relies on the default service and user values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.SubscriptionCancellationReasonItem
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.VaasInfoUi
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle

/**
 * Only cancellationReasons lacks a default, so callers and the preview can pass just the list.
 * vaasImage may be null and is passed unchanged to VaasInfoUi.
 */
@Composable
fun ReasonsScreen(
    vaas: String = "Noor",
    vaasDescription: String = "Islamic Lifestyle Services",
    vaasImage: String? = null,
    userName: String = "Alex",
    cancellationReasons: ArrayList<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VaasInfoUi(vaas, vaasDescription, vaasImage)

        Spacer(modifier = Modifier.height(24.dp))

        // The userName argument is formatted into the hi_user_name string resource.
        Text(
            text = stringResource(R.string.hi_user_name, userName),
            color = primaryColor(),
            style = MaterialTheme.typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.we_are_truly_sorry_to_see_you_go_before_we_end_our_service_relationship_please_select_a_reason_for_cancelation),
            color = primaryTextColor(),
            style = MaterialTheme.bodyTextStyle(),
        )


        Spacer(modifier = Modifier.height(32.dp))

        // Gaps go only between items. With three reasons, indices 0 and 1 pass the size-1 check
        // and index 2 fails it, giving two 18dp spacers. An empty list draws nothing between the
        // two 32dp spacers.
        cancellationReasons.forEachIndexed { index, reason ->
            SubscriptionCancellationReasonItem(reason)
            if (index < cancellationReasons.size - 1) {
                Spacer(modifier = Modifier.height(18.dp))
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        CancellationActions(onClick = {}, onSecondaryClick = {})
    }
}

/**
 * Row weights are 1.5, 2 and 2, totalling 5.5. The empty Box takes about 27% of the row's width
 * and each button about 36%, which pushes both buttons toward the end.
 */
@Composable
fun CancellationActions(onClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.weight(1.5f)
        )

        // The label is held to one ellipsized line, so long text cannot make this button taller
        // than its neighbour.
        TextCta(
            modifier = Modifier.weight(2f),
            onClick = { onClick() },
            text = {
                Text(
                    text = stringResource(R.string.not_now),
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        )

        // The outlined Continue button with a forward arrow calls onSecondaryClick.
        SecondaryOutlinedColoredCta(
            modifier = Modifier.weight(2f),
            onClick = { onSecondaryClick() },
            text = stringResource(R.string.continue_text),
            icon = R.drawable.ic_arrow_forward,
        )
    }
}

/**
 * Previews with three sample reasons and the default service name, description and user name.
 */
@Preview
@Composable
private fun ReasonsScreenPreview() {
    ReasonsScreen(
        cancellationReasons = arrayListOf(
            "I do not need this service",
            "I do not like this service",
            "I find it too expensive",
        )
    )
}
