package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionPrev
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview content of the home page, shown inside a [Scaffold].
 */
internal val homePageScreenPrevLambda: @Composable () -> Unit = {
    Scaffold(
        modifier = Modifier,
        topBar = { ProfileSectionPrev() },
        content = { HomePageScreenPrevContent(it) },
    )
}
