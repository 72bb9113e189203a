/*
 * Renders a roaming offer panel listing the countries an offer covers, with an edit action and one
 * tappable row per country. RoamingOfferCountrySection draws a bordered gradient box with a header
 * row wired to onEditClick, then a lazy list that builds a CountrySection for each item. Tapping a
 * row calls navigateReplacing on the root navigation controller with the country details route,
 * keyed by that item's enum. Colours switch between light and dark theme through pickByTheme and
 * isDarkTheme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateReplacing
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Draws one country row with an optional flag, the name and a trailing arrow; click handling comes
 * from the caller through modifier, which is applied to the Card.
 */
@Composable
fun CountrySection(
    modifier: Modifier,
    response: RoamingCountryResponse.ItemResponse
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(colorResource(R.color.white), outlineColor())
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = null
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 8.dp)
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The flag appears only when flag is non-null, and roundedFlag is then preferred if
            // present, so an item with only roundedFlag set shows no flag at all.
            response.flag?.let {
                RoamingOfferFlags(images = response.roundedFlag ?: it)
            }

            // A null name renders as empty text, so the row still lays out with its flag and
            // arrow.
            Text(
                text = response.name ?: "",
                style = MaterialTheme.headlineTextStyle()
            )

            // The arrow is decorative; a null contentDescription keeps accessibility services from
            // announcing it.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }
}

@Composable
fun RoamingOfferCountrySection(
    countries: List<RoamingCountryResponse.ItemResponse>,
    onEditClick: () -> Unit
) {
    // In light theme a pale hairline outlines the panel; in dark theme the border is still drawn
    // but invisible.
    val outerBorderColor = if (isDarkTheme()) {
        Color.Transparent
    } else {
        Color(0xFFEEF2F6)
    }

    val gradientStartColor = pickByTheme(colorResource(R.color.white), outlineColor())
    // In light theme the gradient runs from white to pale blue, while in dark theme both ends are
    // outlineColor, so the background is a flat fill.
    val gradientEndColor = pickByTheme(Color(0xFFF6FAFF), outlineColor())
    val gradientBrush = Brush.linearGradient(
        colors = listOf(gradientStartColor, gradientEndColor)
    )


    // Modifier order matters: the border is drawn first, and the 0.5dp padding insets the gradient
    // so it sits inside the border line. The fixed 114dp height bounds the list below, so extra
    // countries scroll inside the panel instead of growing it.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = outerBorderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(0.5.dp)
            .background(
                brush = gradientBrush,
                shape = RoundedCornerShape(12.dp)
            )
            .height(114.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 12dp top and 20dp bottom padding leave 82dp of the 114dp for the header, spacer and
        // list.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 12.dp, bottom = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.roaming_available_in),
                    style = MaterialTheme.captionTextStyle()
                )

                // Only the edit icon and its label form the click target, and debouncedClickable
                // guards it against repeated taps.
                Row(
                    modifier = Modifier.debouncedClickable(onClick = onEditClick),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_edit),
                        contentDescription = null
                    )

                    Text(
                        text = stringResource(R.string.roaming_edit_countries),
                        style = MaterialTheme.typography.textSmLight
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The controller is looked up once here and captured by every row's click lambda
            // below.
            val controller = rootNavHostController()

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each row navigates with its own item's enum value; an empty list shows only the
                // header and spacer.
                items(countries) { response ->
                    CountrySection(
                        modifier = Modifier.debouncedClickable(
                            onClick = {
                                controller.navigateReplacing(RoamingRoute.RoamingCountryDetailsRoute(response.enum))
                            }
                        ),
                        response = response
                    )
                }
            }
        }
    }
}
