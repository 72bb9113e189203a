package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * Top bar titled from resources over the brand background; its navigation icon slot gets
 * emptySharePackContent, so it stays blank.
 */
val sharePackTopBarContent: @Composable () -> Unit = {
    val title = stringResource(R.string.share_packs)
    TopAppBars.backgroundPainter().let {
        TopAppBar(
            backgroundPainter = it, title = title,
            navigationIcon = emptySharePackContent
        )
    }
}
