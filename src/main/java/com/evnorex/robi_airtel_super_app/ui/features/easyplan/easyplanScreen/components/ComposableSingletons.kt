/*
 * Holds ready-made composable lambdas for the easy plan screen, stored as top-level function-typed
 * values so callers can pass them as slot content or invoke them inside composition. Some add
 * layout around a shared screen section, and others show placeholders while data loads, such as
 * skeleton rows, a progress indicator and offer card skeletons. Colors resolve at composition time
 * through rowColor, colorResource and pickByTheme, so each lambda follows the current light or
 * dark theme. No state is shared between the values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.RasaNonShimmerProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * The caller's modifier comes first, then safe-drawing insets, then fillMaxSize, so the content
 * fills the window but stays clear of system bars and cutouts.
 */
val easyPlanContentWithInsets: @Composable (modifier: Modifier) -> Unit = { modifier: Modifier ->
    EasyPlanContent(
        modifier = modifier.safeDrawingPadding().fillMaxSize()
    )
}

val easyPlanIconTextRow: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, screen readers skip the icon and announce only the text;
        // icon and text both use rowColor so they match in either theme.
        Icon(
            painter = painterResource(id = R.drawable.ic_easy_plan_crown),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = rowColor()
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(id = R.string.collection_plan_conversion_text),
            color = rowColor(),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

val easyPlanPagerTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.make_the_change_today),
        modifier = Modifier.padding(start = 28.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        color = colorResource(id = R.color.ds_color_on_surface),
        style = MaterialTheme.typography.bodyMedium
    )
}

val subscriptionSectionSkeleton: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // pickByTheme takes a color resource for the light theme and rowColor for the dark theme,
        // matching the divider colors below.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 24.dp),
            text = stringResource(id = R.string.current_subscription),
            color = pickByTheme(
                light = colorResource(id = R.color.ds_color_text),
                dark = rowColor()
            ),
            style = MaterialTheme.typography.titleMedium
        )
        // The range 0..2 draws three placeholder items; the check on i below adds a divider only
        // between items, giving two dividers in total.
        for (i in 0..2) {
            SubscriptionItemSkeleton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxWidth()
            )
            if (i != 2) {
                // The two padding calls stack: the first adds 16dp above and below, the second
                // 16dp on each side, so the divider is spaced from the items and inset from the
                // edges.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 16.dp, horizontal = 0.dp)
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    thickness = 1.dp, color = pickByTheme(
                        light = colorResource(id = R.color.ds_color_divider),
                        dark = dividerColor()
                    )
                )
            }
        }
    }
}

val subscriptionSectionLoader: @Composable () -> Unit = {
    RasaNonShimmerProgressIndicator(modifier = Modifier.fillMaxSize())
}

/**
 * The page index is ignored, so every pager page shows the same offer card skeleton.
 */
val easyPlanPagerItem: @Composable (index: Int) -> Unit = { _ ->
    OfferCardSkeleton()
}

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed as AnimatedVisibility content;
 * the scope itself is not used here.
 */
val easyPlanPagerVisibleContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    EasyPlanHorizontalPagerSection()
}
