/*
 * Shows a modal bottom sheet where the user picks paid add-ons and a capped number of free
 * subscriptions for an offer before buying. PackSubscriptionSelectionBottomSheet sizes and colours
 * the sheet, then hands the offer to PackSubscriptionContent, which owns two MutableState sets
 * seeded once from the preselected plan names and add-ons. AddOnsSection and FreeSubscriptionsList
 * draw their rows through SubscriptionSelectionItem and SubscriptionItemRow. They write back into
 * those shared sets from their onSelectionChange lambdas, refusing additions past their limit.
 * BuyNowSection overlays the bottom of the list, reports its height so a spacer can pad the list
 * by that amount, and hands both sets to onBuy.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.CheckBox
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.packpurchase.BuyNowSection
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsRegular
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Renders each non-null add-on as a paid, checkable row and toggles its membership in the shared
 * state set by replacing the set. The only caller passes no maxSelection, so the Int.MAX_VALUE
 * default applies and add-ons are not capped there.
 */
@Composable
private fun AddOnsSection(
    modifier: Modifier = Modifier,
    state: MutableState<Set<AddOn>>,
    addOns: List<AddOn?>,
    maxSelection: Int = Int.MAX_VALUE,
) {
    Column {
        Text(
            text = stringResource(R.string.choose_ott_pack),
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(12.dp))
        val backgroundColor = if (isDarkTheme()) Color(0xFF121212) else Color(0xFFF8FAFC)
        Box(modifier = Modifier.background(backgroundColor, RoundedCornerShape(16.dp))) {
            Column(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth()
            ) {
                // Read by the divider check below, which compares each row's index against this
                // last index.
                val lastIndex = addOns.lastIndex.intOrZero()
                addOns.forEachIndexed { index, addOn ->
                    addOn?.let {
                        // The price label is the display unit followed by totalPrice cut to an Int
                        // by toInt, so a totalPrice of 49.9 shows as 49.
                        val price = it.price
                        val model = PackItemUIModel(
                            it.name ?: "",
                            it.icon,
                            it.validity?.getDisplayValidity(),
                            "${price?.displayUnit} ${it.price?.totalPrice?.toInt().intOrZero()}"
                        )
                        // Keyed on state.value, so containment is recomputed whenever the set is
                        // replaced by the plus and minus calls below. It relies on the set's
                        // contains, so it follows however AddOn defines equality.
                        val isSelected = remember(state.value) { state.value.contains(it) }
                        SubscriptionSelectionItem(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            subscriptionItem = model,
                            isEnabled = true,
                            isSelected = isSelected,
                            isPaid = true,
                            onSelectionChange = { checked ->
                                if (!checked) {
                                    // Unchecking always removes the add-on. Checking adds it only
                                    // while the set is below maxSelection. Otherwise the tap
                                    // changes nothing, and the row stays unchecked because
                                    // isSelected is derived from the set.
                                    state.value = state.value - it
                                } else if (state.value.size < maxSelection) {
                                    state.value = state.value + it
                                }
                            }
                        )
                    }
                    // Draws a divider after every row except the last, and none when lastIndex is
                    // 0. For example, with three entries (lastIndex 2), dividers follow indexes 0
                    // and 1. The check sits outside the null check, so a null entry still gets a
                    // divider.
                    if (lastIndex != 0 && lastIndex != index) {
                        Divider(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            thickness = 1.dp,
                            color = dividerColor()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public entry point: the caller supplies the offer and the initial selections, and receives the
 * final free-subscription and add-on sets through onBuy.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackSubscriptionSelectionBottomSheet(
    offer: Offer,
    preSelectedItems: List<String>,
    preselectedAddOns: List<AddOn>,
    onCancel: () -> Unit,
    onBuy: ((Set<OfferFreeSubscriptions.FreeSubItem>, Set<AddOn>) -> Unit)?,
) {
    // With neither free subscriptions nor add-ons there is nothing to choose, so nothing is
    // composed.
    if (offer.freeSubscriptions == null && offer.addons == null) return

    val freeSubscriptions = offer.freeSubscriptions
    val config = LocalConfiguration.current
    // Caps the content at 80% of the screen height, so an 800dp-tall screen gives a 640dp limit.
    val maxHeight = (config.screenHeightDp * 0.8f).dp

    val lightBackgroundColor = colorResource(R.color.bottom_sheet_color)
    val backgroundColor =
        if (isDarkTheme()) colorResource(R.color.bottom_sheet_color_dark) else lightBackgroundColor

    // Skipping the partially expanded state makes the sheet open straight to full expansion.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Swiping the sheet away or tapping outside it routes to onCancel through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = { onCancel() },
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = backgroundColor,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            PackSubscriptionContent(
                modifier = Modifier
                    .navigationBarsPadding()
                    .heightIn(max = maxHeight)
                    .fillMaxWidth(),
                subscriptions = freeSubscriptions,
                addOns = offer.addons,
                preSelectedPlanNames = preSelectedItems,
                preselectedAddOns = preselectedAddOns,
                onCancel = { onCancel() },
                onBuy = onBuy,
                offer = offer
            )
        }
    }
}

/**
 * Header row for the free subscriptions, showing how many are selected out of the allowed count.
 */
@Composable
private fun SelectionSection(
    modifier: Modifier,
    state: MutableState<Set<OfferFreeSubscriptions.FreeSubItem>>,
    allowedCount: Int?,
) {
    AnimatedVisibility(
        visible = true,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Column(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.select_your_number_of_apps),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(start = 16.dp)
                )
                // Reads state.value.size, so the counter recomposes on every toggle. Both numbers
                // pass through formatNumber before insertion into the localized string.
                Text(
                    text = stringResource(
                        R.string.apps_selected,
                        state.value.size.formatNumber(),
                        allowedCount.intOrZero().formatNumber()
                    ),
                    style = MaterialTheme.typography.textSmLight.copy(color = secondaryTextColor())
                )
            }
        }
    }
}

/**
 * A single selectable row. Taps anywhere on the box report the inverse of isSelected to
 * onSelectionChange, and the row content is delegated to SubscriptionItemRow.
 */
@Composable
fun SubscriptionSelectionItem(
    modifier: Modifier,
    subscriptionItem: PackItemUIModel,
    isEnabled: Boolean,
    isSelected: Boolean,
    isPaid: Boolean = false,
    showCheckbox: Boolean = true,
    isHighlighted: Boolean = false,
    showIcon: Boolean = true,
    onSelectionChange: (Boolean) -> Unit,
) {
    // Disabled items show their icon in grayscale
    val colorFilter = if (isEnabled) {
        null
    } else {
        // A saturation of 0 turns the icon's colours into greys.
        ColorMatrixColorFilter(ColorMatrix().apply { setToSaturation(0f) })
    }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    val reservedWidth = remember { mutableStateOf(0.dp) }
    val itemWidth = remember { mutableStateOf(0.dp) }
    val remainingWidth = screenWidth - itemWidth.value - reservedWidth.value

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .debouncedClickable { onSelectionChange(!isSelected) }
            .onGloballyPositioned {
                // Stores the measured box width, converted from pixels to dp with the current
                // density.
                itemWidth.value = with(density) { it.size.width.toDp() }
            }
    ) {
        SubscriptionItemRow(
            showCheckbox = showCheckbox,
            isChecked = isSelected,
            isHighlighted = isHighlighted,
            isEnabled = isEnabled,
            onSelectionChange = onSelectionChange,
            showIcon = showIcon,
            isPaid = isPaid,
            subscriptionItem = subscriptionItem,
            colorFilter = colorFilter
        )
    }
}

/**
 * Lays out an optional checkbox, an optional icon, a one-line title, and a right-hand group
 * holding the subtitle and the price. trailingContent is drawn at the end of the row.
 */
@Composable
fun SubscriptionItemRow(
    showCheckbox: Boolean,
    isChecked: Boolean,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    onSelectionChange: (Boolean) -> Unit,
    showIcon: Boolean,
    isPaid: Boolean,
    subscriptionItem: PackItemUIModel,
    colorFilter: ColorMatrixColorFilter?,
    trailingContent: @Composable () -> Unit = {},
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (showCheckbox) {
            // When the row is disabled, the checkbox gets a no-op callback instead of
            // onSelectionChange. It is remembered so the same lambda instance is reused across
            // recompositions. CheckBox itself is always passed isEnabled = true.
            val onCheckedChange = if (!isEnabled) {
                remember { { _: Boolean -> } }
            } else {
                onSelectionChange
            }
            CheckBox(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(if (isHighlighted) 24.dp else 20.dp),
                isChecked = isChecked,
                isEnabled = true,
                isHighlighted = isHighlighted,
                onSelectionChange = onCheckedChange
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The icon block appears when showIcon is set or the item is free. A paid item hides it
        // only when showIcon is false. The 12dp spacer is added even when the icon is null.
        if (showIcon || !isPaid) {
            subscriptionItem.icon?.let { icon ->
                ToComposable(
                    images = icon,
                    modifier = Modifier
                        .padding(start = if (showCheckbox) 0.dp else 12.dp)
                        .size(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = colorFilter,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
        val titleStyle = MaterialTheme.typography.bodyMedium
        // Highlighting takes precedence over the disabled colour, so a highlighted disabled row
        // still uses gray900.
        val titleColor = when {
            isHighlighted -> colorResource(R.color.gray900)
            !isEnabled -> disabledTextColor()
            else -> primaryTextColor()
        }
        // The title and the right-hand group each take weight 0.5, so they split the width left
        // after the fixed elements evenly. Long titles are ellipsized on one line.
        Text(
            text = subscriptionItem.title,
            modifier = Modifier.weight(0.5f, true),
            style = titleStyle.copy(color = titleColor),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(8.dp))
        Row(
            modifier = Modifier.weight(0.5f, true),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null validity shows as an empty subtitle. The free-subscription list puts the
            // description in this slot.
            val subtitle = subscriptionItem.validity ?: ""
            val subtitleStyle = if (!isEnabled) {
                MaterialTheme.typography.textXsRegular.copy(color = disabledTextColor())
            } else {
                MaterialTheme.typography.textXsRegular.copy(color = secondaryTextColor())
            }
            // Weight 1 makes the subtitle fill the inner row up to the price text, with the info
            // icon placed before the text.
            IconText(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f, true),
                text = subtitle,
                textColor = secondaryTextColor(),
                textStyle = subtitleStyle,
                maxLines = 1,
                verticalAlignment = Alignment.CenterVertically,
                iconRes = R.drawable.ic_info_outline,
                iconTint = secondaryTextColor(),
                position = ImagePosition.PREFIX,
                iconSpacing = 4.dp)
            // Paid prices use the grey colour with the larger bold style. Free items use the green
            // colour with the extra-small bold style.
            val priceColor = Color(if (isPaid) 0xFF697386 else 0xFF3CCB7F)
            // Paid rows show the localized price, or an empty string when it is null. Free rows
            // show the free string resource whatever price they carry.
            var priceText = if (isPaid) {
                subscriptionItem.price?.localizeString() ?: ""
            } else {
                stringResource(R.string.free)
            }
            // Rows without a checkbox show the price text in upper case.
            if (!showCheckbox) {
                priceText = priceText.uppercase()
            }
            val priceStyle = if (isPaid) {
                MaterialTheme.typography.textSmBold.copy(color = priceColor)
            } else {
                MaterialTheme.typography.textXsBold.copy(color = priceColor)
            }
            Text(
                text = priceText,
                modifier = Modifier.padding(start = 8.dp),
                style = priceStyle,
                maxLines = 1,
                overflow = TextOverflow.Clip
            )
        }
        trailingContent()
    }
}

/**
 * Renders the offer's free subscriptions as checkable rows that share the selection set with
 * SelectionSection. Additions stop once allowedCount items are chosen.
 */
@Composable
private fun FreeSubscriptionsList(
    modifier: Modifier,
    state: MutableState<Set<OfferFreeSubscriptions.FreeSubItem>>,
    subscriptions: OfferFreeSubscriptions?,
    allowedCount: Int,
) {
    val backgroundColor = if (isDarkTheme()) Color(0xFF121212) else Color(0xFFF8FAFC)
    Box(modifier = Modifier.background(backgroundColor, RoundedCornerShape(16.dp))) {
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth()
        ) {
            // When subscriptions or its items are null, the loop below does not run, so no rows or
            // dividers appear.
            val lastIndex = subscriptions?.items?.lastIndex.intOrZero()
            subscriptions?.items?.forEachIndexed { index, item ->
                item?.let {
                    // Free items carry no price, so they fall back to the free label in
                    // SubscriptionItemRow. The description fills the validity slot and shows as
                    // the subtitle.
                    val model = PackItemUIModel(
                        it.title ?: "",
                        it.icon,
                        it.description ?: "",
                        null
                    )
                    // Keyed on state.value so each row re-checks membership whenever the set is
                    // replaced.
                    val isSelected = remember(state.value) { state.value.contains(it) }
                    SubscriptionSelectionItem(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        subscriptionItem = model,
                        isEnabled = true,
                        isSelected = isSelected,
                        onSelectionChange = { checked ->
                            if (!checked) {
                                // Unchecking always removes the item. Checking adds it only below
                                // allowedCount, so with a count of 3 and three items already
                                // chosen, a fourth tap is ignored.
                                state.value = state.value - it
                            } else if (state.value.size < allowedCount) {
                                state.value = state.value + it
                            }
                        }
                    )
                }
                // Draws a divider after every row except the last, and none when lastIndex is 0. A
                // null entry still gets a divider.
                if (lastIndex != 0 && lastIndex != index) {
                    Divider(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        thickness = 1.dp,
                        color = dividerColor()
                    )
                }
            }
        }
    }
}

/**
 * Holds the selection state for the whole sheet. The offer card sits above a scrolling column of
 * add-ons and free subscriptions, and BuyNowSection overlays the bottom of the box.
 */
@Composable
private fun PackSubscriptionContent(
    modifier: Modifier,
    subscriptions: OfferFreeSubscriptions?,
    addOns: List<AddOn?>?,
    preSelectedPlanNames: List<String>,
    preselectedAddOns: List<AddOn>,
    onCancel: () -> Unit,
    onBuy: ((Set<OfferFreeSubscriptions.FreeSubItem>, Set<AddOn>) -> Unit)?,
    offer: Offer?
) {
    // Resolves preselected plan names to items through a planName map, dropping names with no
    // match. For example, items with plan names x, y and z plus preselected names y and q give a
    // set holding only the y item. associateBy keeps the last item when plan names repeat. The
    // state is remembered without keys, so later changes to the parameters do not reseed it.
    val selectionState = remember {
        mutableStateOf<Set<OfferFreeSubscriptions.FreeSubItem>>(subscriptions?.items?.associateBy { it?.planName }
            ?.let { map ->
                preSelectedPlanNames.mapNotNull { map[it] }.toSet()
            } ?: emptySet())
    }
    // Measured height of the buy section in dp. It stays 0 until BuyNowSection is first laid out.
    val height = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Seeded once from the preselected add-ons and then changed only by AddOnsSection.
    val selectedAddOns = remember { mutableStateOf(preselectedAddOns.toSet()) }
    Box(modifier = modifier) {
        Column {
            // The offer card is placed outside the verticalScroll column, so it does not scroll
            // with the lists below it.
            offer?.let { offer ->
                val backgroundColor = if (isDarkTheme()) Color(0xFF121212) else Color(0xFFF8FAFC)
                packSelectionItem(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .background(backgroundColor, RoundedCornerShape(16.dp)),
                    offer = offer,
                    defaultElevation = 0f
                )
            }
            // The add-ons and free subscriptions scroll together inside the height limit set by
            // the bottom sheet.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                addOns?.let {
                    AddOnsSection(
                        state = selectedAddOns,
                        addOns = it
                    )
                }

                subscriptions?.let {
                    Column {
                        Spacer(modifier = Modifier.height(16.dp))
                        // Both the header and the list default a missing allowedSelectionCount to
                        // 3, so the displayed limit and the enforced limit match.
                        SelectionSection(
                            modifier = Modifier.fillMaxWidth(),
                            state = selectionState,
                            allowedCount = subscriptions.allowedSelectionCount ?: 3
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        FreeSubscriptionsList(
                            modifier = Modifier.fillMaxWidth(),
                            state = selectionState,
                            subscriptions = subscriptions,
                            allowedCount = subscriptions.allowedSelectionCount ?: 3
                        )
                    }
                }
                // Keeps the last items clear of the buy section overlay
                Box(modifier = Modifier.height(height.value))
            }
        }

        // Aligned to the bottom of the outer box, this section is drawn over the column rather
        // than below it. Its measured height feeds the padding spacer in the scrolling column.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            BuyNowSection(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned {
                        height.value = with(density) { it.size.height.toDp() }
                    },
                price = offer?.price,
                addOns = selectedAddOns.value.toList(),
                isEnabled = true,
                onBuyNow = { onBuy?.invoke(selectionState.value, selectedAddOns.value) },
                ctaTextOverride = stringResource(R.string.buy_now)
            )
        }
    }
}
