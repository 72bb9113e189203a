/*
 * RechargeDetailsCard turns a RechargeDetailsState into display values. It localizes the number
 * and the amount, and picks a success or failure label and colour from the boolean. It then hands
 * those values to DetailsCardLayout. That layout draws a full-width, shadowed, bordered card with
 * three DetailRow lines: number, amount and status. Because the layout takes ready-made strings,
 * callers can show values that did not come from a state object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * Puts the label at the start and the value at the end of a full-width row. The value's colour
 * defaults to hintColor(), which is read during composition. Only the status row overrides it.
 */
@Composable
fun DetailRow(label: String, value: String, color: Color = hintColor()) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = rowColor(),
            style = MaterialTheme.secondaryTextStyle()
        )
        Text(
            text = value,
            color = color,
            style = MaterialTheme.typography.textSm
        )
    }
}

@Composable
fun RechargeDetailsCard(
    state: RechargeDetailsState,
    modifier: Modifier = Modifier
) {
    // The result may be shown as-is, and the layout's number parameter is nullable. A missing
    // number is handled later as an empty value rather than here.
    val localizedRechargeNumber = state.rechargeNumber.localizeComposable()
    val localizedAmount = state.amount.localizeComposable()
    // The label and colour depend only on state.successful. For example, true gives
    // success_status_label in tk_green_light, and false gives failure_status_label in tk_red.
    val localizedStatus = if (state.successful) stringResource(R.string.success_status_label)
        else stringResource(R.string.failure_status_label)
    val localizedStatusColor = if (state.successful) colorResource(id = R.color.tk_green_light)
        else colorResource(id = R.color.tk_red)

    DetailsCardLayout(
        numberValue = localizedRechargeNumber,
        amountValue = localizedAmount,
        statusValue = localizedStatus,
        statusColor = localizedStatusColor,
        modifier = modifier
    )
}

@Composable
fun DetailsCardLayout(
    numberValue: String?,
    amountValue: String,
    statusValue: String,
    statusColor: Color,
    modifier: Modifier
) {
    // The modifiers apply in order: shadow, then the 0.5dp border, then the fill. The border and
    // the fill share the same 16dp rounded shape, so their edges line up. pickByTheme chooses
    // between the two given colours for the shadow and the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                10.dp,
                ambientColor = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
                spotColor = pickByTheme(Color(0x1AB4B4B4), Color.Transparent)
            )
            .border(
                0.5.dp,
                pickByTheme(colorResource(id = R.color.gray_2), colorResource(id = R.color.gray_8)),
                RoundedCornerShape(16.dp)
            )
            .background(outlineColor(), RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null number still renders the row, with an empty value on the right.
            DetailRow(stringResource(R.string.recharge_number), numberValue ?: "")
            DetailRow(stringResource(R.string.amount), amountValue)
            DetailRow(stringResource(R.string.status), statusValue, statusColor)
        }
    }
}
