/*
 * Draws a tappable row holding a "view bill details" label and a right-arrow icon, both tinted
 * with the primary colour, and hands each tap to the caller's onClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.google.common.base.headerTitleStyle
import com.evnorex.robi_airtel_super_app.R

/**
 * The default onClick is an empty lambda, so the row still reacts to taps but does nothing until a
 * handler is passed.
 */
@Composable
fun PostpaidViewBillButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Row(
      modifier =  modifier.clickable(role=Role.Button,onClick = onClick).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.view_bill_details),
            color = colorResource(R.color.primary),
            style = MaterialTheme.headerTitleStyle()
        )
        // The icon's contentDescription uses the same string resource as the label.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = stringResource(R.string.view_bill_details),
            tint = colorResource(R.color.primary)
        )

    }

}
