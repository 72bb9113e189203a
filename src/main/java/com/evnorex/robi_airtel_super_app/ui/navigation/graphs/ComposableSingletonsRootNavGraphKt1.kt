package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.navigation.NavBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.features.HomePage

object ComposableSingletonsRootNavGraphKt1 {

    /**
     * The navigation library keeps the launching deep link intent in the entry's arguments under
     * this key. Without one, HomePage receives null.
     */
    val homeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Deep link intent stored by the navigation controller, if any
        val intent = it.arguments?.let { arguments ->
            BundleCompat.getParcelable(arguments, "android-support-nav:controller:deepLinkIntent", Intent::class.java)
        }
        HomePage(intent?.data)
    }
}
