package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.ItemResponse

/**
 * Animated wrapper around [AnimatedCountriesSection] — visible iff
 * [isCollapsed] is false.
 */
internal fun CountriesVisibilityItem(
    isCollapsed: State<Boolean>,
    selectedOptionState: MutableState<KeyAndIdx>,
    pagerState: PagerState,
    uiData: CountryPickerUIData,
    onCountrySelected: (ItemResponse) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    AnimatedVisibility(
        visible = !isCollapsed.value,
        content = AnimatedCountriesSection(
            selectedOptionState,
            pagerState,
            uiData,
            onCountrySelected,
        ),
    )
}
