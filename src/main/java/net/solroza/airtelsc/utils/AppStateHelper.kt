package net.solroza.airtelsc.utils

import android.content.Context

/** The app-customization theme chosen by the user ("default" or a theme's address), kept per device. */
object AppStateHelper {
    private const val FILE = "airtelsc_app_state"
    private const val KEY_THEME = "KEY_THEME"

    fun getTheme(context: Context): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY_THEME, "default") ?: "default"

    fun saveTheme(context: Context, theme: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY_THEME, theme).apply()
    }

    fun reset(context: Context, theme: String) = saveTheme(context, theme)
}
