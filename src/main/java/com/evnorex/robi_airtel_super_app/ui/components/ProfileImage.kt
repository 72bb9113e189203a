package com.evnorex.robi_airtel_super_app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryIconBackgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryIconTintColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

/**
 * Encapsulates the logic to display a profile picture.
 * It attempts to display a remote image and, on failure, displays a default logo.
 *
 * @param profilePictureUri The URL of the remote image.
 * @param imageResId The resource ID for the default logo.
 * @param modifier The modifier for the image composable.
 * @param imageModifier The modifier for the default logo inside its circular surface.
 */
@Composable
fun ProfileImage(
    profilePictureUri: String,
    @DrawableRes imageResId: Int = R.drawable.ic_user,
    modifier: Modifier,
    imageModifier: Modifier = Modifier.padding(8.dp),
) {
    // Whether the remote image is still shown; cleared once loading it fails.
    val showFallbackIcon = remember(profilePictureUri) { mutableStateOf(true) }

    // remember is keyed on profilePictureUri, so a new URI resets this to true and the remote
    // image is tried again after an earlier failure.
    if (showFallbackIcon.value) {
        // The default drawable is both placeholder and error painter, so the logo shows while
        // loading and for the frame before onError switches to the branch below.
        AsyncImage(
            modifier = modifier.clip(CircleShape),
            url = profilePictureUri,
            placeholderRes = imageResId,
            contentDescriptionRes = R.string.profile,
            transformation = CircleCropTransformation(),
            painter = painterResource(imageResId),
            onLoadError = {
                showFallbackIcon.value = false
            }
        )
    } else {
        // After a failure the logo is drawn on a themed circular background instead of through
        // AsyncImage.
        Surface(
            modifier = modifier,
            shape = CircleShape,
            color = pickByTheme(colorResource(R.color.profile_icon_background), primaryIconBackgroundColor())
        ) {
            // imageModifier pads the logo inside the circle; the tint follows the brand icon
            // colour.
            Image(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = imageModifier,
                colorFilter = ColorFilter.tint(primaryIconTintColor())
            )
        }
    }
}
