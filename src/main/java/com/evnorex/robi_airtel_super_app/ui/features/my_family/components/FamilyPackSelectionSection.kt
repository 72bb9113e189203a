/*
 * Renders a titled list of family pack offers, one selectable row per offer, with a header whose
 * text, colour and badge depend on the pack type. The caller owns the state: it passes in the
 * offers, the selected offer, the loading flag and the loan details. It gets clicks back through
 * callbacks that always carry the offer of the clicked row. Each Offer is turned into a
 * FamilyPackSelectionUiModel before it reaches FamilyPackSelectionItem.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackSelectionUiModel

@Composable
fun FamilyPackSelectionSection(
    modifier: Modifier,
    showHeader: Boolean,
    data: List<Offer>,
    type: FamilyPackType,
    selectedOffer: Offer?,
    onPackSelected: (Offer) -> Unit,
    isLoading: Boolean,
    spacing: Float,
    loanDetails: LoanDetails?,
    onDetailsClick: (Offer) -> Unit = {},
    onOfferClick: (Offer) -> Unit = {}
) {
    // This when is used as a value with no else branch, so it must cover every FamilyPackType. A
    // new type needs a branch here and in the two whens below.
    val title = when (type) {
        FamilyPackType.chosen_pack -> stringResource(R.string.selected_family_package)
        FamilyPackType.recommended_package, FamilyPackType.regular, FamilyPackType.gold, FamilyPackType.platinum, FamilyPackType.diamond -> stringResource(R.string.recommended_families)
    }

    val titleColor = when (type) {
        FamilyPackType.chosen_pack -> hintColor()
        FamilyPackType.recommended_package, FamilyPackType.regular, FamilyPackType.gold, FamilyPackType.platinum, FamilyPackType.diamond -> colorResource(id = R.color.secondary_100)
    }

    // chosen_pack gets an empty composable, so its header shows only the text. The other types
    // draw the badge tinted with the same colour as the title.
    val icon: @Composable () -> Unit = when (type) {
        FamilyPackType.chosen_pack -> { {} }
        FamilyPackType.recommended_package, FamilyPackType.regular, FamilyPackType.gold, FamilyPackType.platinum, FamilyPackType.diamond -> {
            {
                Icon(
                    painter = painterResource(id = R.drawable.recommended_badge),
                    contentDescription = null,
                    tint = titleColor
                )
            }
        }
    }

    TitledContainer(
        modifier,
        8.dp,
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                icon()
                Text(
                    text = title,
                    color = titleColor,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }
    ) {
        // The 8.dp gap between rows matches the 8.dp passed to TitledContainer above.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null offer title becomes an empty string in the UI model.
            data.forEach { offer ->
                val item = FamilyPackSelectionUiModel(
                    title = offer.title ?: "",
                    validity = offer.validity,
                    applicablePersons = offer.applicablePersons,
                    price = offer.price
                )

                // selected uses == against selectedOffer, so a null selectedOffer leaves every row
                // unselected. showLoan is true only when isLoading is false and loanDetails is
                // non-null, and then it applies to every row, since all rows share one
                // loanDetails. spacing is forwarded as loanRatio. The loan and pay actions go to
                // onDetailsClick and onOfferClick, which do nothing by default.
                FamilyPackSelectionItem(
                    Modifier,
                    data = item,
                    selected = selectedOffer == offer,
                    onClick = { onPackSelected(offer) },
                    showLoan = !isLoading && loanDetails != null,
                    loanRatio = spacing,
                    loanDetails = loanDetails,
                    onLoanAction = { onDetailsClick(offer) },
                    onPayClick = { onOfferClick(offer) }
                )
            }
            // The trailing placeholder item is never shown.
            val showPlaceholder = false
            if (showPlaceholder) {
                FamilyPackSelectionItemPreview()
            }
        }
    }
}

/**
 * Draws the same TitledContainer with the same 8.dp spacing but with an empty title and no rows.
 */
@Composable
fun FamilyPackSelectionSectionPreview(modifier: Modifier) {
    TitledContainer(
        modifier,
        8.dp,
        title = {

        }
    ) {

    }
}
