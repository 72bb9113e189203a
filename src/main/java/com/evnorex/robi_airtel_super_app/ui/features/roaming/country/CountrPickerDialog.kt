/*
 * Shows a full-screen roaming country picker and reports either a single tapped country or a
 * confirmed multi-selection. The public composable gets the roaming view model and collects two
 * lists from it: the active roaming status countries, and a supported list built from the optional
 * `countries` filter. It starts the roaming data load through a consumer that drives a progress
 * overlay, then hands everything to the private content composable. That composable splits
 * countries into popular and other groups and keeps its own selection list. It searches off the
 * main thread and draws a sticky search bar, the selection strip, the country rows and, in
 * multi-select mode, a confirm button. `itemListSection` builds each titled group of rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.VoiceSearchBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.CountryUiModelsFlow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.CountryItem
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.SectionTitle
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.SelectedCountry
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.theme.RobinexTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Lazy delegate whose initializer yields an empty `CountryUiModel` list, computed on first access.
 */
val countryLazy = lazy { emptyList<CountryUiModel>() }

/**
 * `selectedCountries` holds `enum` values to preselect, which only takes effect when `multiSelect`
 * is true. `onClick` receives a single tap, `onProceed` receives the confirmed selection, and
 * `onBackPress` also serves as the dialog's dismiss request.
 */
@Composable
fun CountryPickerDialog(
    multiSelect: Boolean = false,
    selectedCountries: List<String> = emptyList(),
    countries: List<String>? = null,
    onClick: (CountryUiModel) -> Unit,
    onProceed: (List<CountryUiModel>) -> Unit,
    onBackPress: () -> Unit,
) {

    val viewModel: RoamingViewModel = rememberRoamingViewModel()

    // Starts as an empty list. The flow's type allows null, which is why the call below falls back
    // to an empty list.
    val countryList by viewModel.activeRoamingStatus.collectAsStateWithLifecycle(emptyList())

    val supportedCountries =
        remember(countries) {
            // Keyed on `countries`, so the flow is rebuilt only when the filter list changes. Each
            // emission keeps its non-null items, and a null emission or null item list becomes an
            // empty list.
            CountryUiModelsFlow(viewModel.buildCountryListFromEnum(countries).map { it?.items?.filterNotNull().orEmpty() }, viewModel)
        }.collectAsStateWithLifecycle(emptyList())

    // Set by the data consumer's `onLoading` callback and read by `CenterProgressContainer` to
    // show or hide the loading overlay.
    var showProgress by remember { mutableStateOf(false) }


    // This scope lives until the view model is cleared, not until this composable leaves
    // composition.
    val screenScope = viewModel.viewModelScope

    val dataConsumer = autoUserActionConsumer(
        scope = screenScope,
        onLoading = { showProgress = it }
    )

    // Keyed on `Unit`, so the load is bound once each time the dialog enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {

        dataConsumer.bindAction { viewModel.loadRoamingData() }
    }

    // Turning off the platform default width lets the content's `fillMaxSize` cover the whole
    // window.
    Dialog(onDismissRequest = onBackPress, DialogProperties(usePlatformDefaultWidth = false)) {
        CenterProgressContainer(
            modifier = Modifier.fillMaxSize(),
            isLoading = showProgress,
        ) {
            // `showSupportedCountries` is true only for a non-null, non-empty filter, while the
            // content separately checks whether the supported list itself is empty.
            CountryPickerDialogContent(
                modifier = Modifier.fillMaxSize(),
                countryList = countryList ?: emptyList(),
                multiSelect = multiSelect,
                initiallySelected = selectedCountries,
                onClick = { onClick(it) },
                onProceed = onProceed,
                onBackPress = onBackPress,
                supportedCountries = supportedCountries.value,
                // A non-empty country filter shows the supported countries directly
                showSupportedCountries = !countries.isNullOrEmpty(),
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CountryPickerDialogContent(
    modifier: Modifier,
    countryList: List<CountryUiModel>,
    multiSelect: Boolean,
    initiallySelected: List<String>,
    onClick: (CountryUiModel) -> Unit,
    onProceed: (List<CountryUiModel>) -> Unit,
    onBackPress: () -> Unit,
    supportedCountries: List<CountryUiModel>,
    showSupportedCountries: Boolean
) {
    // Popular and other groups are filled only when the supported list is empty at the time
    // `countryList` changes.
    var popularCountry by remember { mutableStateOf<List<CountryUiModel>>(emptyList()) }
    var otherCountry by remember { mutableStateOf<List<CountryUiModel>>(emptyList()) }
    var searchText by remember { mutableStateOf(TextFieldValue()) }
    // Result of the background search effect, shown only while the search field has text.
    var searchedCountries by remember { mutableStateOf<List<CountryUiModel>>(emptyList()) }

    // The selection lives only in this composable and leaves it only through the confirm button's
    // `onProceed`.
    val selectedCountries = remember { mutableStateListOf<CountryUiModel>() }

    // Keyed on `countryList` alone, so a later change to `supportedCountries` does not rerun it.
    // The `none` check stops re-emissions from adding duplicates. For example, with
    // `initiallySelected` = ["X"], two emissions that both contain X leave X selected once.
    LaunchedEffect(countryList) {
        if (supportedCountries.isEmpty()) {
            popularCountry = countryList.filter { it.isPopular }
            otherCountry = countryList.filter { !it.isPopular }
            if (multiSelect) selectedCountries += countryList.filter {
                initiallySelected.contains(
                    it.enum
                ) && selectedCountries.none { s -> s.enum == it.enum }
            }
        }

    }
    // Reruns when the typed text or the source lists change and filters off the main thread. A blank query
    // yields the whole source list. Otherwise the match is a case-sensitive substring test on
    // countryName.
    LaunchedEffect(searchText.text, countryList, supportedCountries) {
        // The supported list takes priority whenever it is non-empty. For example, the query "Ind"
        // keeps "India", but "ind" does not.
        searchedCountries = withContext(Dispatchers.Default) {
            val data = if (supportedCountries.isEmpty()) countryList else supportedCountries

            if (searchText.text.isBlank()) data
            else data.filter { it.countryName.contains(searchText.text) }
        }
    }

    // Removing system-bar insets from the content padding leaves the inner padding to the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(com.evnorex.robi_airtel_super_app.R.string.select_country),
                actions = {},
                onNavigate = onBackPress,
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars),
    ) { inner ->
        Box(modifier = Modifier.padding(inner)) {
            LazyColumn(modifier = Modifier
                .fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp)) {
                // Needs the `ExperimentalFoundationApi` opt-in. It keeps the search bar pinned
                // above the rows while the list scrolls.
                stickyHeader {

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(primaryColor())
                    ) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            VoiceSearchBar(
                                value = searchText,
                                onValueChange = { searchText = it },
                                hint = stringResource(id = com.evnorex.robi_airtel_super_app.R.string.search_hint),
                                border = BorderStroke(
                                    0.3.dp, pickByTheme(dividerColor(), outlineColor())
                                ),
                                showMicButton = false,
                            )

                            // Adds space under the search bar only in multi-select mode.
                            if (multiSelect) {
                                Spacer(modifier = Modifier.height(8.dp))

                            }
                        }
                    }
                }


                // The title's placeholder is the current selection count passed through
                // `localizeComposable`, so it updates as countries are added or removed.
                item {
                    SectionTitle(title = stringResource(
                        com.evnorex.robi_airtel_super_app.R.string.your_selected_s_country_s_will_be_shown_at_the_top,
                        localizeComposable(selectedCountries.size.toString())
                    ))
                }
                item {
                    LazyRow {
                        // Removing from the snapshot list recomposes both this strip and the
                        // `checked` state of matching rows below.
                        items(selectedCountries) { item ->
                            SelectedCountry(
                                modifier = Modifier.padding(end = 8.dp),
                                item = item,
                                onDeselect = {
                                    selectedCountries.remove(item)
                                },
                            )
                        }
                    }
                }
                // This branch tests for empty text while the search effect tests for blank text.
                // Whitespace-only input therefore lands in the search branch and shows the whole
                // unfiltered source list.
                if (searchText.text.isEmpty()) {
                    if (showSupportedCountries) {
                        // Supported rows are never shown as checked. A tap here always goes
                        // straight to `onClick`, even in multi-select mode, so these rows never
                        // enter the local selection.
                        itemsIndexed(supportedCountries) { index, c ->
                            CountryItem(
                                modifier = Modifier.padding(
                                    bottom = if (index == supportedCountries.lastIndex) 0.dp else 8.dp
                                ),
                                item = c,
                                onClick = { onClick(c) },
                                checked = false,
                                selected = multiSelect
                            )
                        }
                    } else {
                        // Popular and other groups use the same title resource. In multi-select
                        // mode a tap adds to the selection; otherwise it is forwarded to
                        // `onClick`.
                        itemListSection(
                            titleResId = com.evnorex.robi_airtel_super_app.R.string.select_country,
                            multiSelect = multiSelect,
                            selectedItems = selectedCountries,
                            items = popularCountry,
                            onDeselect = { selectedCountries.remove(it) },
                            onClick = { if (multiSelect) selectedCountries.add(it) else onClick(it) })

                        itemListSection(
                            titleResId = com.evnorex.robi_airtel_super_app.R.string.select_country,
                            multiSelect = multiSelect,
                            selectedItems = selectedCountries,
                            items = otherCountry,
                            onDeselect = { selectedCountries.remove(it) },
                            onClick = { if (multiSelect) selectedCountries.add(it) else onClick(it) })
                    }

                } else {

                    // Passing `multiSelect = false` means search rows get `selected = false`. Taps
                    // still follow the outer `multiSelect` through the click lambda, and `checked`
                    // still reflects the current selection.
                    itemListSection(
                        titleResId = com.evnorex.robi_airtel_super_app.R.string.select_country,
                        multiSelect = false,
                        selectedItems = selectedCountries,
                        items = searchedCountries,
                        onDeselect = { selectedCountries.remove(it) },
                        onClick = { if (multiSelect) selectedCountries.add(it) else onClick(it) })

                }

            }
            // The confirm bar is aligned to the bottom of the `Box` and drawn over the list, with
            // rounded top corners and a light shadow.
            if (multiSelect) {
                Box(
                    modifier = Modifier
                        .shadow(
                            1.dp,
                            RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                            spotColor = backgroundColor()
                        )
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                        .background(backgroundColor())
                        .align(Alignment.BottomCenter)
                        .padding(24.dp)
                ) {
                    // A null click handler is passed while nothing is selected. `onProceed`
                    // receives the snapshot list itself, not a copy.
                    PrimaryCta(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        onClick = if (selectedCountries.isEmpty()) null else {
                            { onProceed(selectedCountries) }
                        },
                        text = stringResource(com.evnorex.robi_airtel_super_app.R.string.confirm)
                    )
                }
            }
        }
    }
}

/**
 * Emits one title item followed by one row per country, with no bottom gap after the last row.
 * Tapping a row that `selectedItems` already contains calls `onDeselect`; tapping any other row
 * calls `onClick`. The caller decides what each of these does.
 */
fun LazyListScope.itemListSection(
    @StringRes titleResId: Int,
    items: List<CountryUiModel>,
    selectedItems: List<CountryUiModel>,
    multiSelect: Boolean,
    onDeselect: (CountryUiModel) -> Unit,
    onClick: (CountryUiModel) -> Unit

) {
    item { SectionTitle(title = stringResource(titleResId)) }
    itemsIndexed(items) { index, c ->
        val isSelected = selectedItems.any { sc -> sc == c }
        val padding =
            Modifier.padding(bottom = if (index == items.lastIndex) 0.dp else 8.dp)

        CountryItem(
            modifier = padding,
            item = c,
            onClick = { if (isSelected) onDeselect(c) else onClick(c) },
            checked = isSelected,
            selected = multiSelect
        )

    }
}


/**
 * Preview in multi-select mode with no data. It shows the search bar, a selection count of zero,
 * two empty titled groups and the confirm button with no click handler.
 */
@Preview
@Composable
private fun CountryPickerDialogPrev() {
    RobinexTheme {
        CountryPickerDialogContent(
            modifier = Modifier.fillMaxSize(),
            countryList = emptyList(),
            multiSelect = true,
            initiallySelected = emptyList(),
            onClick = {},
            onProceed = {},
            onBackPress = {},
            supportedCountries = emptyList(),
            showSupportedCountries = false
        )
    }
}
