/*
 * Shows a rounded card that asks the user to complete their profile: a person icon beside a column
 * with a title, a message built from percentage and total, and a progress bar driven by
 * percentage. The card builds the two text helpers and the bar. On first composition it also logs
 * one "view" analytics event carrying the same percentage. All values come in through the card's
 * two parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.google.common.base.messageTitleStyle
import com.google.common.base.timestampPair
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * Reads the title from string resources, so the text follows the current locale configuration.
 */
@Composable
fun ProfileCompletionTitle() {
    Text(
        text = stringResource(R.string.complete_your_profile),
        style = MaterialTheme.messageTitleStyle(),
        color = hintColor()
    )
}

/**
 * Fills the two format arguments of profile_completion_message with percentage then total, each
 * run through formatNumber first; for 60 and 100, 60 becomes the first argument and 100 the
 * second.
 */
@Composable
fun ProfileCompletionMessage(percentage: Int, total: Int) {
    Text(
        text = stringResource(R.string.profile_completion_message, percentage.formatNumber(), total.formatNumber()),
        style = MaterialTheme.secondaryTextStyle(),
        color = rowColor(),
    )
}

@Composable
fun ProfileCompletionCard(
    percentage: Int,
    total: Int
) {
    val analyticsManager = currentAnalyticsManager()
    // Keyed on Unit, the effect starts once when the card enters composition and is not restarted
    // on recomposition. The event therefore reports the first percentage: if it later goes from 40
    // to 60, no new event is sent. Leaving and re-entering composition sends it again.
    LaunchedEffect (Unit) {
        // Sends one "view" event to the four listed analytics types; timestampPair has to return a
        // key-value pair, since bundleOf accepts only pairs.
        analyticsManager.trackEvent(
            "view",
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok,
            ),
            bundleOf(
                "progress" to percentage,
                "item_clicks" to "profile_completion",
                timestampPair("start_date")
            ),
        )
    }

    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 26.dp, vertical = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_person_circle),
                contentDescription = null
            )

            // The 24dp end padding adds to the row's 26dp, keeping the text and bar 50dp from the
            // card's right edge.
            Column(
                modifier = Modifier.padding(end = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProfileCompletionTitle()
                Spacer(modifier = Modifier.height(9.dp))
                ProfileCompletionMessage(percentage, total)
                Spacer(modifier = Modifier.height(13.dp))
                // Takes whatever width the row leaves for the column and is 10dp tall, with
                // percentage passed as its step count.
                ProgressIndicator(
                    progressSteps = percentage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                )
            }
        }
    }
}
