package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * Titled section that houses the alphabet spinner + horizontal pager of
 * country chips.
 */
internal fun AnimatedCountriesSection(
    selectedOptionState: MutableState<KeyAndIdx>,
    pagerState: PagerState,
    uiData: CountryPickerUIData,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    TitledSection(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = 176.dp),
        title = stringResource(R.string.all),
        content = PagerSection(selectedOptionState, pagerState, uiData, onCountrySelected),
    )
}
