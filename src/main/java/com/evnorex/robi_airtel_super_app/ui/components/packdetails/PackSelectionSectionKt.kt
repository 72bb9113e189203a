/*
 * Shows one titled group of offers for a single pack type, with a shimmer placeholder while
 * loading. The header's text, colour and icon depend on the PackType. PackSelectionSection keeps
 * its own copy of the offer list, which the advanced-pack chooser can replace with one offer; a
 * LaunchedEffect then reports that lone advanced pack through onSelect. The caller owns the
 * selection: the section compares each offer with selectedOffer and passes clicks, subscription
 * choices and loan callbacks back up. PackSelectionSectionLoading draws the same container with an
 * empty title and only the shimmer.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.advancedPackOfferSection
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.rememberOttPackClickHandler
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_model.PackType
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Stateless about selection: a tap calls onSelect with that offer, and the highlight only moves
 * once the caller recomposes with a new selectedOffer. Both onClick and onSelect of every item go
 * to the same onSelect.
 */
@Composable
fun PackSelectionSection(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    list: List<Offer>,
    type: PackType,
    isCompact: Boolean = false,
    isHighlighted: Boolean,
    selectedOffer: Offer? = null,
    paymentOption: PaymentOption? = null,
    onSelect: (Offer) -> Unit = {},
    onRetry: (() -> Unit)?,
    freeSubscriptions: List<OfferFreeSubscriptions.FreeSubItem>? = null,
    freeSubscriptionNames: List<String>? = null,
    onSubscribe: (Offer, String) -> Unit = { _, _ -> },
    isEnabled: Boolean = false,
    itemWidth: Float,
    loanDetails: LoanDetails?,
    onLoan: (Float) -> Unit = {},
    onAddOn: (Float) -> Unit = {}
) {
    // Seeded from the list passed in and reseeded whenever a new list arrives. Between those, only
    // the advanced-pack callback below writes to data.
    var data by remember(list) { mutableStateOf(list) }

    // Every PackType other than the three named ones falls back to the chosen-pack title.
    val headerText = when (type) {
        PackType.chosen_pack -> {
            stringResource(R.string.chosen_pack)
        }

        PackType.recommended_package -> {
            stringResource(R.string.recommended_package)

        }

        PackType.within_your_balance -> {
            stringResource(R.string.within_your_blnce)
        }

        else -> stringResource(R.string.chosen_pack)
    }

    // Only recommended_package gets its own colour, and all other types use the hint colour. The
    // same colour also tints the header icon below.
    val textColor = when (type) {
        PackType.chosen_pack -> {
            hintColor()
        }

        PackType.recommended_package -> {
            colorResource(R.color.recommended_theme_color)
        }

        PackType.within_your_balance -> {
            hintColor()
        }

        else -> hintColor()
    }

    // Only the recommended type draws an icon. The other branches return empty lambdas, so
    // headerIcon() can always be called without a type check.
    val headerIcon: @Composable () -> Unit = when (type) {
        PackType.chosen_pack -> {
            {}
        }

        PackType.recommended_package -> {
            {
                Icon(
                    modifier = Modifier,
                    painter = painterResource(R.drawable.ic_favorite_ai),
                    contentDescription = null,
                    tint = textColor
                )
            }
        }

        PackType.within_your_balance -> {
            {}
        }

        else -> {
            {}
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Depends on the caller's selectedOffer, not on the local data. So the "choose pack"
        // button shows only while an advanced pack is the current selection.
        val isAdvancedPack = selectedOffer != null && selectedOffer.isAdvancedPackType

        // advancedPackOfferSection is called during composition and returns a handler that is
        // later invoked with the selected offer. Its callback replaces data with the single chosen
        // offer. That makes data.size 1, which marks the offer selected in the list and triggers
        // the auto-select effect further down.
        val onAdvancedPackClick = if (isAdvancedPack) {
            advancedPackOfferSection(selectedOffer) { data = listOf(it) }
        } else {
            null
        }

        // A handler exists only when the selected offer is a subscription pack or has an add-on.
        // Once it exists, every item gets the details arrow and passes its own offer to it, not
        // only the selected one.
        val onOttPackClick = if (selectedOffer != null && selectedOffer.isSelectSubscriptionPack ||
            selectedOffer != null && selectedOffer.hasAddOn
        ) {
            // Plans without a name are dropped. The list is rebuilt only when freeSubscriptions
            // changes, so the handler keeps getting the same list across recompositions.
            val planNames = remember(freeSubscriptions) {
                freeSubscriptions?.mapNotNull { it.planName } ?: emptyList()
            }
            // The chosen subscription plan name goes to onSubscribe.
            rememberOttPackClickHandler(
                subscriptions = planNames,
                addOns = freeSubscriptionNames ?: emptyList()
            ) { offer, _, subscriptions -> onSubscribe(offer, subscriptions.firstOrNull() as? String ?: "") }
        } else {
            // With no handler, showDetails is false for every item and onInfoClick does nothing.
            null
        }

        TitledContainer(
            modifier = modifier,
            8.dp,
            title = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    headerIcon()
                    Text(
                        modifier = Modifier.weight(1f),
                        text = headerText,
                        color = textColor,
                        style = MaterialTheme.typography.textSmMedium
                    )
                    // The button is 36 dp square, and its click is debounced so quick repeated
                    // taps don't open the chooser twice.
                    if (isAdvancedPack) {
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .debouncedClickable {
                                    selectedOffer?.let { onAdvancedPackClick?.invoke(it) }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.choose_pack),
                                style = MaterialTheme.typography.textSmMedium.copy(color = primaryColor())
                            )
                        }
                    }
                }
            }
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // While loading, a single shimmer row replaces the whole list, whatever its size.
                if (isLoading) {
                    PackDetailShimmerItem(isCompact, isHighlighted)
                } else {
                    // For example, if data holds one advanced pack, that pack is drawn as selected
                    // even when selectedOffer is null or a different offer. With two or more
                    // offers, only one equal to selectedOffer is marked.
                    data.forEach { offer ->
                        val isSelected = when {
                            // Advanced pack auto-selection scenario
                            offer.isAdvancedPackType && data.size == 1 -> {
                                true // Auto-select advanced packs when they're the only option
                            }

                            // Normal selection logic
                            else -> offer == selectedOffer
                        }

                        // itemWidth is the loan amount the item's loan row shows, and onLoan and
                        // onAddOn are that row's two loan callbacks. Packs with subscriptions or
                        // add-ons get the details arrow, which opens their picker.
                        PackSelectionItem(
                            modifier = Modifier,
                            offer = offer,
                            isSelected = isSelected,
                            isEnabled = isEnabled,
                            isHighlighted = isHighlighted,
                            isLoading = isLoading,
                            paymentOption = paymentOption,
                            onClick = { onSelect(offer) },
                            onSelect = { onSelect(offer) },
                            addons = offer.addons.orEmpty(),
                            onInfoClick = { onOttPackClick?.invoke(offer) },
                            isExpanded = !isCompact,
                            cashback = itemWidth,
                            loanDetails = loanDetails,
                            onQuantityChange = onLoan,
                            onOptionChange = onAddOn,
                            showDetails = onOttPackClick != null,
                        )
                    }

                    // Keyed on data, so it runs once per new list, whether the list came from the
                    // caller or from the chooser, and not on every recomposition. It sits in the
                    // non-loading branch, so it starts only after loading ends, and it starts
                    // again if loading toggles.
                    LaunchedEffect(data) {
                        // Auto-select advanced pack logic
                        if (data.size == 1 && data.first().isAdvancedPackType) {
                            onSelect(data.first())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Placeholder used before any offers exist. Unlike PackSelectionSection, it needs no type or list,
 * so it has no header text.
 */
@Composable
fun PackSelectionSectionLoading(
    modifier: Modifier,
    isCompact: Boolean,
    isHighlighted: Boolean
) {
    // The empty title lambda leaves the header area blank, and the 8 dp matches the spacing used
    // by the full section.
    TitledContainer(
        modifier = modifier,
        8.dp,
        title = {
        }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PackDetailShimmerItem(isCompact, isHighlighted)
        }
    }
}
