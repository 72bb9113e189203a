/*
 * Builds the country picker's lazy list body as a LazyListScope lambda. A search row always comes
 * first and a bottom spacer always comes last. In multi-select mode with a non-empty selection,
 * chips for the selected countries follow the search row. After them comes one of three bodies:
 * search results when the query has non-blank text, the full country list when showPlaceholder is
 * set, or the recent and suggested sections otherwise. Each section gets a SelectedCountryRemover
 * and a CountrySelectionHandler built over the same selectedCountries, so chip removal and row
 * clicks edit one shared state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel

class CountryListContent (
    val multiSelect: Boolean,
    val selectedCountries: SnapshotStateList<CountryUiModel>,
    val showPlaceholder: Boolean,
    val countryList: List<CountryUiModel>,
    val searchQuery: MutableState<TextFieldValue>,
    val searchResults: MutableState<List<CountryUiModel>>,
    val onCountryClick: (CountryUiModel) -> Unit,
    val recentCountries: MutableState<List<CountryUiModel>>,
    val suggestedCountries: MutableState<List<CountryUiModel>>
    ): Function1<LazyListScope, Unit>
{
    override fun invoke(p1: LazyListScope) {
        p1.item {
            // showPlaceholder is passed as the focus flag, so the value that picks the full-list
            // branch also drives the row's focus state.
            CountryPickerSearchRow(isSearchFocused = showPlaceholder, searchText = (searchQuery))
        }
        // ── Selected countries chips ──────────────────────────────
        if (multiSelect && selectedCountries.isNotEmpty()) {
            p1.item {
                SelectedCountriesHeader(selectedCountries = selectedCountries)
            }
            p1.item {
                SelectedCountriesList(
                    selectedCountries = selectedCountries
                )
            }
        }
        // ── Search results (when searching) ───────────────────────
        val isSearching = searchQuery.value.text.isNotBlank()
        // A query of only spaces, such as "  ", counts as not searching and falls through to the
        // placeholder or recent/suggested branch.
        if (isSearching) {
            p1.itemListSection(
                R.string.search_results,
                searchResults.value,
                selectedCountries,
                multiSelect,
                SelectedCountryRemover(selectedCountries),
                CountrySelectionHandler(multiSelect, selectedCountries, onCountryClick)
            )
        } else
            if (showPlaceholder) {
                // Rows in this branch call onCountryClick directly rather than through
                // CountrySelectionHandler, so clicks here do not toggle selectedCountries.
                p1.itemsIndexed(countryList) { _, country ->
                    CountryListItem(
                        country = country,
                        multiSelect = multiSelect,
                        onCountrySelected = onCountryClick
                    )
                }
            } else {
                // ── Default: Recent + Suggested ───────────────────────
                if (recentCountries.value.isNotEmpty()) {
                    // Each section is added only when its list is non-empty, so an empty list
                    // produces no header.
                    p1.itemListSection(
                        R.string.recently_used,
                        recentCountries.value,
                        selectedCountries,
                        multiSelect,
                        SelectedCountryRemover(selectedCountries),
                        CountrySelectionHandler(
                            multiSelect,
                            selectedCountries,
                            onCountryClick
                        )
                    )
                }
                if (suggestedCountries.value.isNotEmpty()) {
                    p1.itemListSection(
                        R.string.suggested_countries,
                        suggestedCountries.value,
                        selectedCountries,
                        multiSelect,
                        SelectedCountryRemover(selectedCountries),
                        CountrySelectionHandler(
                            multiSelect,
                            selectedCountries,
                            onCountryClick
                        )
                    )
                }
            }
        // A 100 dp spacer plus the navigation bar inset keeps the last row clear of the system
        // bar.
        p1.item(
            content = ComposableSingletonsCountrPickerDialogKt.`lambda-2`
        )
    }

}
