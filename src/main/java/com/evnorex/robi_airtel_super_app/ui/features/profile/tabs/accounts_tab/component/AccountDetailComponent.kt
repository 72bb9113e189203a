/*
 * Renders one account entry for the profile accounts tab: an optional name row, the phone number
 * (normalized, then localized), and in the row layout a balance and a trailing icon.
 * AccountDetailContent and AccountInfoRowContent are two layouts built from the same small
 * composables below. AccountInfoRowContent adds the status bubble, the balance and the trailing
 * icon. No state is held here, and every value comes from the AccountInfoUiModel passed in on each
 * recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale
import java.text.NumberFormat
import java.util.Locale

/**
 * The primary flag comes from the caller here, while AccountInfoRowContent reads account.isPrimary
 * itself. When name is null the whole name row is skipped and only the number is shown.
 */
@Composable
fun AccountDetailContent(
    account: AccountInfoUiModel,
    isPrimary: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (account.name != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AccountNameText(
                    account.name,
                    modifier = Modifier.weight(1f, false)
                )
                Spacer(modifier = Modifier.width(8.dp))
                AccountDetailVisibility(isPrimary)
            }
        }

        // The number is normalized before LocalizedMsisdnText converts it for display, so both
        // layouts show the same form.
        LocalizedMsisdnText(normalizeBdPhone(account.msisdn))
    }
}

@Composable
fun AccountInfoRowContent(account: AccountInfoUiModel, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column the width left over after the balance text and the 24dp
        // trailing icon are measured. A long name therefore ellipsizes instead of pushing those
        // items off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (account.name != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AccountNameText(account.name, modifier = Modifier.weight(1f, false))

                    val isPrimary = account.isPrimary
                    AccountDetailVisibility(isPrimary)

                    // The status bubble appears only when the account is both primary and active.
                    // The 2dp spacer comes after the 4dp spacedBy gap that follows the icon.
                    if (isPrimary && account.isActive) {
                        AccountStatusIcon(Modifier)
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                }
            }
            LocalizedMsisdnText(normalizeBdPhone(account.msisdn))
        }

        val balanceState = account.balance
        // A balance slot is drawn only for the WithBalance state; any other state leaves the slot
        // empty. A WithBalance holding a null balance still shows a shimmer.
        if (balanceState is AccountInfoUiModel.BalanceState.WithBalance) {
            AccountBalanceAmount(balanceState.balance, account.isLowBalance)
        }

        AccountActiveIcon(account)
    }
}

@Composable
fun AccountNameText(
    text: String?,
    modifier: Modifier,
) {
    // A null text draws nothing, and no space is reserved for it.
    text?.let {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = primaryColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = modifier,
        )
    }
}

@Composable
fun AccountStatusIcon(
    modifier: Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.status_bubble_icon),
            contentDescription = null,
            modifier = Modifier.size(13.dp),
        )

    }
}

@Composable
fun AccountActiveIcon(account: AccountInfoUiModel) {
    // Inactive accounts get the unchecked box. Active ones get an empty 24dp box, so the balance
    // sits in the same place in both cases.
    if (!account.isActive) {
        Icon(
            painter = painterResource(R.drawable.uncheck_box_icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = primaryColor()
        )
    } else {
        Box(modifier = Modifier.size(24.dp))
    }
}

@Composable
fun AccountBalanceAmount(balance: Float?, isLowBalance: Boolean?) {
    // A null balance draws a 32x10dp shimmer with the same end padding as the text, which limits
    // the layout shift when the value arrives.
    if (balance == null) {
        ShimmerPlaceholder(
            modifier = Modifier
                .padding(end = 24.dp)
                .size(32.dp, 10.dp)
        )
    } else {
        val locale = Locale.getDefault()
        // The formatter is rebuilt on each composition from the device default locale and fixes
        // the output at two decimals. For example, in an English locale 12.5 becomes "12.50" and
        // 1234.5 becomes "1,234.50" with grouping.
        val formatter = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
        val formattedBalance = formatter.format(balance)
        val text = stringResource(R.string.total_balance, formattedBalance)
        // Only an explicit true selects the low-balance colour; null and false both use the
        // primary colour.
        val color = if (isLowBalance == true) {
            colorResource(R.color.low_balance_text)
        } else {
            primaryColor()
        }

        Text(
            text = text,
            color = color,
            modifier = Modifier.padding(end = 24.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun LocalizedMsisdnText(msisdn: String) {
    val ctx = LocalContext.current
    val display = msisdn.localizeToAppLocale()
    Text(
        text = display,
        color = secondaryColor(),
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun AccountDetailVisibility(visibility: Boolean) {
    AnimatedVisibility(
        visible = visibility
    ) {

    }
}
