/*
 * Renders a roaming card that shows the chosen countries, lets the user remove one or change the
 * set, opens the quota check, and picks a display currency. All state lives in the caller: the
 * composable only reads the country list and the selected currency, and it passes every action out
 * through the callbacks. The card updates only when the caller passes new values. Inside a themed
 * gradient container, one column stacks a header row, a wrapping row of country chips, a divider
 * and the currency row, spaced 12dp apart.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.components.DropdownBox
import com.evnorex.robi_airtel_super_app.ui.components.GradientWithSpringImageContainer
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The order of currencies sets the dropdown's row order, and a null country list is accepted. The
 * card changes no state itself, so onCurrencySelected and onUnselectCountry must update what the
 * caller passes back in.
 */
@Composable
fun CountryAndCurrencySelectionCard(
    modifier: Modifier,
    countries: ArrayList<RoamingCountryResponse.ItemResponse>?,
    currencies: ArrayList<Currency>,
    selectedCurrency: Currency,
    onUnselectCountry: (RoamingCountryResponse.ItemResponse) -> Unit,
    onCurrencySelected: (Currency) -> Unit,
    changeCountry: () -> Unit,
    checkQuota: () -> Unit
) {
    // The light theme draws a white to pale blue gradient. The dark theme uses outlineColor at
    // both ends, giving a flat fill, and passes 0.05f instead of 1f for mainContainerContentColor.
    GradientWithSpringImageContainer(
        modifier = modifier,
        startColor = pickByTheme(Color(0xFFFFFFFF), outlineColor()),
        endColor = pickByTheme(Color(0xFFF6FAFF), outlineColor()),
        mainContainerContentColor = if (isDarkTheme()) 0.05f else 1f,
        roundedCornerShape = false,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the title at the left edge and pushes the change action to the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.title_select_country),
                    style = MaterialTheme.typography.bodyLarge,
                    color = hintColor()
                )

                // Change Country Button
                IconText(
                    modifier = Modifier.wrapContentWidth().debouncedClickable(onClick = { changeCountry() }),
                    text = stringResource(R.string.action_change),
                    textColor = disabledColor(),
                    textStyle = textSmLight(),
                    iconRes = R.drawable.ic_edit,
                    iconTint = disabledColor(),
                    position = ImagePosition.PREFIX)
            }

            // Chips wrap onto new lines when the width runs out, 16dp apart across and 8dp apart
            // down. Every chip gets the same onUnselectCountry, which receives that chip's own
            // country item.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // When countries is null, this row is left empty while the header and currency row
                // still show.
                countries?.forEach { country ->
                    CountryItemUI(
                        country = country,
                        onUnselectCountry = onUnselectCountry
                    )
                }
            }

            HorizontalDivider(thickness = 1.dp, color = dividerColor())
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This text acts as the quota button. It only calls checkQuota and leaves any
                // navigation or loading to the caller.
                Text(
                    text = stringResource(R.string.action_check_quota),
                    modifier = Modifier.debouncedClickable(onClick = {
                        checkQuota()
                    }),
                    style = textSmLight(), color = disabledColor(),
                )

                // The weighted spacer takes all the free width, so the currency label and dropdown
                // sit at the right end of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.title_your_currency),
                    style = textSmLight(),
                    color = hintColor()
                )
                Spacer(Modifier.width(10.dp))
                // associateWith keeps the order of currencies and keeps one key for each distinct
                // currency. ALL shares the USD label, so [BDT, USD, ALL] gives three rows whose
                // labels are the bdt string followed by the usd string twice.
                val currencyMap = currencies.associateWith {
                    when(it){
                        Currency.BDT -> stringResource(R.string.bdt)
                        Currency.USD -> stringResource(R.string.usd)
                        Currency.ALL -> stringResource(R.string.usd)
                    }
                }
                // The shown selection is the bdt label for BDT and the usd label for anything
                // else, including ALL. Example: with keys [BDT, USD, ALL], tapping index 2 reads
                // keys[2] = ALL, so filterKeys keeps only ALL and ALL is passed to
                // onCurrencySelected.
                DropdownBox(
                    lable =  stringResource(R.string.title_your_currency),
                    list = currencyMap.values.toList(),
                    selectedItem = stringResource(if (selectedCurrency == Currency.BDT) R.string.bdt else R.string.usd),
                    onSelected = { index, _ ->
                        onCurrencySelected(currencyMap.filterKeys {
                            // Items are matched by key at the tapped index, not by label. When
                            // USD and ALL share a label, the currency of the tapped row is
                            // reported.
                            it == currencyMap.keys.toList()[index]
                        }.keys.first())
                    },
                    componentWidth = 80f,
                    componentHeight = 40f,
                    spinnerTypeLeft = true
                )
            }
        }
    }
}
