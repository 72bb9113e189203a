/*
 * Renders the roaming dashboard's more-options section. While loading, MoreOptionList shows three
 * shimmer placeholders; otherwise it shows a column with the header and one MoreOptionItemUi per
 * RoamingMoreOption. The caller's onSelect callback is passed unchanged to every item, so a tap
 * reports the tapped option back to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption

@Composable
fun MoreOptionsHeader() {
    Text(
        text = stringResource(R.string.more_options),
        modifier = Modifier.fillMaxWidth(),
        color = hintColor(),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun MoreOptionList(
    modifier: Modifier,
    loading: Boolean,
    moreOptionsUiModels: List<RoamingMoreOption>,
    onSelect: (RoamingMoreOption) -> Unit
) {
    if (loading) {
        // The placeholder count is fixed at three whatever the list size; each placeholder takes
        // the caller's modifier and is followed by its own 16dp spacer.
        repeat(3) {
            ShimmerCard(modifier)
            Spacer(Modifier.height(16.dp))
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Title
            MoreOptionsHeader()

            Spacer(modifier = Modifier.height(16.dp))


            // An empty list renders nothing here, leaving only the header and the spacer above.
            MoreOptionItems(moreOptionsUiModels, onSelect)
        }
    }
}

@Composable
fun MoreOptionItems(
    list: List<RoamingMoreOption>,
    onSelect: (RoamingMoreOption) -> Unit
) {
    list.forEachIndexed { index, moreOptionUiModel ->
        MoreOptionItemUi(
            moreOption = moreOptionUiModel,
            onClick = onSelect
        )

        // Spacers go only between items, so a list of 3 gets 2 gaps and the last item has no
        // trailing space.
        if (index < list.size - 1)
            Spacer(modifier = Modifier.height(16.dp))
    }
}
