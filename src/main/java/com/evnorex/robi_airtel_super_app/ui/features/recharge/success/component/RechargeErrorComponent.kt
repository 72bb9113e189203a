/*
 * Shows a recharge failure as one row: a 14 dp info icon followed by the given message. Both take
 * the same error color resource, are centred vertically and sit 8 dp apart.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R

@Composable
fun RechargeErrorMessage(message: String) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The icon has no content description, so only the message text is announced. Its tint
        // reads the same error color as the text, so the two always match.
        Icon(
            painter = painterResource(R.drawable.info),
            contentDescription = null,
            tint = colorResource(id = R.color.error),
            modifier = Modifier.size(14.dp)
        )

        Text(
            text = message,
            color = colorResource(id = R.color.error),
            style = MaterialTheme.bodyTextStyle()
        )
    }
}
