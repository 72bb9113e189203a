/*
 * Shows the amount suggestions from the balance transfer eligibility response as a horizontal row
 * of pill-shaped chips. The parent owns the selection: it passes selectedAmount in, and a tap
 * hands the amount back through onSuggestionPicked. Each chip compares its amount with
 * selectedAmount to choose its border, background, icon overlay and text brush. When an amount
 * matches, the row scrolls so that chip is in view.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.common.base.supportingTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

import kotlinx.coroutines.launch

import unnamed.PlatformStyle

@Composable
fun TransferAmountSuggestion(
    modifier: Modifier = Modifier,
    onSuggestionPicked: (Int) -> Unit,
    selectedAmount: Int?
) {
    val focusManager = LocalFocusManager.current
    // The view model comes from hiltViewModel, so this chip row reads the same eligibility state
    // as any other composable that resolves BalanceTransferViewModel in the same owner scope.
    val viewModel: BalanceTransferViewModel = hiltViewModel()
    // The flow is collected only while the lifecycle is active. Until a response arrives the value
    // is null, so amounts is null and the row has no items.
    val eligibilityResponse by viewModel.eligibility.collectAsStateWithLifecycle()
    val amounts = eligibilityResponse?.denoAmount
    val scrollState = rememberLazyListState()
    // This scope is tied to the composition, so a pending scroll is cancelled when the row leaves
    // the screen.
    val scope = rememberCoroutineScope()
    LazyRow(
        modifier = modifier.padding(top = 16.dp),
        state = scrollState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            amounts?.forEachIndexed { index, amount ->
                // Keep the currently selected suggestion in view
                if (selectedAmount == amount) {
                    // This launches each time the item list is built while an amount is selected.
                    // It is not a one-off event, so the selected chip is brought back into view
                    // whenever the list is rebuilt.
                    scope.launch {
                        // Offset 0 aligns the selected chip's leading edge with the start of the
                        // row. The index is valid because every amount adds exactly one item, so
                        // forEachIndexed positions match item positions; for example, selecting
                        // the third amount scrolls to item 2.
                        scrollState.scrollToItem(index, 0)
                    }
                }
                // Each amount becomes one chip, and the click and draw lambdas inside capture that
                // amount.
                item {
                    // Unselected chips get the outlineColor fill and a border. Selected chips get
                    // a transparent fill with the gradient border, so the gradient outline alone
                    // marks the choice.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(32.dp))
                            .background(if (selectedAmount != amount) outlineColor() else Color.Transparent)
                            .border(
                                width = 1.dp,
                                brush = if (selectedAmount == amount) {
                                    // The selected border uses the same gradient as the selected
                                    // icon overlay and the selected text, so all three match.
                                    PlatformStyle.createGradient()
                                } else {
                                    // Both stops are the same value, so this linear gradient draws
                                    // a flat border. pickByTheme picks either tone_500 or
                                    // transparent depending on the theme.
                                    Brush.linearGradient(
                                        listOf(
                                            pickByTheme(
                                                colorResource(R.color.tone_500),
                                                Color.Transparent
                                            ),
                                            pickByTheme(
                                                colorResource(R.color.tone_500),
                                                Color.Transparent
                                            )
                                        )
                                    )
                                },
                                shape = RoundedCornerShape(32.dp)
                            )
                            .clickable(
                                onClick = {
                                    focusManager.clearFocus()
                                    onSuggestionPicked(amount!!)
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Created once per chip outside the draw block so the cached draw lambda
                        // can reuse it.
                        val gradient = PlatformStyle.createGradient()
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 12.dp,
                                vertical = 8.dp
                            ),

                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon is always tinted with rowColor first. Only the selected
                            // chip is then painted over with the gradient.
                            Image(
                                painter = painterResource(R.drawable.bx_wallet),
                                contentDescription = "Amount",
                                modifier = Modifier
                                    .size(14.dp)
                                    .padding(end = 8.dp)
                                    .graphicsLayer(alpha = 0.99f)
                                    .drawWithCache {
                                        // drawContent runs first so the tinted icon is already in
                                        // the layer when the gradient is blended on top of it.
                                        onDrawWithContent {
                                            drawContent()
                                            // SrcAtop keeps the icon's shape and swaps its colour
                                            // for the gradient. Unselected chips skip this step
                                            // and keep the plain tint.
                                            if (selectedAmount == amount)
                                                drawRect(
                                                    gradient,
                                                    blendMode = BlendMode.SrcAtop
                                                )
                                        }
                                    },
                                colorFilter = ColorFilter.tint(rowColor()),

                                )
                            // The amount's digits are passed through localizeToAppLocale before
                            // display.
                            Text(
                                text = amount.toString().localizeToAppLocale(),
                                style = MaterialTheme.supportingTextStyle().copy(
                                    brush = if (selectedAmount == amount) {
                                        PlatformStyle.createGradient()
                                    } else {
                                        // The two rowColor stops make a solid-colour brush. This
                                        // lets the same brush-based style apply to both the
                                        // selected and unselected text.
                                        Brush.linearGradient(
                                            listOf(
                                                rowColor(),
                                                rowColor()
                                            )
                                        )
                                    }
                                ),
                            )
                        }
                    }
                }
            }
        }
    )
}
