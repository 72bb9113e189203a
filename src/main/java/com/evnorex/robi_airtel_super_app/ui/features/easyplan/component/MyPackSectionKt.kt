/*
 * Renders the easy-plan card: one slider row per section item and, in dashboard mode, a footer
 * with the price and a proceed button. Each item's position comes from a Flow that stateFetcher
 * returns. It is collected into a State and passed down through SliderItem to SliderControl.
 * Positions are in index space, so a value of n selects rangeMap[n], and drags are reported back
 * in the same space through onSliderPositionChanged. The proceed button turns off gift mode on the
 * activity-scoped EasyPlanViewModel and then navigates to EasyPlanGraph.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSliderItem
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SliderRange
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.dropShadow
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun EasyPlanSliderSection(
    data: EasyPlanSectionData,
    price: Float,
    modifier: Modifier = Modifier,
    stateFetcher: (key: EasyPlanSliderItem) -> Flow<Float>,
    onSliderPositionChanged: (key: EasyPlanSliderItem, newValue: Float) -> Unit,
    filterDashboardItems: Boolean,
    sectionFooter: (@Composable () -> Unit)?,
) {
    currentAnalyticsManager()
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = primaryColor(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SliderItems
            val items =
                remember(data, filterDashboardItems) {
                    // The list is recomputed only when data or the flag changes. In dashboard mode
                    // a null showInDashboard counts as false, so those items are hidden.
                    if (filterDashboardItems) {
                        data.items.filter { it.config.showInDashboard == true }
                    } else {
                        data.items
                    }
                }
            items.forEach { item ->
                val context = LocalContext.current
                // The Flow is remembered per item, so stateFetcher is not called again on every
                // recomposition, and a new item gets a fresh Flow.
                val sectionValue = remember(item) { stateFetcher(item) }
                // Until the Flow emits, the position is 0f, which shows the first range entry.
                val currentValue = sectionValue.collectAsStateWithLifecycle(0f)

                // The label is chosen by config key. Any unlisted key falls back to the localized
                // number followed by the config unit, and that suffix is blank when unit is null.
                SliderItem(
                    title = item.title,
                    list = item.rangeMap,
                    onValueChange = remember(onSliderPositionChanged, item) {
                        { value: Float ->
                            onSliderPositionChanged.invoke(item, value)
                        }
                    },
                    label = { range ->
                        when (item.config.key) {
                            "validity" -> {
                                // The plural string is used only for values above 1. A value of 1
                                // or less takes the singular resource below.
                                if (range.sliderData.intOrZero() > 1) {
                                    stringResource(
                                        R.string.validity_days_plural,
                                        range.sliderData.intOrZero().localizeString()
                                    )
                                } else {
                                    stringResource(R.string.validity_label, range.sliderData.intOrZero())
                                }
                            }

                            "unlimited", "internet" -> {
                                // "unlimited" and "internet" share one label, formatted as a data
                                // size.
                                range.sliderData.intOrZero().formatDataSize()
                            }

                            "voice" -> {
                                // Voice and SMS labels pass the localized number into their own
                                // resource.
                                stringResource(R.string.voice_label, range.sliderData.intOrZero().localizeString())
                            }

                            "sms" -> {
                                stringResource(R.string.sms_label, range.sliderData.intOrZero().localizeString())
                            }

                            else -> {
                                "${range.sliderData.intOrZero().localizeString()} ${item.config.unit ?: ""}"
                            }
                        }
                    },
                    state = currentValue
                )
            }
            // An optional caller-supplied footer sits under the sliders and above the price row.
            if (sectionFooter != null) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    sectionFooter()
                }
            }

            // The price row and proceed button appear only in dashboard mode.
            if (filterDashboardItems) {
                // Footer
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This colour is used only in light theme; dark theme uses colorPrimary20
                    // instead.
                    val priceColor = colorResource(R.color.neuPrimary)
                    // The price is shown with its decimals and prefixed with the taka sign.
                    Text(
                        text = "৳ ${price.formatNumber(includeDecimal = true)}",
                        color = if (isDarkTheme()) colorResource(R.color.colorPrimary20) else priceColor,
                        style = MaterialTheme.typography.headlineMedium,
                        modifier = Modifier.padding(start = 4.dp),
                    )
                    // In previews there is no ViewModel. Otherwise it is scoped to the host
                    // activity, so every caller using that activity as owner shares one instance.
                    val accountViewModel: EasyPlanViewModel? = if (LocalInspectionMode.current) {
                        null
                    } else {
                        key(Unit) {
                            // If the context does not resolve to a ComponentActivity, the
                            // ViewModel is null and the gift-mode call on click does nothing.
                            val activity = findActivity()
                            if (activity is ComponentActivity) {
                                viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
                            } else {
                                null
                            }
                        }
                    }

                    // The proceed click navigates with this controller.
                    val navController = rootNavHostController()

                    // Falls back to false in previews or when no host activity exists.
                    val accountFlow = remember {
                        // remember has no keys, so the Flow picked on the first composition is
                        // kept even if accountViewModel later changes.
                        accountViewModel?.accountSwitchFlow ?: MutableStateFlow(false)
                    }
                    // The flag is collected only while the lifecycle is at least STARTED.
                    val isPostPaid = accountFlow.collectAsStateWithLifecycle()
                    // Read so the footer recomposes when the flag changes.
                    isPostPaid.value

                    // The analytics instance is used only as a remember key for the click lambda.
                    val analytics = currentAnalyticsManager()

                    // The click is remembered on everything it captures, so the lambda stays
                    // stable between recompositions. Gift mode is switched off before the plan
                    // builder opens, so the flow starts without it.
                    PrimaryCta(
                        onClick = remember(data, analytics, accountViewModel, navController) {
                            {
                                accountViewModel?.setGiftMode(false)
                                // Navigation happens even when no ViewModel was found.
                                navController.navigate(EasyPlanGraph)
                            }
                        },
                        text = stringResource(R.string.proceed),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        modifier = Modifier
                            .size(
                                width = 100.dp,
                                height = 36.dp,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Draws a custom track under a Material Slider whose own track is hidden. The default value range
 * runs from 0 to list.lastIndex, so slider values are list indices.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SliderControl(
    state: State<Float>,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    list: List<SliderRange<Int>>,
    range: ClosedFloatingPointRange<Float> =
        0f..list.lastIndex.toFloat(),
) {
    // With the default range, step is endInclusive / lastIndex = 1. For example, a 5-entry list
    // gives a range of 0..4 and a step of 4/4 = 1. It is remembered without keys, so it stays
    // fixed to the first range and list size.
    val step = remember { range.endInclusive / (list.lastIndex) }

    // A Float divided by an Int stays a Float, so nothing is rounded here. With step 1, a state of
    // 2.6 becomes the target 2.6, and the thumb animates towards it.
    val animatedValue by animateFloatAsState(targetValue = (state.value / step.toInt()) * step, label = "")

    // The layers stack in order: the full active track, then a grey overlay covering the
    // unselected part from the right, then the Slider with only its thumb visible.
    Box {
        // Dark theme paints the active track as a gradient box. Light theme uses the ic_data
        // drawable instead.
        if (isDarkTheme()) {
            val activeTrackBrush =
                if (isDarkTheme()) {
                    Brush.linearGradient(
                        listOf(Color(0xFF8267CF), Color(0xFF373764)),
                    )
                } else {
                    Brush.horizontalGradient(
                        listOf(Color(0xFF8EC5FC), Color(0xFFE0C3FC)),
                    )
                }
            val borderWidth = if (isDarkTheme()) 0.dp else 1.dp
            val inActiveColor =
                pickByTheme(
                    colorResource(R.color.colorPrimary20),
                    pickByTheme(colorResource(R.color.gray_track), Color(0xFF343434)),
                )
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = 4.dp)
                        .fillMaxWidth()
                        .height(12.dp)
                        .background(activeTrackBrush, RoundedCornerShape(100))
                        .border(borderWidth, inActiveColor, RoundedCornerShape(100))
                        .clip(
                            RoundedCornerShape(100),
                        ),
            )
        } else {
            // The drawable is stretched with FillBounds to fill the full width at a 12dp height.
            Image(
                painter = painterResource(R.drawable.ic_data),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(horizontal = 4.dp)
                        .height(12.dp)
                        .fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // The overlay width is the fraction not yet selected, 1 - value/lastIndex. With lastIndex
        // 4 and value 1 it covers 0.75 of the width; at value 4 it shrinks to 0 and the whole
        // active track shows.
        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth(1 - (animatedValue.div(list.lastIndex)))
                    .height(12.dp)
                    .background(
                        pickByTheme(colorResource(R.color.gray_track), Color(0xFF343434)),
                        RoundedCornerShape(100),
                    )
                    .border(
                        1.dp,
                        pickByTheme(
                            colorResource(R.color.colorPrimary20),
                            pickByTheme(colorResource(R.color.gray_track), Color(0xFF343434)),
                        ),
                        RoundedCornerShape(100),
                    )
                    .dropShadow(
                        RoundedCornerShape(100),
                        Color(0xFF000000).copy(alpha = 0.05f).value.toLong(),
                        3.dp.value,
                        0f,
                        0f,
                    )
                    .clip(
                        RoundedCornerShape(100),
                    ),
        )
        // Drag values are divided by step before being reported, so callers receive index-space
        // positions. The empty track lambda leaves the custom boxes visible.
        Slider(
            value = animatedValue,
            onValueChange = remember(onValueChange) {
                { newValue: Float ->
                    onValueChange(newValue / step)
                }
            },
            modifier = modifier,
            thumb = {
                SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
            },
            track = {},
            valueRange = range,
        )
    }
}

/**
 * One slider row: a title, a label for the current range, and the control below. The default label
 * is the range's displayText.
 */
@Composable
private fun SliderItem(
    title: String,
    list: List<SliderRange<Int>>,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable ((range: SliderRange<Int>) -> String) = { it.displayText },
    state: State<Float>,
) {
    val labelText =
        key(state.value) {
            // The position is truncated to pick the entry, so 2.6 selects index 2. A position
            // outside the list gives an empty label.
            list.getOrNull(state.value.toInt())?.let { sliderData ->
                label.invoke(sliderData)
            } ?: ""
        }
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is on the left; the label text for the current range is on the right.
            Text(
                title,
                color = pickByTheme(
                    pickByTheme(colorResource(R.color.bill_label_text), colorResource(R.color.hint_text_color_default_text_input_layout)),
                    primaryTextColor(),
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                labelText,
                color = pickByTheme(colorResource(R.color.neuPrimary), colorResource(R.color.text_headline_dark)),
                style = MaterialTheme.typography.textXs,
            )
        }
        // The default range of 0..lastIndex is used, so the control's values line up with indices
        // into list.
        SliderControl(
            state = state,
            onValueChange = remember(onValueChange) {
                { value: Float ->
                    onValueChange(value)
                }
            },
            list = list,
        )
    }
}
