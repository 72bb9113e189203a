package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

// Header item shown above the search suggestion grid
internal val searchSuggestionSectionHeader: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search_suggestion_section_title),
        modifier = Modifier.padding(bottom = 16.dp),
        style = MaterialTheme.typography.titleMedium
    )
}
