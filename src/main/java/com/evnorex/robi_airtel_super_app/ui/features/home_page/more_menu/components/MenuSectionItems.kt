/*
 * Draws one more-menu entry, an icon over a centered title of up to two lines, plus a skeleton of
 * the same shape shown in its place. A tap on an entry passes through a debouncer. It then either
 * fires the entry's deeplink as an intent limited to this app's package, or calls the caller's
 * onClick when the link is blank. Links that match no activity are caught and logged by
 * tryDeeplinkExecution. The item and the placeholder share spacing, alignment, text color and text
 * style, so swapping one for the other keeps the layout steady.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.ui.text.TextStyle
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberClickDebouncer

@Composable
fun MenuSectionItem(
    modifier: Modifier,
    item: HomeMoreMenuResponse.Item.Item,
    onClick: () -> Unit
) {
    val navController = LocalRootNavHostController.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // The branch is picked per tap from item.deeplink; a whitespace-only link such as " " counts
    // as blank under isNotBlank, so onClick runs instead.
    val onMenuClick = rememberClickDebouncer(
        click = {
            if (item.deeplink.isNotBlank()) {
                val deeplinkIntent =
                    Intent(Intent.ACTION_VIEW, item.deeplink.toUri()).apply {
                        // setPackage limits resolution to this app's own activities, so an outside
                        // web link will not open a browser; it fails to resolve and is logged.
                        setPackage(context.packageName)
                    }
                deeplinkIntent.tryDeeplinkExecution(context)
            } else {
                onClick.invoke()
            }
        }
    )

    Column(
        modifier = modifier.then(
            Modifier.debouncedClickable {
                // onMenuClick is nullable; when the debouncer hands back null, the tap does
                // nothing.
                onMenuClick?.invoke()
            }
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null image no icon is drawn, and the title becomes the column's first child.
        item.image?.ToComposable(
            modifier = Modifier.size(size = 24.dp),
            contentScale = ContentScale.Fit
        )
        // Keyed on item.title, so when the entry shows a different title the state restarts from
        // the new value instead of keeping the old one.
        var textValue by remember(item.title) {
            mutableStateOf(
                value = item.title
            )
        }
        // A null title shows as empty text; longer titles are cut at two lines with an ellipsis.
        Text(
            text = textValue ?: "",
            modifier = Modifier.fillMaxSize(),
            color = pickByTheme(
                colorResource(R.color.colorSecondaryLight),
                colorResource(R.color.colorWhiteLight)
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            onTextLayout = { result ->
                textValue = item.title
            },
            style = MaterialTheme.menuItemTextStyle
        )
    }
}


@Composable
fun MenuSectionPlaceholder(modifier: Modifier) {
    // Uses the same spacing and alignment as MenuSectionItem's Column, so the skeleton takes the
    // same layout as a real entry.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Solid 24dp block that stands in for the item's icon.
        Box(
            modifier = Modifier
                .size(size = 24.dp)
                .background(color = menuTextColor(), shape = RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = menuTextColor(), shape = RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // Empty text with the real title's color, alignment, line limit and style, so the
            // skeleton uses the same text settings as an item.
            Text(
                text = "",
                modifier = Modifier.fillMaxSize(),
                color = pickByTheme(
                    colorResource(R.color.colorSecondaryLight),
                    colorResource(R.color.colorWhiteLight)
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.menuItemTextStyle
            )
        }
    }
}

/** The menu entry title's style. */
private val MaterialTheme.menuItemTextStyle: TextStyle
    @Composable get() = typography.labelMedium

/** Starts the in-app deep link; a link that no screen handles is logged and ignored. */
private fun android.content.Intent.tryDeeplinkExecution(context: Context) {
    // Only ActivityNotFoundException is caught; any other exception from startActivity reaches the
    // caller.
    try {
        context.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        Logger.t("SAFELY_HANDLED").d(e)
    }
}
