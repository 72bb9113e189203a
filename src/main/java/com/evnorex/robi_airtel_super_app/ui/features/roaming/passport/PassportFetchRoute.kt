package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/** Body of RoamingRoute.PassportFetchRoute: the passport screen's top bar over PassportFetchScreenBody. */
val fetchScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val title = stringResource(R.string.passport)
    Scaffold(
        topBar = { TopAppBar(title = title, backgroundPainter = TopAppBars.backgroundPainter()) }
    ) { innerPadding ->
        PassportFetchScreenBody(innerPadding)
    }
}
