package net.solroza.airtelsc.utils

import android.content.Context
import net.solroza.airtelsc.R

/**
 * How the title bar of the back-button screens looks: a picture from the server (backgroundPath,
 * with thumbnailPath for the chooser) or the bundled background, and the title colour.
 */
class ActivityTheme(
    private val backgroundPath: String?,
    val thumbnailPath: String?,
    private val hasBackgroundImage: Boolean,
    private val textColor: Int,
    private val backgroundResource: Int = R.drawable.background_back_activity
) {
    fun getBackgroundPath(): String? = backgroundPath
    fun hasBackgroundImage(): Boolean = hasBackgroundImage
    fun getTextColor(): Int = textColor
    fun getBackgroundResource(): Int = backgroundResource
}

/** The title-bar theme the user picked in app customization ("default" or a picture's path). */
object ActivityThemeProvider {

    fun defaultTheme(): ActivityTheme = ActivityTheme(null, null, false, R.color.white)

    fun currentTheme(context: Context): String = AppStateHelper.getTheme(context)

    fun getTheme(context: Context): ActivityTheme {
        val saved = currentTheme(context)
        return if (saved == "default" || saved.isBlank()) defaultTheme()
        else ActivityTheme(saved, saved, true, R.color.white)
    }
}
