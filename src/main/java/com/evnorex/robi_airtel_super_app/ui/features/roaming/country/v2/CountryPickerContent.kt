/*
 * Renders the roaming country picker: a greeting and selection-limit header, a search field, a
 * scrolling list of country chips, and a bottom button that calls onClose. Picked countries arrive
 * through selectedCountry and are listed first; tapping one calls onCountryRemoved, while chips in
 * every other group call onCountrySelected, so the caller owns and updates the selection list. A
 * non-blank query swaps the popular and A–Z groups for the matches from filterCountries, and
 * clearing it brings them back. The greeting, search and lists read data, while the limit text
 * reads countryPickerData.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.Dimens
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountrySearchTextField
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

/**
 * The limit from countryPickerData.maxSelectionCount is only shown as text here; nothing in this
 * function checks the size of selectedCountry against it.
 */
@Composable
fun CountryPickerContent(
    data: CountryPickerUIData,
    onCountrySelected: (CountryUiModel) -> Unit,
    selectedCountry: State<List<CountryUiModel>>,
    onCountryRemoved: (CountryUiModel) -> Unit,
    countryPickerData: CountryPickerUIData,
    onClose: () -> Unit,
    title: String,
    modifier: Modifier = Modifier
) {
    val uiData = data
    // Index into alphabets of the letter whose countries are listed; starts at "A".
    val selectedLetterIndex = remember { mutableStateOf(0) }

    Column(
        modifier
            .padding(top = Dimens.defaultPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height left after the unweighted
        // BottomSheetLikeContainer is measured, which keeps the button at the foot of the screen.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .weight(1f)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null userName is formatted as an empty string, so the greeting still renders.
                Text(
                    text = stringResource(
                        id = R.string.roaming_lets_roam,
                        uiData.userName ?: ""
                    ),
                    color = onPrimaryColor(),
                    style = MaterialTheme.typography.displaySm
                )
                Text(
                    text = stringResource(
                        id = R.string.roaming_maximum_country_selected,
                        countryPickerData.maxSelectionCount
                    ),
                    color = textColor(),
                    style = MaterialTheme.typography.textSmBold
                )
            }

            // Both values live in remember, so the query and its matches survive recomposition but
            // reset if this composable leaves composition.
            var searchText by remember { mutableStateOf(TextFieldValue("")) }
            var searchResult by remember { mutableStateOf<List<CountryUiModel>?>(null) }

            // Re-filter the countries whenever the query changes
            LaunchedEffect(searchText) {
                // A blank query sets null, which isSearching reads as not searching; otherwise the
                // trimmed text is used, so "  ind " searches for "ind". Because the effect is
                // keyed on the whole TextFieldValue, moving the cursor or selection also reruns
                // it.
                searchResult = if (searchText.text.isBlank()) null else uiData.filterCountries(searchText.text.trim())
            }

            CountrySearchTextField(
                Modifier.fillMaxWidth(),
                searchText,
                stringResource(R.string.hint_search_country)
            ) { searchText = it }

            // derivedStateOf makes readers recompose only when the result flips between null and
            // non-null, not for each new match list.
            val isSearching by remember { derivedStateOf { searchResult != null } }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // The picked countries come first, each chip removing its country.
                if (selectedCountry.value.isNotEmpty()) {
                    item {
                        CountryChipFlowRow(Modifier.fillMaxWidth(), selectedCountry.value, showFlags = true, onCountrySelected = onCountryRemoved)
                    }
                }
                // Copying the delegated var into a local val lets the compiler smart-cast it to
                // non-null in the branch below.
                val results = searchResult
                if (isSearching && results != null) {
                    // While searching only the matches are listed.
                    item {
                        // An empty match list is not null, so a query with no matches still lands
                        // here and shows an empty row instead of the popular and A–Z groups.
                        CountryChipFlowRow(Modifier.fillMaxWidth(), results, showFlags = true, onCountrySelected = onCountrySelected)
                    }
                } else {
                    // The popular section, title included, is left out entirely when that list is
                    // empty.
                    if (uiData.popularCountries.value.isNotEmpty()) {
                        item {
                            CountryPickerSection(Modifier.fillMaxWidth(), stringResource(R.string.popular_countries)) {
                                CountryChipFlowRow(Modifier.fillMaxWidth(), uiData.popularCountries.value, showFlags = true, onCountrySelected = onCountrySelected)
                            }
                        }
                    }
                    // Every other country, one initial letter at a time, picked on the A-Z spinner.
                    item {
                        AtoZSpinner(Modifier.fillMaxWidth(), selectedLetterIndex)
                    }
                    item {
                        // getOrNull keeps an index past the end of alphabets from throwing, and a
                        // letter with no entry in otherCountries gives an empty chip row.
                        val letter = alphabets.getOrNull(selectedLetterIndex.value).orEmpty()
                        CountryChipFlowRow(
                            Modifier.fillMaxWidth(),
                            uiData.otherCountries[letter].orEmpty(),
                            showFlags = false,
                            onCountrySelected = onCountrySelected
                        )
                    }
                }
            }
        }

        BottomSheetLikeContainer(Modifier.fillMaxWidth()) {
            // The button is enabled only while at least one country is picked.
            Button(
                onClick = onClose,
                enabled = selectedCountry.value.isNotEmpty(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = title)
            }
        }
    }
}

/** The countries whose name contains [query], ignoring case, in list order. */
private fun CountryPickerUIData.filterCountries(query: String): List<CountryUiModel> =
    otherCountries.values.flatten().filter { it.countryName.contains(query, ignoreCase = true) }
