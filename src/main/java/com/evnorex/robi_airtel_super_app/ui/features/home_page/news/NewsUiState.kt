/*
 * Models the states of the news section, each carrying an optional list of news items that a
 * screen can read through data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news

import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemListUiData
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiState

sealed class NewsUiState(
    val data: NewsItemListUiData?
) : UiState{
    data object Empty : NewsUiState(null)
    data object Loading : NewsUiState(null)
    class Success(data: NewsItemListUiData) : NewsUiState(data)
    /**
     * Fail may carry earlier data or null; refresh in NewsViewModel passes null.
     */
    class Fail(data: NewsItemListUiData?) : NewsUiState(data)
}
