/*
 * Applies the app theme by deciding dark or light mode from the stored theme preference, building
 * a Material 3 colour scheme from the brand palette, and styling the system bars to match.
 * isDarkTheme is the hub that ThemeContent, SetSystemBarColor, pickByTheme and createColorScheme
 * rely on. It also mirrors the latest preference into the global themeMode state, which seeds
 * later collections and is read when no preference storage is available. SetSystemBarColor reruns
 * its effect whenever the dark flag changes, using edge-to-edge styles on Android 15 and above and
 * direct window colours below that.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import android.app.Activity
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Process-wide last-known theme selection, starting at SYSTEM.
 */
val themeMode = mutableStateOf(AppTheme.SYSTEM)

@Composable
fun ThemeContent(
    colorScheme: ColorScheme = createColorScheme(),
    typography: Typography = Typography(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
    // Runs beside MaterialTheme rather than inside its content, and derives the dark flag through
    // isDarkTheme instead of from colorScheme.
    SetSystemBarColor()
}

@Composable
fun SetSystemBarColor() {
    val view = LocalView.current
    val isDarkTheme = isDarkTheme()

    // The status bar is fully transparent so content shows through it, while the navigation bar
    // takes the brand primary colour.
    val statusBarColorInt: Int = Color.Transparent.toArgb()
    val navigationBarColor = primaryColor().toArgb()

    // Keyed only on the dark flag, so a primaryColor change alone does not restart the effect. Bar
    // colours update when dark mode flips or when this composable enters.
    LaunchedEffect(isDarkTheme) {
        // Android 15 enforces edge-to-edge, so scrims are used instead. The same colour serves
        // both scrims, and detectDarkMode returns the captured flag. A context that is not a
        // ComponentActivity changes nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            (view.context as? ComponentActivity)?.apply {
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.auto(
                        lightScrim = statusBarColorInt,
                        darkScrim = statusBarColorInt,
                        detectDarkMode = { isDarkTheme }
                    ),
                    navigationBarStyle = SystemBarStyle.auto(
                        lightScrim = navigationBarColor,
                        darkScrim = navigationBarColor,
                        detectDarkMode = { isDarkTheme }
                    )
                )
            }
        } else applySystemBarColors(
            view,
            isDarkTheme,
            statusBarColorInt,
            navigationBarColor
        )
    }
}

@Composable
fun isDarkTheme(): Boolean {
    // Previews have no preference storage, so the device setting decides.
    return if (isInspectionMode()) {
        isSystemInDarkTheme()
    } else {
        val context = LocalGlobalUiDependencies.current
        // Collects the stored selection on the IO dispatcher, starting from the last-known
        // themeMode. When global dependencies or storage are null, the global state itself is
        // read.
        val currentThemeMode = context?.preferenceStorage?.selectedTheme?.flowOn(Dispatchers.IO)
            ?.collectAsStateWithLifecycle(initialValue = themeMode.value) ?: themeMode

        // Written back on every composition so the global value and the next initial value follow
        // the preference.
        themeMode.value = currentThemeMode.value

        // For example, stored DARK yields true whatever the device setting is, while SYSTEM or any
        // other value defers to the device.
        when (currentThemeMode.value) {
            AppTheme.LIGHT -> false
            AppTheme.DARK -> true
            else -> isSystemInDarkTheme()
        }
    }
}

@Composable
fun pickByTheme(
    light: Color,
    dark: Color
): Color {
    return if (isDarkTheme()) dark else light
}

// Receiver form: the receiver is the light colour.
@Composable
@JvmName("pickByThemeReceiver")
fun Color.pickByTheme(dark: Color): Color = pickByTheme(this, dark)

/**
 * Below Android 15, sets the window bar colours directly and shows dark bar icons on a light theme
 * and light icons on a dark one.
 */
fun applySystemBarColors(
    view: View,
    isDarkTheme: Boolean,
    statusBarColor: Int,
    navigationBarColor: Int
) {
    // Skipped in the layout editor, where no real window exists.
    if (!view.isInEditMode) {
        (view.context as? Activity ?: (view.context as? ContextThemeWrapper)?.baseContext as? Activity)?.window?.apply {
            this.statusBarColor = statusBarColor
            this.navigationBarColor = navigationBarColor
            WindowInsetsControllerCompat(this, view).isAppearanceLightStatusBars = !isDarkTheme
            WindowInsetsControllerCompat(this, view).isAppearanceLightNavigationBars = !isDarkTheme
        }
    }
}

@Composable
// The raw resource ids of the original build name no colour of this build's resource table; the
// brand palette's page, card and primary colours stand in their roles.
fun createColorScheme(): ColorScheme = if (isDarkTheme()) {
    // Both branches set the same three brand colours. Only the unset roles differ, coming from
    // Material's dark or light defaults.
    darkColorScheme(
        background = backgroundColor(),
        surface = surfaceColor()
    ).copy(primary = primaryColor())
} else {
    lightColorScheme(
        background = backgroundColor(),
        surface = surfaceColor()
    ).copy(primary = primaryColor())
}
