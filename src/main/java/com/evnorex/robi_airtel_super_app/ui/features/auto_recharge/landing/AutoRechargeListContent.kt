/*
 * Renders the auto-recharge landing screen as a scaffold with a title and back action. Its body is
 * a scrollable column holding a label and a card that lists every AutoPayItem in the response, and
 * a pinned bottom button adds a new entry. Data only flows in through the response and the enabled
 * flag, and every user action leaves through the three callbacks. The only state the composable
 * keeps is its remembered scroll position.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.common.base.shortLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components.AutoRechargeListItem

/**
 * isEnabled is passed unchanged as isSelected to every row, so all rows show the same selection
 * state. The callback defaults let callers such as previews omit them.
 */
@Composable
fun AutoRechargeListContent(
    modifier: Modifier = Modifier,
    autoPayData: AutoPayListResponse,
    isEnabled: Boolean = false,
    onPrimaryActionClick: () -> Unit = {},
    onItemClick: (AutoPayItem) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The content lambda's own modifier parameter, supplied by CommonScaffold, shadows the outer
    // one. The caller's modifier therefore reaches only the scaffold, not the inner column.
    CommonScaffold(
        title = stringResource(R.string.auto_recharge_title),
        modifier = modifier.fillMaxSize(),
        onBack = onBackClick,
        content = { modifier ->
            Column(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This label sits above the card and is spaced from it by both its own 8dp
                // vertical padding and the column's 16dp spacing.
                Text(
                    text = stringResource(R.string.auto_pay_auto_recharge_from),
                    style = MaterialTheme.shortLabelStyle(),
                    color = hintColor(),
                    modifier = Modifier.padding(vertical = 8.dp)
                )

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = outlineColor()),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.1.dp),
                ) {
                    // The card's inner column has no spacing of its own, so the dividers below
                    // provide the only separation between rows.
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                        // A null items list and an empty one both leave the card with just its
                        // 16dp padding and no rows.
                        autoPayData.items?.let { items ->
                            items.forEachIndexed { index, item ->
                                AutoRechargeListItem(item = item, isSelected = isEnabled, onClick = { onItemClick(item) })

                                // Dividers go only between rows: with three items, dividers follow
                                // indexes 0 and 1 but not the last index, 2.
                                if (index < items.size - 1) {
                                    HorizontalDivider(modifier = Modifier.padding(vertical = 14.dp), color = dividerColor())
                                }
                            }
                        }
                    }
                }

                // This 200dp of blank space after the card makes the column scroll further than
                // its content alone would allow.
                Spacer(modifier = Modifier.height(200.dp))
            }
        },
        bottomContent = {
            BottomSheetLikeContainer {
                // The icon has a null contentDescription, so the button's text label is what
                // describes the action.
                PrimaryCta(
                    text = stringResource(R.string.auto_recharge_add_new),
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .padding(top = 24.dp, bottom = 24.dp)
                        .fillMaxWidth(),
                    leadingIcon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
                    onClick = onPrimaryActionClick
                )
            }
        }
    )
}
