/*
 * Models the trending offers screen states, and only Success carries items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouItem
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

sealed class TrendingOffersUiState(val items:List<JustForYouItem> = emptyList()) : UiState {
    /**
     * Success and Fail are plain classes compared by identity, so StateFlow emits every new
     * instance, while repeated Loading or Empty singletons are conflated.
     */
    class Success(list: List<JustForYouItem>) : TrendingOffersUiState(list)
    class Fail : TrendingOffersUiState()
    data object Loading : TrendingOffersUiState()
    data object Empty : TrendingOffersUiState()
}
