/*
 * Shows the step that asks the user to reconsider cancelling: a heading, a description, a discount
 * info card and two buttons side by side. ReconsiderContent takes the two actions and passes them
 * unchanged to ActionButtons. There, unsubscribe is bound to a text button and getDiscount to an
 * outlined one. Neither composable keeps state, so what follows either click is up to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.cancel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.SubscriptionInfoCardWithDiscount
import com.evnorex.robi_airtel_super_app.ui.theme.bodyRegular

@Composable
fun ReconsiderContent(
    unsubscribe: () -> Unit,
    getDiscount: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.commonWaitText),
            color = primaryTextColor(),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The format arguments "50" and "7 days" are fixed literals, and the card below receives
        // the same "50". Nothing ties the two together, so they stay in step only if both literals
        // are edited together.
        Text(
            text = stringResource(R.string.reconsiderCancellationDesc, "50", "7 days"),
            color = secondaryTextColor(),
            style = MaterialTheme.typography.bodyRegular
        )
        Spacer(modifier = Modifier.height(32.dp))
        // percentage is passed as a string rather than a number, so it is shown in whatever form
        // is given here.
        SubscriptionInfoCardWithDiscount(percentage = "50")
        Spacer(modifier = Modifier.height(32.dp))
        ActionButtons(unsubscribe, getDiscount)
    }
}

/**
 * Each button gets weight 1f inside the Row, so they split the width equally whatever the length
 * of their labels.
 */
@Composable fun ActionButtons(
    unsubscribe: () -> Unit,
    getDiscount: () -> Unit
) {
    Row {
        // TextCta takes its label as a composable lambda, while SecondaryOutlinedColoredCta below
        // takes a plain string.
        TextCta(
            text = { Text(stringResource(R.string.reconsiderCancelButton)) },
            onClick = unsubscribe,
            modifier = Modifier.weight(1f)
        )

        SecondaryOutlinedColoredCta(
            text = stringResource(R.string.reconsiderGetDiscountButton),
            onClick = getDiscount,
            modifier = Modifier.weight(1f)
        )
    }
}
