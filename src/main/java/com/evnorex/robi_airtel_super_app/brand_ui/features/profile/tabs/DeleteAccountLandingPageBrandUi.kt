/*
 * Supplies brand visuals for the delete-account landing page: a padding value and a back icon
 * turned to face the other way.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.profile.tabs

import androidx.compose.foundation.Image
import com.evnorex.robi_airtel_super_app.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object DeleteAccountLandingPageBrandUi {
    val contentPadding =
        PaddingValues(start = 34.dp, top = 10.dp, end = 34.dp, bottom = 10.dp)

    @Composable
    fun RotatedBackIcon() {
        // The 180 degree rotation flips the back arrow. The empty description leaves it without an
        // accessibility label. The tint follows the on-primary color resource.
        Image(
            painter = painterResource(id = R.drawable.icon_back),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .rotate(180f),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.color_on_primary))
        )
    }

}
