/*
 * Holds one shared composable lambda that draws the search bar's leading search icon. The icon is
 * tinted with the theme's row color and padded 12 dp on its end side, which keeps a gap before the
 * content that follows it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

/**
 * Being an object with a field, the icon lambda is a single instance that every caller reuses.
 */
object `ComposableSingletons$MapSearchBarKt` {
    // Leading icon of the search bar
    @JvmField
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "",
            modifier = Modifier.padding(end = 12.dp),
            tint = rowColor()
        )
    }
}
