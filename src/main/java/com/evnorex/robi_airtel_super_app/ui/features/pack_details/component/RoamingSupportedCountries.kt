/*
 * Renders a roaming section: a header row with a title and a view-all button, above a lazily laid
 * out list of countries, each shown as a round flag with its name beneath.
 * RoamingSupportedCountries stacks ViewAllHeader over CountryListSection with 16dp between them
 * and passes the click callback straight through to the button. CountryListSection emits one
 * CountryItem per list element, in list order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.transform.CircleCropTransformation

import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.ViewMoreButton
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.SupportedCountry
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ViewAllHeader(onViewAllClick: () -> Unit, modifier: Modifier = Modifier) {
    // SpaceBetween pins the title to the start and the button to the end of the full-width row,
    // and CenterVertically lines them up when their heights differ.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.we_service_these_countries),
            style = MaterialTheme.titleTextStyle()
        )
        ViewMoreButton(
            text = stringResource(R.string.view_all),
            onClick = onViewAllClick
        )
    }
}
@Composable
fun RoamingSupportedCountries(
    supportedCountries: ImmutableList<SupportedCountry>,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied here with fillMaxWidth added on top, so width is forced
    // full whatever the caller passes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ViewAllHeader(
            onViewAllClick = onViewAllClick
        )
        CountryListSection(supportedCountries)

    }
}

@Composable
fun CountryListSection(list : ImmutableList<SupportedCountry>, modifier: Modifier = Modifier){
    // Only visible rows are composed; rows are 24dp apart with 16dp side padding, and an empty
    // list leaves just the header showing.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ){
        items(list){country->
            CountryItem(country = country)
        }
    }
}

@Composable
fun CountryItem(country : SupportedCountry, modifier: Modifier = Modifier){
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val imageField = country.flag
        // FillBounds stretches the flag to the 44dp square before CircleCropTransformation cuts it
        // to a circle; no placeholder, error or fallback image is passed, and crossfade and
        // shimmer are off.
        ToComposable(
            imageField,
            modifier = Modifier.size(44.dp),
            placeholder = null,
            error = null,
            contentScale = ContentScale.FillBounds,
            crossFade = false,
            transformation = CircleCropTransformation(),
            fallback = null,
            packImageType = null,
            animateShimmer = false,
            blurHash = null
        )

        // maxLines = 1 keeps every entry one line tall, so a long name is clipped instead of
        // wrapping.
        Text(
            text = country.name, style = MaterialTheme.secondaryTextStyle(),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
