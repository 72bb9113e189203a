/*
 * Keeps three composable lambdas for the Discover screen as object fields, so callers reuse one
 * instance each instead of building a new lambda per call: an empty-content image, a conditional
 * spacer and the screen title.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.discover.DiscoverBrandUi
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle

private object DiscoverScreenSingletons {
    /**
     * The drawable and tint color come from DiscoverBrandUi, and the content description gives the
     * image accessibility text.
     */
    val painterLambda: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(DiscoverBrandUi.img_discover_no_content_available),
            contentDescription = stringResource(R.string.content_description_nocontentavailable),
            colorFilter = ColorFilter.tint(colorResource(DiscoverBrandUi.color_primary))
        )
    }
    /**
     * The spacer is added only when withSpacer is false: false inserts a 20dp gap, while true
     * draws nothing.
     */
    val spacerLambda: @Composable (Boolean) -> Unit =
        { withSpacer: Boolean -> if (!withSpacer) Spacer(modifier = Modifier.size(20.dp)) }
    /**
     * The ColumnScope receiver means this lambda can only be invoked inside a column scope.
     */
    val titleLambda: @Composable ColumnScope.() -> Unit =
        { FeatureTitle(stringResource(R.string.Discover))  }
}
