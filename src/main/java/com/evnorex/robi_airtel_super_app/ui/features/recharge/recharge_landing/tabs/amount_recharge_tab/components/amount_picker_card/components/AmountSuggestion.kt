/*
 * Renders the recharge amount suggestions as a horizontal row of tappable pills, and reads the
 * list from AmountRechargeViewModel rather than from its parameters. The caller owns the
 * selection: selectedAmount comes in and taps go out through onSuggestionPicked. The pill whose
 * value equals selectedAmount gets a gradient border, icon and text. A LaunchedEffect keyed on
 * both the selection and the list scrolls that pill into view whenever either one changes, so an
 * amount chosen elsewhere becomes visible.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale
import unnamed.PlatformStyle

@Composable
fun AmountSuggestion(
    modifier: Modifier = Modifier,
    onSuggestionPicked: (Int) -> Unit,
    selectedAmount: Int?,
) {
    val focusManager = LocalFocusManager.current
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so other
    // callers under that owner share this same state.
    val viewModel: AmountRechargeViewModel = hiltViewModel()

    val rechargeInfo = viewModel.rechargeInfo.collectAsStateWithLifecycle()
    // A null rechargeInfo or a null amount list leaves amountSuggestions null, which renders an
    // empty row and skips the scroll.
    val amountSuggestions = rechargeInfo.value?.amount

    val scrollState = rememberLazyListState()

    // Scroll to the currently selected amount only when the selection or the list changes
    LaunchedEffect(selectedAmount, amountSuggestions) {
        // indexOfLast picks the last match, so with [20, 50, 50] and 50 selected the row scrolls
        // to index 2. A null selection, or a value not in the list, yields -1 and no scroll.
        val index = amountSuggestions?.indexOfLast { it == selectedAmount } ?: -1
        if (index >= 0) {
            scrollState.animateScrollToItem(index = index)
        }
    }

    LazyRow(
        modifier = modifier.padding(top = 16.dp),
        state = scrollState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each amount becomes its own lazy item with no key, so items are identified by position.
        // Selection is compared by value, so duplicate amounts both render as selected.
        amountSuggestions?.forEachIndexed { index, amount ->
            item {
                // Rounded "pill" shape for the clip and the border
                val shape = RoundedCornerShape(32.dp)

                val isSelected = selectedAmount == amount

                // The clip comes before the background so the unselected fill follows the pill
                // outline. A selected pill has no fill and shows only its border.
                val backgroundModifier = Modifier
                    .clip(shape)
                    .background(
                        if (!isSelected) outlineColor() else Color.Transparent
                    )
                // border takes a Brush, so single colors are wrapped as two-stop linear gradients
                // of the same color, which paint flat.
                val borderBrush = if (isSelected) {
                    val platformGradient = PlatformStyle.createGradient()
                    if (isDarkTheme()) {
                        Brush.linearGradient(listOf(primaryColor(), primaryColor()))
                    } else {
                        platformGradient
                    }
                } else {
                    Brush.linearGradient(
                        listOf(
                            pickByTheme(colorResource(R.color.gray_track), Color.Transparent),
                            pickByTheme(colorResource(R.color.gray_track), Color.Transparent)
                        )
                    )
                }
                // The clickable sits after the clip, so its press indication stays inside the
                // rounded shape.
                Box(
                    modifier = backgroundModifier
                        .border(
                            width = 1.dp,
                            brush = borderBrush,
                            shape = shape
                        )

                        .clickable {
                            // Clearing focus first means any focused element, such as a text
                            // field, loses focus when a suggestion is tapped.
                            focusManager.clearFocus()
                            onSuggestionPicked(amount)
                        }
                ) {
                    val iconGradient = PlatformStyle.createGradient()
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 8 dp end padding is taken from inside the 14 dp size. That leaves a
                        // 6 dp by 14 dp area for the icon and acts as the gap before the text.
                        Image(
                            modifier = Modifier
                                .size(14.dp)
                                .padding(end = 8.dp)
                                // Shader masking for gradient highlight
                                .graphicsLayer(alpha = 0.99f)
                                .drawWithContent {
                                    // An alpha just under 1 forces the layer offscreen, so SrcAtop
                                    // blends the gradient only onto pixels the tinted icon has
                                    // drawn and leaves the transparent areas untouched.
                                    drawContent()
                                    if (selectedAmount == amount) {
                                        drawRect(
                                            brush = iconGradient,
                                            blendMode = BlendMode.SrcAtop
                                        )
                                    }
                                },
                            painter = painterResource(R.drawable.ic_surround_php),
                            contentDescription = "Amount",
                            colorFilter = ColorFilter.tint(textColor()),
                        )
                        val context = LocalContext.current
                        Text(
                            text = amount.toString().localizeToAppLocale(),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                brush = if (isSelected) {
                                    PlatformStyle.createGradient()
                                } else {
                                    Brush.linearGradient(listOf(textColor(), textColor()))
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
