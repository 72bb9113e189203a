/*
 * Builds the custom theme screen. A stateful entry point reads the current theme and background
 * header from a ThemeViewModel scoped to the activity. It passes them, with setter references, to
 * a stateless content composable. The content shows a dark-mode toggle and a background picker. It
 * also shows a style picker, animated in and out, only when a background other than the default is
 * chosen. Each control reports its choice through a callback, and the new state comes back on
 * recomposition.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.ChooseBackgroundSection
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.DarkModeToggleSection
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.SelectStyleSection
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * The view model is looked up only outside inspection mode, with the found ComponentActivity as
 * its owner. So this screen shares the same ThemeViewModel instance with other composables that
 * ask for it through that activity.
 */
@Composable
fun CustomThemeScreen() {
    val viewModel: ThemeViewModel? = if (!LocalInspectionMode.current) {
        (findActivity() as? ComponentActivity)?.let { viewModel<ThemeViewModel>(it) }
    } else {
        null
    }
    // The non-null assertion here smart-casts viewModel to non-null. This lets the next line and
    // the method references below use it without more checks. Both flows are collected with
    // lifecycle awareness, so collection pauses while the lifecycle is below STARTED.
    val darkModeStyle by viewModel!!.theme.collectAsStateWithLifecycle()
    val selectedHeader by viewModel.backgroundHeader.collectAsStateWithLifecycle()

    // Setter references go in as callbacks. A choice updates the view model's flows, and the
    // collected values then recompose this call with the new selection.
    CustomThemeScreenContent(
        selectedTheme = darkModeStyle,
        onDarkModeStyleChange = viewModel::setTheme,
        headers = TopAppBars.backgrounds,
        selectedHeader = selectedHeader,
        onSelectedHeaderChange = viewModel::setBackgroundHeader
    )
}

/**
 * Stateless: the caller owns all state. headers feeds both the background fallback and the style
 * choices.
 */
@Composable
fun CustomThemeScreenContent(
    selectedTheme: AppTheme,
    onDarkModeStyleChange: (AppTheme) -> Unit,
    headers: List<BackgroundHeader>,
    selectedHeader: BackgroundHeader,
    onSelectedHeaderChange: (BackgroundHeader) -> Unit,
    modifier: Modifier = Modifier
) {
    // The insets exclude system bars, so innerPadding covers the top bar but adds no system-bar
    // padding. The toggle below only emits DARK or LIGHT, so AppTheme.SYSTEM can be shown but
    // never picked here.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                backgroundPainter = TopAppBars.backgroundPainter(),
                title = stringResource(R.string.custom_theme)
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dark Mode Section
            DarkModeToggleSection(selectedTheme) { onDarkModeStyleChange(if (it) AppTheme.DARK else AppTheme.LIGHT) }

            // customBgFallback below is the first supplied header, or BackgroundHeader.noBgHeader
            // when headers is empty.
            Spacer(modifier = Modifier.height(32.dp))

            // Choose Background Section
            ChooseBackgroundSection(
                selected = selectedHeader,
                onSelect = onSelectedHeaderChange,
                customBgFallback = headers.firstOrNull() ?: BackgroundHeader.noBgHeader
            )
            // Style choices are shown only when a background other than the default is selected
            AnimatedVisibility(selectedHeader.name!=TopAppBars.defaultBackground.name) {
                // Visibility compares by name, so any header sharing the default's name hides this
                // block.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The spacer sits inside the animated block, so the gap appears and disappears
                    // with the style section.
                    Spacer(modifier = Modifier.height(24.dp))
                    // Picking a style calls the same callback as the background picker, so both
                    // change one selected header.
                    SelectStyleSection(headers, selectedHeader, onSelectedHeaderChange)
                }
            }
        }

    }
}
