/*
 * Builds the roaming "showing for" card, which lists the selected countries, links to bill
 * information, opens a quota pop-up and offers a currency dropdown. The first overload is
 * stateful: it collects the selected countries and the available currencies from the roaming view
 * model, keeps the chosen currency in saveable state, and binds a quota fetch on first
 * composition. It passes plain values and callbacks to the second, stateless overload, which only
 * lays out the card and reports user actions back. Country removals go to the roaming view model,
 * currency picks go to the caller, and the pop-up is driven by local state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.components.DropdownBox
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingBillGraph
import com.evnorex.robi_airtel_super_app.ui.features.roaming.component.CountryItemUI
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.QuotaPopUp
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSmRegular
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Stateful entry point: it owns the view models, navigation and pop-up state, and it renders
 * nothing for the card until the selected-countries flow has emitted.
 */
@Composable
fun ShowingForCountryCard(
    modifier: Modifier,
    currency: Currency? = null,
    onCurrencySelected: (Currency) -> Unit
) {
    val roamingViewModel = rememberRoamingViewModel()
    val roamingQuotaViewModel = hiltViewModel<RoamingQuotaViewModel>()
    // The consumer is created per composition, and its action is bound inside a LaunchedEffect
    // keyed on Unit, so the quota request is bound once while this composable stays in
    // composition.
    val roamingQuotaConsumer: AutoUserActionConsumer<Unit> = autoUserActionConsumer<Unit>()
    LaunchedEffect(Unit) {
        roamingQuotaConsumer.bindAction { roamingQuotaViewModel.getRoamingQuota() }
    }
    val uiState = roamingQuotaViewModel.uiState.collectAsStateWithLifecycle()
    // The initial value is null rather than an empty list, so the card stays hidden while the flow
    // is still loading and does not flash an empty state.
    val countries by roamingViewModel.selectedCountries.collectAsState(null)
    // Keyed on the currency parameter, so a new value from the caller resets the choice; when the
    // caller passes null the dropdown starts on USD.
    val selectedCurrency = rememberSaveable(currency) { mutableStateOf(currency ?: Currency.USD) }
    val showQuotaPopUp = remember { mutableStateOf(false) }
    
    val navController = rootNavHostController()
    val availableCurrencies by roamingViewModel.countryPickerSource.collectAsState(initial = emptyList())
    // Re-runs whenever the currency list changes. With exactly one option, for example [BDT], the
    // choice is forced to BDT and reported to the caller, so the caller never keeps a currency
    // that cannot be picked.
    LaunchedEffect(availableCurrencies) {
        if (availableCurrencies.size == 1) {
            selectedCurrency.value = availableCurrencies.firstOrNull() ?: Currency.USD
            onCurrencySelected(selectedCurrency.value)
        }
    }
    // The card is drawn only once countries is non-null, so the fallback to an empty list inside
    // is never reached in this branch.
    countries?.let {
        ShowingForCountryCard(
            modifier = modifier,
            countries = countries ?: emptyList(),
            currency = selectedCurrency.value,
            currencies = availableCurrencies,
            onCountrySelected = { item -> roamingViewModel.updateCountry(item) },
            onCurrencySelected = { currency ->
                onCurrencySelected(currency)
                selectedCurrency.value = currency
            },
            isEnabled = !uiState.value.isFetchingQuote,
            onInfoClick = { navController.navigate(RoamingBillGraph) },
            onActionClick = { showQuotaPopUp.value = true }
        )
    }
 
    // Sits outside the countries check, so the pop-up can open or close independently of whether
    // the country list has loaded.
    QuotaPopUp(
        visible = showQuotaPopUp.value,
        dismiss = { showQuotaPopUp.value = false }
    )
}

/**
 * Stateless layout: it holds no state of its own and turns every click into one of the supplied
 * callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShowingForCountryCard(
    modifier: Modifier,
    countries: List<RoamingCountryResponse.ItemResponse>,
    currency: Currency,
    currencies: List<Currency>,
    onCountrySelected: (RoamingCountryResponse.ItemResponse) -> Unit,
    onCurrencySelected: (Currency) -> Unit,
    isEnabled: Boolean,
    onInfoClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // The container colour is chosen per theme, and zero elevation keeps the card flat against its
    // background.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(size = 12.dp),
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(
                dark = outlineColor(),
                light = iconColor()
            )
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Header
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.showing_for),
                    color = hintColor(),
                    style = MaterialTheme.typography.textSmRegular
                )
                // The click is debounced so that repeated taps do not push the bill route several
                // times.
                IconText(
                    modifier = Modifier.wrapContentSize().debouncedClickable { onInfoClick() },
                    text = stringResource(R.string.know_more),
                    textColor = disabledColor(),
                    iconRes = R.drawable.ic_info_outline,
                    textStyle = MaterialTheme.typography.textSmLight,
                    iconTint = disabledColor(),
                    iconSize = 20.dp,
                    position = ImagePosition.PREFIX,
                    iconSpacing = 6.dp
                )
            }
            // Countries
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each country item's delete action is routed through onCountrySelected, so in the
                // stateful overload removing a chip calls the view model's updateCountry.
                countries.forEach {
                    CountryItemUI(
                        countryInfoUIModel = it,
                        deleteCountry = { country -> onCountrySelected(country) }
                    )
                }
            }
            // Action
            HorizontalDivider(thickness = 1.dp, color = dividerColor())
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.debouncedClickable {
                        onActionClick()
                    },
                    text = stringResource(R.string.check_roaming_quota_amp_send),
                    color = disabledColor(),
                    style = MaterialTheme.typography.textSmLight
                )
                // The weighted spacer takes all the remaining width, which pushes the currency
                // label to the row's end opposite the quota action.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.currency),
                    color = hintColor(),
                    style = MaterialTheme.typography.textSmLight
                )
            }
            // Currency
            Spacer(Modifier.size(10.dp))
            // The option labels are mapped from currencies in the same order, so the selected
            // index points straight back into the list. For example, with [USD, BDT], picking
            // index 1 reports BDT. The dropdown is disabled while the quota is being fetched.
            DropdownBox(
                modifier = Modifier,
                hint = stringResource(R.string.currency),
                options = currencies.map { it.currencyName() },
                selectedValue = currency.currencyName(),
                onItemSelected = { _, index -> currencies[index].let { cur -> onCurrencySelected(cur) } },
                width = Dp.Unspecified,
                height = 80.dp,
                enabled = isEnabled
            )
        }
    }
}
 
/**
 * Declared composable because stringResource must be read during composition, so the labels follow
 * the current locale.
 */
@Composable
fun Currency.currencyName() = when (this) {
    Currency.USD -> stringResource(R.string.currency_usd)
    Currency.BDT -> stringResource(R.string.currency_bdt)
    Currency.ALL -> stringResource(R.string.currency_bdt)
}
