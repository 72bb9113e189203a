/*
 * Two composables show a modal bottom sheet only while `visible` is true, stacking an optional
 * icon, a title, body content and a row of one or two button slots in a padded, centered column.
 * The caller owns visibility: a dismiss request only calls `onDismiss`, so the sheet stays until
 * the caller passes `visible = false`. `DecisionBottomSheet` takes any description content and a
 * container color. `DecisionBottomSheetWithText` builds its body from title and subtitle strings,
 * always uses `secondaryColor()` and can refuse back-press dismissal and state changes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.sheetTitle
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * A reusable bottom sheet for decision making
 *
 * @param modifier Modifier for the bottom sheet
 * @param icon Optional composable for the icon to display at the top
 * @param title The title text of the bottom sheet
 * @param description A composable containing the description content
 * @param primaryCTA The primary button composable
 * @param secondaryCTA The secondary button composable
 * @param visible Whether the bottom sheet is visible
 * @param onDismiss Called when the bottom sheet is dismissed
 */
@Composable
fun DecisionBottomSheet(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: String,
    description: @Composable () -> Unit,
    align: TextAlign? = null,
    primaryCTA: @Composable () -> Unit,
    secondaryCTA: (@Composable () -> Unit)? = null,
    containerColor: Color = BottomSheetDefaults.ContainerColor, // optional custom container color
    visible: Boolean,
    onDismiss: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val activity = findActivity()

    // Show the sheet if visible is true
    if (visible) {
        // No sheet state is passed, so the default state from ModalBottomSheet is used and the
        // sheet can be dragged or back-pressed, each request only reaching `onDismiss`.
        ModalBottomSheet (
            onDismissRequest = onDismiss,
            modifier = modifier,
            containerColor = containerColor
        ) {
            // `navigationBarsPadding` keeps the buttons above the system navigation bar.
            // `spacedBy(16.dp)` puts the gap only between children that are actually emitted, so a
            // missing icon leaves no empty space.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon at the top
                icon?.invoke()
                // Title
                Text(
                    text = title,
                    style = MaterialTheme.typography.sheetTitle,
                    textAlign = align,
                )
                // Description
                description()
                // first button in start and second button at the end
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = if (secondaryCTA == null) 40.dp else 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // secondary button if provided
                    if (secondaryCTA != null) {
                        // Both boxes weigh 1f, so two buttons split the row in half. With one
                        // button, its box fills the row minus 40dp on each side: in a 300dp row,
                        // the primary slot gets 220dp.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // The secondary slot is emitted first, so it sits at the start edge
                            // and the primary at the end.
                            secondaryCTA()
                        }
                    }
                    // Primary button
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        primaryCTA()
                    }
                }
            }
        }
    }
}

/**
 * Text-only variant: a blank title is dropped and the subtitle is promoted to title style.
 * `dismissOnBackPress = false` also locks the sheet's state.
 */
@Composable
fun DecisionBottomSheetWithText(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: String,
    subtitle: String? = null,
    descriptionStyle: TextStyle = MaterialTheme.typography.textMdMedium.copy(color = rowColor()),
    align: TextAlign? = null,
    primaryCTA: @Composable () -> Unit,
    secondaryCTA: (@Composable () -> Unit)? = null,
    dismissOnBackPress: Boolean = true,
    visible: Boolean,
    onDismiss: () -> Unit
) {
    if (visible) {

        // The two branches call `remember` at different positions, so changing
        // `dismissOnBackPress` while the sheet is shown yields a fresh state. Because this sits
        // inside `if (visible)`, a new state is also made each time the sheet reappears.
        val sheetState = if (dismissOnBackPress) {
            rememberModalBottomSheetState(
                skipPartiallyExpanded = false
            )
        } else {
            // `confirmValueChange = { false }` rejects every requested state change, so the sheet
            // cannot be dragged to another position. Skipping the partial state makes it open
            // fully expanded.
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { false }
            )
        }

        // The back-press property mirrors the same flag, so both the sheet state and the back key
        // follow one switch.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = secondaryColor(),
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = dismissOnBackPress
            )
        ) {
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                icon?.invoke()

                // `isNotBlank` also skips whitespace-only titles such as " ", not just empty ones.
                if (title.isNotBlank()) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.sheetTitle,
                        textAlign = align
                    )
                }

                // The subtitle is always centered and ignores `align`. With title "" and subtitle
                // "Retry?", only "Retry?" is shown, in `sheetTitle` style. With a real title, it
                // uses `descriptionStyle`.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = if (title.isBlank())
                            MaterialTheme.typography.sheetTitle
                        else
                            descriptionStyle,
                        textAlign = TextAlign.Center
                    )
                }

                // Same button layout as `DecisionBottomSheet`: the row narrows by 40dp per side
                // when there is only the primary slot.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = if (secondaryCTA == null) 40.dp else 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (secondaryCTA != null) {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            secondaryCTA()
                        }
                    }
                    // Placed last so the primary slot is at the end edge, or alone and centered
                    // within the padded row.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        primaryCTA()
                    }
                }
            }
        }
    }
}
