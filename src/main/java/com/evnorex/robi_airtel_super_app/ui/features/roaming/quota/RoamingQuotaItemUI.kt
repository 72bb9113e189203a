/*
 * Renders one roaming quota as a single row, with a bullet label on the left and its amount text
 * on the right, pushed apart by SpaceBetween and centred vertically. A missing label or amount
 * text shows as an empty string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.quota.Quota
import com.evnorex.robi_airtel_super_app.ui.components.BulletTextComponent
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmRegular

@Composable
fun RoamingQuotaItem(modifier: Modifier, highlight: Boolean, quota: Quota) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BulletTextComponent(
            Modifier.wrapContentWidth(),
            quota.text ?: "",
            textStyle = MaterialTheme.typography.textSmRegular,
            color = rowColor()
        )
        Text(
            text = quota.amount?.displayString ?: "",
            color = if (highlight) (if ((quota.amount?.value
                    ?: 0.0) > 0.0
            ) hintColor() else colorResource(R.color.success_txt_color)) else hintColor(),
            style = MaterialTheme.typography.textSmLight
        )
    }
}
