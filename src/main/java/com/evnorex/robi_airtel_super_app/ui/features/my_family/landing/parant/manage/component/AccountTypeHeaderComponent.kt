/*
 * Draws the header row of an account type group: an icon, a member count shown against the total,
 * and, only when isStartOrOwner is true, a pair of delete and close actions that animate in and
 * out. The count text is derived from count and total before formatting. Only the delete action
 * depends on isEnabled, which sets its background, its tint and whether a tap reaches onDelete.
 * The close action always forwards taps to onClose. Both actions use debouncedClickable rather
 * than a plain click handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.materialTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.headerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * This has an expression body, so it returns the Unit result of Text. The 8dp end padding keeps
 * the label off whatever follows it.
 */
@Composable
fun accountTypeHeaderText(text: String) = Text(
    text,
    modifier = Modifier.padding(end = 8.dp),
    style = materialTextStyle(MaterialTheme),
    color = hintColor()
)

@Composable
fun AccountTypeHeaderComponent(
    isStartOrOwner: Boolean,
    count: Int,
    total: Int,
    isEnabled: Boolean,
    onDelete: () -> Unit,
    onClose: () -> Unit
) {
    // Positive counts are reduced by one, and zero is kept, so the value shown is never negative.
    // For example, count 3 with total 5 passes 2 and 5 to the string, and count 0 passes 0.
    val actualCount = if (count > 0) count - 1 else count
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AccountTypeIcon()

        Spacer(modifier = Modifier.width(16.dp))
        // Both numbers are converted to Float only so they can go through formatNumber before
        // being inserted into the text_member_counts string.
        accountTypeHeaderText(stringResource(R.string.text_member_counts, formatNumber(actualCount.toFloat()), formatNumber(total.toFloat())))
        // The weighted spacer takes up the leftover width, which pushes the actions to the row's
        // end edge.
        Spacer(modifier = Modifier.weight(1f))

        // Toggling isStartOrOwner animates the actions in or out instead of removing them at once.
        AnimatedVisibility(isStartOrOwner) {
            AccountTypeHeaderActions(
                onDeleteClick = onDelete,
                onCloseClick = onClose,
                isEnabled = isEnabled
            )
        }
    }
}

@Composable
fun AccountTypeIcon() {
    Image(
        painter = painterResource(R.drawable.ic_account_type),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

@Composable
fun AccountTypeHeaderActions(
    isEnabled: Boolean,
    onDeleteClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = Modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AccountTypeStatusIcon(
            onClick = onDeleteClick,
            isEnabled = isEnabled
        )

        Spacer(modifier = Modifier.width(24.dp))
        // The close button has no isEnabled check, so it responds even while delete is disabled.
        CloseButton(onCloseClick = onCloseClick)
    }
}

@Composable
fun CloseButton(onCloseClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .let { modifier ->
                modifier.debouncedClickable { onCloseClick() }
            },
        colorFilter = ColorFilter.tint(hintColor())
    )
}

@Composable
fun AccountTypeStatusIcon(
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // Clipping comes before background, so the enabled or disabled fill is drawn with rounded
    // corners.
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = if (isEnabled) headerColor() else outlineColor()
            )
    ) {
        // The icon stays clickable while disabled. The isEnabled check runs at tap time, so a tap
        // on a disabled icon does nothing.
        Icon(
            painter = painterResource(R.drawable.delete),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center)
                .let { modifier ->
                    modifier.debouncedClickable { if (isEnabled) onClick() }
                },
            tint = when (isEnabled) {
                // When enabled the icon uses the text_primary colour resource, and when disabled
                // it falls back to the theme's textColor.
                true -> colorResource(R.color.text_primary)
                else -> textColor()
            }
        )
    }
}
