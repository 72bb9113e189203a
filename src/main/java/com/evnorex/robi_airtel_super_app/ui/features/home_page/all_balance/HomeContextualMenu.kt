/*
 * Shows a dismissible contextual alert card on the home page. HomeContextualAlerts collects the
 * alert from HomeBalanceViewModel's contextualAlert flow and renders HomeContextualCard while a
 * saved flag is true. The card's close button sets that flag to false, which hides the card. The
 * card's optional action button sends the alert's deep link through handleLinkClick, using the
 * root navigation controller. A preview draws the card with a fixed sample alert for each isDark
 * value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.ContextualCardActionButton
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance.HomeContextualMenu
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.theme.isAppInDarkTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

// Small round outlined button that dismisses the contextual card.
@Composable
fun ContextualCardCloseButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The whole circular surface is the click target, and the icon has no content description.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        border = BorderStroke(1.dp, colorResource(R.color.border_selected)),
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
        )
    }
}

/**
 * Lays out an icon badge, a title of up to two lines, an optional action button and a close button
 * in one row. The caller's onClick is wired only to the close button, not to the card as a whole.
 */
@Composable
fun HomeContextualCard(
    data: HomeContextualAlertData,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The controller can be null, and the action button checks for that before using it.
    val controller = runUnlessInspecting {
        rootNavHostController()
    }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // The gradient is applied to the caller's modifier before padding, so the background also
    // fills the padded area.
    Row(
        modifier = with(HomeContextualMenu) { modifier.gradientBackground() }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 40dp circle filled with the primary color holds a 20dp tinted illustration.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    primaryColor(),
                ),
            contentAlignment = Alignment.Center,
        ) {
            val lightIconTint = colorResource(R.color.contextual_menu_icon_light)
            // The dark theme uses gray_300 for the icon. Otherwise the light icon color is used.
            val iconTint = if (isAppInDarkTheme()) colorResource(R.color.gray_300) else lightIconTint
            Image(
                painter = painterResource(R.drawable.img_illustrations_general_error),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(iconTint),
            )
        }
        val lightTextColor = colorResource(R.color.texts_primary)
        val textColor = if (isAppInDarkTheme()) colorResource(R.color.white) else lightTextColor
        // weight(1f) gives the title the width that is left, so the button or buttons after it
        // keep their own size.
        Text(
            text = data.title,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = textColor,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
        // An empty ctaText leaves out the action button entirely.
        if (data.ctaText.isNotEmpty())
            ContextualCardActionButton(
                modifier = Modifier.padding(horizontal = 8.dp),
                buttonText = data.ctaText,
                onClick = {
                    controller?.let { data.deepLink?.handleLinkClick(it, uriHandler, context, false) }
                },
            )
        // The close button is drawn at 16dp and calls the card's onClick.
        ContextualCardCloseButton(onClick, Modifier.size(16.dp))
    }
}

/**
 * The card appears only when the collected alert is non-null and the dismissal flag is still true.
 */
@Composable
fun HomeContextualAlerts(
    modifier: Modifier,
    model: HomeBalanceViewModel,
) {
    val contextualAlertData = model.contextualAlert.collectAsStateWithLifecycle()
    // rememberSaveable keeps the dismissal across recreation. The flag is not keyed to the alert,
    // so after one dismissal any later alert value also stays hidden while this state is kept.
    val rememberShowContextualAlert = rememberSaveable { mutableStateOf(true) }
    contextualAlertData.value?.let {
        if (rememberShowContextualAlert.value) {
            HomeContextualCard(
                data = it,
                modifier = modifier,
                onClick = { rememberShowContextualAlert.value = false },
            )
        }
    }
}

/**
 * Supplies false and then true for isDark, so each preview is rendered once per value.
 */
private class BooleanProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(false, true)
}

/**
 * deepLink is null here, so tapping Recharge in the preview does nothing.
 */
@PreviewLightDark
@Composable
fun HomeContextualMenuPreview(
    @PreviewParameter(BooleanProvider::class) isDark: Boolean,
) {
    PreviewBox(isDark) {
        HomeContextualCard(
            data = HomeContextualAlertData(
                title = "Earn 2% Cashback",
                ctaText = "Recharge",
                deepLink = null,
            ),
        )
    }
}
