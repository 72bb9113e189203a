/*
 * Draws the account rows of the profile accounts tab in Jetpack Compose. AccountInfoItem and
 * AccountInfoWithRecharge each keep their own checked flag and choose one click modifier per row.
 * A row whose account has isCheckboxVisible set and is neither active nor primary toggles
 * selection and reports it through onCheck. Every other row reports a tap through onItemClick,
 * using clickableDebounce(1000). Both show the avatar through AccountImage.
 * AccountInfoWithRecharge adds a LowBalanceRow, whose button style depends on the account count.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountDetailContent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountInfoRowContent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.widget.UserDeleteCheckBox
import com.evnorex.robi_airtel_super_app.ui.theme.ctaTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.hintTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun AccountInfoItem(
    isCheckboxVisible: Boolean,
    account: AccountInfoUiModel,
    onCheck: (item: AccountInfoUiModel, isChecked: Boolean) -> Unit,
    onItemClick: (item: AccountInfoUiModel) -> Unit,
) {
    // The flag lives only in this composition through remember, so it starts false whenever the
    // item enters composition and is never read from account. The caller learns of changes only
    // through onCheck.
    var isChecked by remember { mutableStateOf(false) }
    val isDeleteCheckBoxEnabled = account.isCheckboxVisible
    val isActive = account.isActive
    val isPrimary = account.isPrimary
    // Two different flags are in play here: account.isCheckboxVisible decides whether the row is
    // selectable, while the isCheckboxVisible parameter only gates the tap below. For example,
    // visible = true, active = false and primary = false toggles selection; any other mix falls to
    // the tap branch.
    val clicker = if (isDeleteCheckBoxEnabled && !isActive && !isPrimary) {
        Modifier.debouncedClickable {
            // The state flips before onCheck is called, so the callback receives the new value and
            // matches what the checkbox will show.
            isChecked = !isChecked
            onCheck(account, isChecked)
        }
    } else {
        Modifier.clickableDebounce(1000) {
            // Items that cannot be selected do not open while the selection checkboxes are shown
            if (!isCheckboxVisible) {
                onItemClick(account)
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .then(clicker),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the same condition as the selectable click branch, so the checkbox appears
        // exactly when a row tap toggles selection.
        if (!isPrimary && isDeleteCheckBoxEnabled && !isActive) {
            // The checkbox sets the state to the value it reports instead of flipping it. It then
            // notifies onCheck just as a row tap does.
            UserDeleteCheckBox(
                checked = isChecked,
                onCheckedChange = {
                    isChecked = it
                    onCheck(account, it)
                }
            )
        }

        AccountImage(account)

        // weight(1f) gives the details all remaining width, which pushes InfoIcon to the trailing
        // edge.
        AccountDetailContent(account, isPrimary, modifier = Modifier.weight(1f))

        // Any active account gets the icon here, primary or not, unlike in
        // AccountInfoWithRecharge.
        if (isActive) {
            InfoIcon()
        }

    }
}

@Composable
fun AccountInfoWithRecharge(
    account: AccountInfoUiModel,
    accountSize: Int,
    onCheck: (item: AccountInfoUiModel, isChecked: Boolean) -> Unit,
    onItemClick: (item: AccountInfoUiModel) -> Unit,
    onRecharge: (item: AccountInfoUiModel) -> Unit

) {
    var isChecked by remember { mutableStateOf(false) }
    val isCheckBoxEnabled = account.isCheckboxVisible
    val isActive = account.isActive
    val isPrimary = account.isPrimary
    // This uses the same selectability rule as AccountInfoItem, but no checkbox is drawn in this
    // layout. A row tap is the only way to toggle selection.
    val clicker = if (isCheckBoxEnabled && !isActive && !isPrimary) {
        Modifier.debouncedClickable {
            isChecked = !isChecked
            onCheck(account, isChecked)
        }
    } else {
        // Unlike AccountInfoItem, no parameter suppresses the tap here, so non-selectable rows
        // always call onItemClick.
        Modifier.clickableDebounce(1000) {
            onItemClick(account)
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 4.dp)
                .then(clicker),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AccountImage(account)
            AccountInfoRowContent(account, modifier = Modifier.weight(1f))

            // The icon shows only for accounts that are active and not primary.
            if (isActive && !isPrimary) {
                InfoIcon()
            }
        }

        // The comparison with true means the row appears only when isLowBalance is exactly true.
        if (account.isLowBalance == true) {
            LowBalanceRow(
                accountSize,
                modifier = Modifier
                    .padding(
                        start = 42.dp,
                        end = 28.dp
                    )
            ) {
                // This trailing lambda is LowBalanceRow's onRecharge, and it forwards this row's
                // account to the caller.
                onRecharge(account)
            }
        }
    }
}

@Composable
@Preview
private fun InfoIcon(modifier: Modifier = Modifier) {
    // The null contentDescription makes accessibility services treat the icon as decorative.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_info_orange),
            modifier = Modifier.size(24.dp),
            contentDescription = null
        )
    }
}

/**
 * Draws a red dot, the low-balance label and a recharge button pushed to the end. The caller
 * supplies the padding through modifier.
 */
@Composable
fun LowBalanceRow(
    accountSize: Int,
    modifier: Modifier,
    onRecharge: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(colorResource(R.color.error_color), shape = CircleShape),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.low_balance),
            color = hintColor(),
            style = MaterialTheme.typography.hintTextStyle()
        )
        // The weighted Spacer absorbs the free width, so the button sits at the trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // With more than one account the secondary button is used, with a minimum width of 85.dp.
        // With zero or one account the primary button is fixed at 85 by 28.dp.
        if (accountSize > 1) {
            SecondaryCta(
                modifier = Modifier.defaultMinSize(minWidth = 85.dp),
                buttonTitle = stringResource(R.string.recharge),
                style = MaterialTheme.typography.textSmLight,
                values = PaddingValues(vertical = 4.dp),
                onClick = { onRecharge() },
            )
        } else {
            // Providing 0.dp turns off Material3's minimum touch-target enlargement, so the button
            // keeps its 28.dp height instead of being padded larger.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides 0.dp
            ) {

                PrimaryCta(
                    modifier = Modifier
                        .width(85.dp)
                        .height(28.dp),
                    onClick = {
                        onRecharge()
                    },
                    text = stringResource(R.string.recharge),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    style = MaterialTheme.typography.ctaTextStyle()
                )
            }
        }
    }
}

@Composable
@Preview
fun AccountImage(item: AccountInfoUiModel) {
    val context = LocalContext.current
    val imgUrl = ImageRequest.Builder(context)
        .data(item.profilePicUrl)
        .build()
    // Light and dark themes use different user icons. The placeholder shows while the image loads
    // and the error painter shows if loading fails; both use the same icon pair.
    var placeHolder = painterResource(R.drawable.ic_user_img_light)
    if (isDarkTheme()) {
        placeHolder = painterResource(R.drawable.ic_user_img_dark)
    }
    var errorPainter = painterResource(R.drawable.ic_user_img_light)
    if (isDarkTheme()) {
        errorPainter = painterResource(R.drawable.ic_user_img_dark)
    }
    // Clipping to CircleShape with ContentScale.Crop makes a non-square photo fill the 32.dp
    // circle instead of leaving letterbox gaps.
    AsyncImage(
        model = imgUrl,
        contentDescription = null,
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape),
        placeholder = placeHolder,
        error = errorPainter,
        contentScale = ContentScale.Crop
    )
}
