/*
 * Draws the header row for one account-type group on the profile accounts tab: an icon, a label
 * with account and badge counts, and then one of two optional trailing areas. When showDivider is
 * true, edit controls animate in: a delete bubble and a second icon that is wired to onClose.
 * Otherwise, if a rechargeAll callback is given, a compact recharge-all button appears. The helper
 * composables hold no state of their own, so selection, counts and visibility all come from the
 * caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.common.base.headerTitleStyle
import com.google.common.base.itemLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.headerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountType
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * The two AnimatedVisibility blocks never show together, because both depend on showDivider. If
 * showDivider is false and rechargeAll is null, both stay hidden and only the icon and label
 * remain.
 */
@Composable
fun AccountTypeHeaderComponent(
    accountHeader: AccountHeaderUiModel,
    showDivider: Boolean,
    typeCount: Int,
    badgeCount: Int,
    selected: Boolean,
    onDelete: () -> Unit,
    onClose: () -> Unit,
    rechargeAll: (() -> Unit)?,
) {
    // PARENT_ACCOUNT gets the crown icon and every other type gets the other icon. The label picks
    // the own-account string only for OWN_ACCOUNT, so a parent account shows the others-account
    // text. Both counts are localized as strings before they are substituted; for example,
    // typeCount 3 and badgeCount 1 become the string's two format arguments.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        ResourceIcon(
            if (accountHeader.accountType == AccountType.PARENT_ACCOUNT) R.drawable.ic_right_crown else R.drawable.ic_robi_right
        )
        Spacer(modifier = Modifier.width(16.dp))

        // Label
        AccountTypeLabel(
            stringResource(
                if (accountHeader.accountType == AccountType.OWN_ACCOUNT)
                    R.string.account_type_header_own_account
                else
                    R.string.account_type_header_others_account,
                typeCount.toString().localizeComposable(),
                badgeCount.toString().localizeComposable()
            )
        )

        AnimatedVisibility(showDivider) {
            AccountTypeRowContent(selected, onDelete, onClose)
        }

        AnimatedVisibility(!showDivider && rechargeAll != null) {
            // The null check only feeds the visibility flag, so nothing is smart-cast here, and
            // the safe call is needed to invoke the nullable callback.
            RechargeAllButton { rechargeAll?.invoke() }
        }
    }
}

@Composable
internal fun RowScope.AccountTypeLabel(label: String) {
    // weight(1f) gives the label all the width left over after the icon and the trailing controls,
    // which pushes those controls to the row's end. The 8.dp end padding keeps the text from
    // touching them. As a RowScope extension, it can only be called inside a Row.
    Text(
        text = label,
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp),
        color = hintColor(),
        style = MaterialTheme.headerTitleStyle()
    )
}


@Composable
fun ResourceIcon(@DrawableRes icon: Int) {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
}

@Composable
fun ClickableIcon(onClick: () -> Unit) {
    // This always draws the delete drawable from the com.robi.robicore resources. The header
    // passes onClose to it as the tap handler.
    Image(
        painter = painterResource(com.robi.robicore.R.drawable.ic_delete),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .clickable { onClick() }
    )
}

@Composable
fun AccountTypeRowContent(selected: Boolean, delete: () -> Unit, close: () -> Unit) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusIcon(
            selected = selected,
            onClickDelete = delete
        )
        Spacer(modifier = Modifier.width(24.dp))
        ClickableIcon(close)
    }
}

@Composable
fun StatusIcon(selected: Boolean, onClickDelete: () -> Unit) {
    // When selected, the bubble is filled with headerColor and tinted white. When unselected, it
    // uses the outline colour with a text-colour tint.
    val bgColor = if (selected) headerColor() else outlineColor()
    val tintColor = if (selected) colorResource(R.color.white_color) else textColor()

    // A 20.dp corner radius on a 28.dp box is larger than the 14.dp half-side, so the clip gives a
    // full circle. The 20.dp icon sits centred inside it.
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(RoundedCornerShape(20.dp)) // circle
            .background(bgColor)
    ) {
        // The click modifier is always attached, but it calls onClickDelete only when selected.
        // Taps on an unselected bubble are still received but do nothing.
        Icon(
            painter = painterResource(R.drawable.ic_delete_new),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center)
                .clickable { if (selected) onClickDelete() },
            tint = tintColor
        )
    }
}

@Composable
fun RechargeAllButton(rechargeAll: () -> Unit) {
    // Providing Dp.Unspecified lifts the Material3 minimum interactive size for the components
    // inside. This lets the fixed 28.dp height below hold, and the zero vertical padding keeps the
    // label inside that height.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        PrimaryCta(
            modifier = Modifier
                .height(28.dp),
            onClick = rechargeAll,
            text = stringResource(R.string.recharge_all),
            contentPadding = PaddingValues(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
            style = MaterialTheme.itemLabelStyle
        )
    }
}
