/*
 * Holds the home header background choices and resolves the header painter for the current theme.
 * In an IDE preview the painter is always the default header. Otherwise it reads the header from a
 * ThemeViewModel scoped to the hosting activity, so every caller in that activity shares one
 * instance. The painter is null when that ViewModel or a header resource id is unavailable.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

object TopAppBars {

    /**
     * The four drawable headers come first and BackgroundHeader.noBgHeader comes last.
     */
    val backgrounds = listOf(
        BackgroundHeader(
            name = "bg-1",
            resId = R.drawable.home_header_1
        ),
        BackgroundHeader(
            name = "bg-2",
            resId = R.drawable.home_header_2

        ),
        BackgroundHeader(
            name = "bg-3",
            resId = R.drawable.home_header_3

        ),
        BackgroundHeader(
            name = "bg-4",
            resId = R.drawable.home_header_4

        ),
        BackgroundHeader.noBgHeader
    )

    @Composable
    fun backgroundPainter(): Painter? {
        // 1. Check if we are in an IDE Preview
        if (isInspectionMode()) {
            return painterResource(R.drawable.home_header_default)
        }

        // 2. ViewModel Resolution (Safely gets ViewModel from Activity)
        val viewModel: ThemeViewModel? = if (LocalInspectionMode.current) {
            null
        } else {
            val activity = findActivity()
            if (activity != null && activity is androidx.activity.ComponentActivity) {
                // Scoping to the activity rather than the nearest owner, such as a navigation
                // entry, lets screens read the same selected header.
                androidx.lifecycle.viewmodel.compose.viewModel<ThemeViewModel>(
                    viewModelStoreOwner = activity,
                    extras = if (activity is androidx.lifecycle.HasDefaultViewModelProviderFactory)
                        activity.defaultViewModelCreationExtras
                    else CreationExtras.Empty
                )
            } else null
        }

        val flow = viewModel?.backgroundHeader
        // Calling collectAsStateWithLifecycle without an initial value requires a StateFlow.
        // Collection pauses while the lifecycle is below STARTED, and a new value recomposes the
        // caller.
        val stateFlow = flow?.collectAsStateWithLifecycle()?.value
        val background =  stateFlow
        // A null ViewModel, null state or null resId each give a null painter instead of a
        // fallback image.
        return background?.resId?.let {
            painterResource(it)
        }
    }

    /**
     * This entry uses the same drawable as the preview fallback but is not part of backgrounds.
     */
    val defaultBackground = BackgroundHeader(
        name = "default",
        resId = R.drawable.home_header_default
    )


}
