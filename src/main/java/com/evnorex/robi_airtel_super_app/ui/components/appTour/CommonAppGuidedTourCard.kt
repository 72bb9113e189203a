/*
 * Renders one guide item as a card with an optional icon and title row, an optional description,
 * and a row of two text actions. The first action passes guiderId to
 * AppGuideStateManager.hideGuideAnchor from a coroutine. The second wraps onTryNow in
 * AppGuideDismissThenAction and invokes it right away. The card keeps no state of its own: the
 * caller owns the manager, the guide id and both labels' behaviour.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

import kotlinx.coroutines.launch

/**
 * appGuiderData supplies only the visible content, while guiderId alone decides which anchor
 * hideGuideAnchor receives, so the two must refer to the same guide.
 */
@Composable
fun CommonAppGuidedTourCard(
    modifier: Modifier,
    appGuiderData: AppGuiderResponse.Item,
    guiderId: String,
    appGuideStateManager: AppGuideStateManager,
    actionText: String,
    onTryNow: () -> Unit?
) {
    // The width is 72% of the incoming max width, so a 360dp-wide parent gives a card about 259dp
    // wide; the caller's modifier is applied before this fraction.
    Surface(
        modifier = modifier
            .fillMaxWidth(0.72f),
        shape = RoundedCornerShape(12.dp),
        color = outlineColor()
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When images is null no icon is drawn; spacedBy only spaces children that exist,
                // so the title then starts flush at the row's edge.
                appGuiderData.images?.ToComposable(
                    Modifier.size(16.dp),
                    contentScale = ContentScale.Fit
                )
                appGuiderData.title?.let {
                    Text(
                        text = it,
                        color = hintColor(),
                        style = MaterialTheme.titleTextStyle()
                    )
                }
            }
            // A null description drops the text and its 16dp top padding, leaving the action row
            // 20dp below the header.
            appGuiderData.description?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = rowColor(),
                    style = MaterialTheme.typography.textSmMedium
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 20.dp)
            ) {
                // This scope is tied to the card's composition, so any coroutine still running is
                // cancelled once the card leaves composition.
                val scope = rememberCoroutineScope()
                Text(
                    text = actionText,
                    modifier = Modifier
                        .clickable {
                            // Each tap launches its own coroutine, so repeated taps call
                            // hideGuideAnchor repeatedly with the same id.
                            scope.launch {
                                appGuideStateManager.hideGuideAnchor(guiderId)
                            }
                        },
                    color = rowColor(),
                    style = MaterialTheme.titleTextStyle()
                )

                // A new AppGuideDismissThenAction is built on every tap and invoked at once; the 0
                // argument is passed through unchanged.
                Text(
                    text = stringResource(R.string.try_now),
                    modifier = Modifier
                        .clickable { AppGuideDismissThenAction(appGuideStateManager, onTryNow, 0).invoke() },
                    color = colorResource(R.color._94278f),
                    style = MaterialTheme.typography.textSmBold
                )
            }
        }
    }
}
