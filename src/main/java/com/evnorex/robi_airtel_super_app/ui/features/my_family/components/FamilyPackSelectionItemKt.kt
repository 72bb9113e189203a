/*
 * Draws one family pack as a clickable card. The card shows an icon chosen by the selected flag,
 * the pack title, optional validity and member-count entries, and the total price. When the caller
 * asks for it and supplies loan details, a loan component follows. Selection, loan ratio and loan
 * details all come from the caller, and every tap is passed back through a callback rather than
 * handled here. A second composable draws an empty card with the same container colour and the
 * rasaShimmer modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.components.loan.renderLoanComponent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackSelectionUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun FamilyPackSelectionItem(
    modifier: Modifier,
    data: FamilyPackSelectionUiModel,
    selected: Boolean,
    onClick: () -> Unit,
    showLoan: Boolean,
    loanRatio: Float,
    loanDetails: LoanDetails?,
    onLoanAction: (LoanDetails) -> Unit,
    onPayClick: (LoanDetails) -> Unit
) {
    // pickByTheme chooses one of the two shadow colours and runs again on every recomposition.
    val shadowColor = pickByTheme(Color(0x1AB4B4B4), Color.Blue)
    val shape = RoundedCornerShape(15.dp)

    // The Card gets the whole onClick. Material3 Card lays its content out as a column, so the
    // pack row and the optional loan component stack vertically inside the same card.
    Card(
        onClick = onClick,
        modifier = Modifier.shadow(color = shadowColor, blurRadius = 10.dp).fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors().copy(containerColor = outlineColor())
    ) {
        // The start padding is 16dp and the end padding is 8dp. The selection icon therefore sits
        // further from the edge than the trailing price text.
        Row(
            modifier = Modifier.padding(vertical = 12.dp).padding(start = 16.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Only the drawable changes with the selected flag. The icon has no content
            // description, so screen readers skip it.
            Image(
                painterResource(if (selected) R.drawable.ic_selected_offer else R.drawable.ic_unselected_offer),
                contentDescription = null,
                modifier = Modifier.padding(end = 24.dp)
            )

            // The weight(1f) modifier makes this column take all the width left after the icon.
            // Without it, the title's single-line ellipsis could not take effect.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    data.title,
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The validity entry appears only when validity is non-null. Inside it, a null
                    // count becomes 0 and a null unit falls back to the R.string.days text. For
                    // example, a validity of 30 with no unit shows the formatted 30 followed by
                    // that string.
                    data.validity?.let {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_clock),
                                contentDescription = null,
                                tint = secondaryTextColor()
                            )

                            Text(
                                "${formatNumber(it.validity ?: 0)} ${it.validityUnit ?: stringResource(R.string.days)}",
                                color = secondaryTextColor(),
                                style = MaterialTheme.typography.textSmLight,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier.padding(end = 16.dp)
                            )
                        }
                    }

                    // The member count is shown only when applicablePersons is non-null. The
                    // formatted number is inserted into the n_people string resource.
                    data.applicablePersons?.let {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_family_members),
                                contentDescription = null,
                                tint = secondaryTextColor()
                            )

                            Text(
                                stringResource(R.string.n_people, formatNumber(it)),
                                color = secondaryTextColor(),
                                style = MaterialTheme.typography.textSmLight,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier.padding(end = 16.dp)
                            )

                        }
                    }

                    // The price is always shown. A missing price or totalPrice prints as a
                    // formatted 0 after the taka sign, not as a hidden field.
                    Text(
                        "৳ ${formatNumber(data.price?.totalPrice ?: 0f)}",
                        color = primaryTextColor(),
                        style = MaterialTheme.typography.textSmBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        
        // The loan component needs both showLoan and non-null loanDetails. The null check
        // smart-casts loanDetails, so both lambdas can pass it on without a further check.
        // addWithPackPrice goes to onLoanAction, and minusFromPackPrice goes to onPayClick.
        if (showLoan && loanDetails != null) {
            renderLoanComponent(
                loanDetails = loanDetails,
                value = loanRatio,
                addWithPackPrice = { onLoanAction(loanDetails) },
                minusFromPackPrice = { onPayClick(loanDetails) }
            )
        }
    }
}

/**
 * This card has no content, no click handler and no shape, so it uses the Card default shape
 * rather than the 15dp rounding above. Only its container colour matches the real item.
 */
@Composable
fun FamilyPackSelectionItemPreview() {
    Card(
        modifier = Modifier
            .rasaShimmer()
            .fillMaxWidth(),
        colors = CardDefaults.cardColors().copy(containerColor = outlineColor())
    ) {

    }
}
