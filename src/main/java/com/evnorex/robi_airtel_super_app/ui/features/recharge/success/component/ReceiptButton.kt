/*
 * Builds a full-width receipt call-to-action on the shared PrimaryCtaButton. Its content slot
 * holds a 20 dp receipt image, a 6 dp gap and the view-receipt caption label. The icon and label
 * are separate composables so each can also be used alone.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle

@Composable
fun ReceiptButton(
    onClick: (() -> Unit)?
) {

    // A null onClick is replaced with an empty lambda, so the button is still drawn but a click
    // does nothing. The 0 dp vertical padding leaves outer spacing to the caller.
    PrimaryCtaButton(
        modifier = Modifier.fillMaxWidth().padding(vertical = 0.dp),
        onClick = onClick ?: {},
        contentPadding = PaddingValues(
            horizontal = 14.dp,
            vertical = 12.dp
        )
    ) {

        ReceiptIcon()

        Spacer(
            modifier = Modifier.width(6.dp)
        )

        ReceiptButtonLabel()
    }
}

@Composable
fun ReceiptIcon() {

    // With no content description, accessibility services skip this image and the label beside it
    // carries the meaning.
    Image(
        painter = painterResource(R.drawable.receipt),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

@Composable
fun ReceiptButtonLabel() {

    Text(
        text = stringResource(R.string.view_receipt),
        style = MaterialTheme.captionTextStyle()
    )
}
