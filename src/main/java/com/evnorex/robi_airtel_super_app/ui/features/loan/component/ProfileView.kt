/*
 * Draws a profile row for the loan feature: a 40 dp round avatar on a brand gradient, beside a
 * stacked name and subtitle. ProfileHeader shows real data and swaps a failed remote image for a
 * tinted local icon. ProfileSkeleton keeps the same row, avatar size and spacing, but puts
 * fixed-size bars where the text would be. The two functions share no state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.profile.BrandHomeProfile
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

/**
 * Each input may be null. A null name or subtitle drops its Text entirely, so the column shrinks
 * to one line or to nothing rather than showing a blank line. A null imageUrl is passed to
 * AsyncImage as it is.
 */
@Composable
fun ProfileHeader(
    name: String?,
    subtitle: String?,
    imageUrl: String?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(50) is a percentage, so on this 40 dp square it forms a full circle.
        // The clip keeps the image inside that circle, and the background paints the gradient in
        // the same shape, which shows around the padded fallback icon.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(50))
                .background(BrandHomeProfile.buildGradient(), RoundedCornerShape(50))
        ) {
            // Falls back to the tinted icon once the image fails to load
            var visible by remember(imageUrl) { mutableStateOf(true) }
            // Once onError clears this flag, the remote image is swapped for the tinted local
            // icon. The flag is remembered with imageUrl as its key, so it resets to true when
            // imageUrl changes in the same composition.
            if (visible) {
                // The person icon is both the loading placeholder and the painter, so the avatar
                // is never blank. The circle crop keeps the bitmap round inside the box that is
                // already clipped.
                AsyncImage(
                    modifier = Modifier.fillMaxSize(),
                    url = imageUrl,
                    placeholderRes = R.drawable.person_icon,
                    contentDescriptionRes = R.string.profile_picture,
                    painter = painterResource(R.drawable.person_icon),
                    transformation = CircleCropTransformation(),
                    onLoadError = { visible = false }
                )
            } else {
                // The 8 dp padding leaves a 24 dp icon inside the 40 dp circle, with the gradient
                // showing around it. The contentDescription is null, so accessibility services do
                // not announce this fallback image.
                Image(
                    painter = painterResource(R.drawable.person_icon),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                    colorFilter = ColorFilter.tint(rowColor())
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            name?.let {
                Text(
                    text = it,
                    color = primaryColor(),
                    style = MaterialTheme.typography.textXlBold
                )
            }
            subtitle?.let {
                // Only the subtitle goes through localizeToAppLocale; the name is shown exactly as
                // given.
                val sub = it.localizeToAppLocale()
                Text(
                    text = sub,
                    modifier = Modifier.padding(end = 4.dp),
                    color = primaryColor(),
                    style = MaterialTheme.typography.textXsLight
                )
            }
        }
    }
}

/**
 * Takes no input and holds no state. It repeats ProfileHeader's row spacing and avatar box, shows
 * the fallback icon at once, and draws two menuTextColor bars where the name and subtitle would
 * appear.
 */
@Composable
fun ProfileSkeleton() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(50))
                .background(BrandHomeProfile.buildGradient(), RoundedCornerShape(50))
        ) {
            Image(
                painter = painterResource(R.drawable.person_icon),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                colorFilter = ColorFilter.tint(rowColor())
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This name bar has fully rounded ends (50 percent corners). The subtitle bar below
            // uses fixed 5 dp corners instead, so the two bars look different.
            Box(
                modifier = Modifier
                    .size(width = 63.dp, height = 19.dp)
                    .background(menuTextColor(), RoundedCornerShape(50))
            )
            Box(
                modifier = Modifier
                    .size(width = 73.dp, height = 16.dp)
                    .background(menuTextColor(), RoundedCornerShape(5.dp))
            )
        }
    }
}
