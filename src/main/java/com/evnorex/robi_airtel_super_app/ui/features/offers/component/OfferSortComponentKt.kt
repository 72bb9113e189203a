/*
 * Draws a rounded, clickable sort chip made of an icon slot and a label, plus two small helpers
 * over offer tab data. OfferSortComponent reads a nullable direction state. When the state is null
 * it shows a static tinted icon, and when it is true or false it shows an image whose rotation
 * animates between two angles. Clicks go through a remembered SortSelectionAction built from the
 * callback and the sort item. The helpers log a sort flag for one tab and map tab selection to
 * whether the selected tab has items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardAnimationBlock
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.offers.TabSelectionData
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Composable
fun OfferSortComponent(
    modifier: Modifier = Modifier,
    text: String,
    isAscState: State<Boolean?>,
    data: NonSubTabTypes.Sort,
    content: @Composable RowScope.() -> Unit = {
        Crossfade(
            targetState = isAscState.value == null ,
            label = ""
        ) { isAsc ->
            if (isAsc) {
                // Reached when the state is null. Despite its name, the lambda parameter is true
                // exactly when no direction is set.
                Icon(
                    painter = painterResource(id = R.drawable.ic_hide_details),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = (Color(0xFFD5D5D5)).pickByTheme(Color(0xFF59595E))
                )
            } else {

                // Ascending and descending get opposite angles. Which angle of the pair each gets
                // depends on whether pickByTheme returns the receiver or the lambda result, but in
                // both cases the two differ by 180 degrees.
                val rad = if (isAscState.value == true) {
                    180f.pickByTheme { 0f }
                } else {
                    0f.pickByTheme { 180f }
                }
                // Animates toward the new angle when the direction flips. On first entry to this
                // branch it starts at the target, so no spin plays.
                val rotationDegrees = animateFloatAsState(
                    targetValue = rad,
                    label = ""
                )
                // The graphics layer block is remembered on the State object returned by
                // animateFloatAsState, so the block is created once per animation state.
                Image(
                    painter = painterResource(id = R.drawable.ic_hide_details).pickByTheme {
                        painterResource(id = R.drawable.ic_hide_details_dark)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer(remember(rotationDegrees) { RewardAnimationBlock(rotationDegrees, 3) })
                        .size(18.dp)
                )
            }
        }
    },
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = hintColor()),
    onTabSelected: (NonSubTabTypes.Sort?) -> Unit,
) {
    // Rebuilt only when the callback or the sort item changes, which keeps the click modifier
    // stable across recompositions.
    val handleSelectionAction = remember(onTabSelected, data){ SortSelectionAction(onTabSelected, data) }
    // Clip comes first so the background and click feedback stay inside the 8 dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(outlineColor(), shape = RectangleShape)
            .border(BorderStroke(1.dp, (primaryColor()).pickByTheme(Color.Transparent)), RoundedCornerShape(8.dp))
            .shadow(
                elevation = 2.dp,
                spotColor = ChipColor.chipBackgroundColor,
                ambientColor = ChipColor.chipBackgroundColor
            )
            .clickable(onClick = handleSelectionAction)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot is placed before the label, so the icon sits on the left of the text.
            content()
            // The label colour is always replaced with hintColor, whatever colour the passed style
            // carries.
            Text(
                text = text,
                modifier = Modifier,
                style = style.copy(color = hintColor())
            )
        }
    }
}

/**
 * Inline with no lambda parameters, hence the suppressed warning. It logs only when the selected
 * tab id is exactly eliteoffers, and a null tab never matches.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logHasDataToSort(selectedTabData: TabItem<List<Offer>>?, hasDataToSort: State<Boolean>) {
    if (selectedTabData?.tab == "eliteoffers")
        logMessage(hasDataToSort.value.toString(), "HAS_DATA_TO_SORT")
}

private inline fun Flow<TabSelectionData?>.hasItemsFlow(): Flow<Boolean> {

    // A null selection, a null tab, or a null or empty item list all give false. For example, an
    // empty list gives isNullOrEmpty true, which is negated to false.
    return map { it?.selectedTab?.items.isNullOrEmpty().not() }
}
