/*
 * Runs the in-app browser as its own activity. It reads the browser route from the launching
 * intent and shows InAppWebViewScreen inside the app theme, passing the route's url, title and
 * injectable headers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.os.BundleCompat
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppBrowserActivity : Hilt_InAppBrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, or no parcelable under this key, uri is null and the screen gets an
        // empty link with no title or headers.
        val uri = intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                "route_data_intent",
                RootRoute.InAppBrowserRoute::class.java
            )
        }

        enableEdgeToEdge()

        setContent {
            ThemeContent(
                content = {
                    InAppWebViewScreen(
                        link = uri?.url ?: "",
                        title = uri?.title,
                        injectableHeaders = uri?.headerObject?.injectableHeaders
                    )
                }
            )
        }
    }
}
