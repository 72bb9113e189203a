/*
 * Builds the alphabet spinner and the chip pager as one column body, with the spinner as the only
 * way to change pages because user swiping is disabled. The spinner writes the selected key and
 * index into the shared selectedOptionState. Each pager page renders its chips through
 * CountryChipsPage, and the effect below moves the pager to match the selection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * Alphabet spinner + horizontal pager of country chip rows. Reads
 * [selectedOptionState] to drive the page the pager lands on.
 */
internal fun PagerSection(
    selectedOptionState: MutableState<KeyAndIdx>,
    pagerState: PagerState,
    uiData: CountryPickerUIData,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    AtoZSpinner(
        modifier = Modifier.fillMaxWidth(),
        selectedOption = selectedOptionState,
    )
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = false,
        pageContent = CountryChipsPage(uiData, onCountrySelected),
    )

    val key = selectedOptionState.value
    LaunchedEffect(key1 = key) {
        // The effect restarts only when the selected value changes, which cancels any scroll still
        // in progress. It then animates to that value's index, so picking an option with index 3
        // lands on page 3.
        ScrollToSelectedEffect(
            pagerState = pagerState,
            selectedOptionState = selectedOptionState,
        )
    }
}
