/*
 * Applies the More menu's system bar colors: a fixed white status bar and a navigation bar in the
 * given page background color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import android.view.View

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.evnorex.robi_airtel_super_app.ui.theme.applySystemBarColors

/**
 * System bar color coroutine
 */
private suspend fun systemBarColorUpdate(
    isDark: Boolean,
    view: View,
    pageBackgroundColor: Int
) {
    // pageBackgroundColor is an ARGB Int, the same form as Color.White.toArgb() for the status
    // bar.
    applySystemBarColors(
        view = view,
        isDarkTheme = isDark,
        statusBarColor = Color.White.toArgb(),
        navigationBarColor = pageBackgroundColor
    )
}
