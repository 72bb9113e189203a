/*
 * Builds the "buying for" card that shows a circular profile image and a name-and-number label
 * inside a titled container, with a shimmering skeleton of the same layout.
 * BuyingForCardWithProfile collects the profile flow from a Hilt-provided ProfileViewModel. It
 * fills BuyingForCard from the profile's display fields, and until a profile value arrives it
 * draws the skeleton instead. Callers can also use BuyingForCard directly with their own strings.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * Stateless card: every value it shows comes from its parameters, so it can be reused for any
 * number, not only the signed-in profile.
 */
@Composable
fun BuyingForCard(
    modifier: Modifier,
    title: String,
    imageUrl: String,
    name: String,
    phoneNumber: String
) {
    TitledContainer(modifier, 16.dp, title = {
        Text(text = title, color = hintColor(), style = MaterialTheme.captionTextStyle())
    }) {
        // The shadow color comes from pickByTheme and is transparent in the light theme, so a
        // visible shadow is drawn only in dark mode.
        Surface(
            modifier = Modifier
                .shadow(
                    color = pickByTheme(dark = Color(0x1AB4B4B4), light = Color.Transparent),
                    blurRadius = 10.dp,
                    offsetY = 6.dp
                )
                .fillMaxWidth(),
            onClick = {},
            color = outlineColor(),
            shape = RoundedCornerShape(8.dp),
        ) {
            Row(
                Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The avatar is clipped to a circle and given a thin ring in the primary light
                // color; the image fills the 32dp box, so it is cropped to that circle.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(32.dp)
                        .border(
                            0.5.dp, colorResource(R.color.primary_light), RoundedCornerShape(50)
                        ), contentAlignment = Alignment.Center
                ) {
                    ProfileImage(imageUrl, modifier = Modifier.fillMaxSize())
                }

                // An empty name falls back to the bare number. For example, name "A" with number
                // "018" gives "A (018)", and name "" gives just "018", in both cases with the
                // number localized to the app locale.
                Text(
                    text = if (name.isEmpty()) phoneNumber.localizeToAppLocale() else "$name (${phoneNumber.localizeToAppLocale()})",
                    color = hintColor(),
                    style = MaterialTheme.typography.textMdMedium
                )
            }
        }
    }
}

/**
 * The default arguments resolve the title from resources and obtain the view model from Hilt, so a
 * call with no arguments works inside a Hilt-enabled screen.
 */
@Composable
fun BuyingForCardWithProfile(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.buying_for),
    model: ProfileViewModel = hiltViewModel()
) {
   // The initial null value means the first composition always shows the placeholder. Collection
   // also follows the lifecycle, so the flow is not collected while the screen is stopped.
   val profile = model.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    // Null profile fields are turned into empty strings, which sends an empty display name to the
    // number-only label branch.
    profile.value?.let {
        BuyingForCard(
            modifier = modifier,
            title = title,
            imageUrl = it.displayProfilePicture.orEmpty(),
            name = it.displayName.orEmpty(),
            phoneNumber = it.msisdn.orEmpty()
        )
    } ?: BuyingForCardPreview(modifier = modifier)

}

// Shimmering placeholder shown while the profile is not loaded yet
@Composable
fun BuyingForCardPreview(modifier: Modifier = Modifier) {
    // The title slot is an empty spacer, sized like a line of caption text, so the skeleton keeps
    // roughly the loaded card's height.
    TitledContainer(modifier.rasaShimmer(), 16.dp, title = {
        Spacer(Modifier.width(124.dp).height(16.dp))
    }) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {},
            enabled = false,
            color = outlineColor(),
            shape = RoundedCornerShape(8.dp),
        ) {
            Row(
                Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // This stands in for the 32dp circular avatar of the loaded card.
                Spacer(Modifier.clip(CircleShape).size(32.dp))

                // The weighted spacer takes the remaining row width, standing in for the label
                // text, whose length is not yet known.
                Spacer(modifier = Modifier.weight(1f).height(16.dp))
            }
        }

    }

}
