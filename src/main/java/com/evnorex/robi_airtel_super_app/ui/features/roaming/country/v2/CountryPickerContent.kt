package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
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
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountrySearchTextField
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold

@Composable
fun CountryPickerBody(
    uiData: CountryPickerUIData,
    onCountrySelected: (CountryPickerUIData) -> Unit,
    visibleState: State<Boolean>,
    onDismiss: (Boolean) -> Unit,
    selectedCountryData: CountryPickerUIData,
    onClose: () -> Unit,
    title: String,
    modifier: Modifier
) {
    // Kept at this level and passed down with a setter, so the key and index chosen inside
    // countryPickerItems survive recomposition; they start at '*' and 0.
    var countrySearchKeyAndIndex by remember { mutableStateOf(KeyAndIdx('*', 0)) }

    // The pager always has exactly 3 pages, and its current page is remembered across
    // recompositions.
    val pagerState = rememberPagerState(pageCount = { 3 })

    Column(
        modifier
            .padding(top = Dimens.defaultPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets this section take the leftover height, which keeps the button container
        // pinned to the bottom.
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
                        selectedCountryData.maxSelectionCount
                    ),
                    color = textColor(),
                    style = MaterialTheme.typography.textSmBold
                )
            }

            var searchText by remember { mutableStateOf(TextFieldValue("")) }
            var searchResult by remember { mutableStateOf<CountryPickerUIData?>(null) }

            // Re-filter the countries whenever the query changes
            LaunchedEffect(searchText) {
                // A blank or whitespace-only query gives null, which means not searching, so the
                // full list shows. This re-runs on any TextFieldValue change, including a cursor
                // move.
                searchResult = if (searchText.text.isBlank()) null else uiData.filterCountries(searchText.text)
            }

            CountrySearchTextField(
                Modifier.fillMaxWidth(),
                searchText,
                stringResource(R.string.hint_search_country)
            ) { searchText = it }

            // This reads the searchResult state, so it updates without a remember key. It is true
            // only while a non-blank query has produced a result.
            val isSearching by remember { derivedStateOf { searchResult != null } }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // this@Column is the outer padded Column, not the inner title Column, which has
                // already closed.
                countryPickerItems(
                    selectedCountryData = selectedCountryData,
                    isSearching = isSearching,
                    columnScope = this@Column,
                    onCountrySelected = onCountrySelected,
                    searchResult = searchResult,
                    visibleState = visibleState,
                    onDismiss = onDismiss,
                    keyAndIndex = countrySearchKeyAndIndex,
                    onKeyAndIndexChange = { countrySearchKeyAndIndex = it },
                    pagerState = pagerState
                )
            }
        }

        BottomSheetLikeContainer(Modifier.fillMaxWidth()) {
            // The button is enabled only while visibleState is true.
            Button(
                onClick = onClose,
                enabled = visibleState.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = title)
            }
        }
    }
}
