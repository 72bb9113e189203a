/*
 * Holds one Compose font family with six weights and exposes it under several accessor names.
 * Every accessor returns this same object, so callers get identical fonts whichever name they use.
 */
package net.solroza.airtelsc.utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import net.solroza.airtelsc.R

/** The font family of the Compose parts of the legacy screens (Manrope, by weight). */
object AppFonts {

    /**
     * Each entry pairs a font file with the weight that text asks for.
     */
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.manrope_light, FontWeight.Light),
        Font(R.font.manrope_regular, FontWeight.Normal),
        Font(R.font.manrope_medium, FontWeight.Medium),
        Font(R.font.manrope_semibold, FontWeight.SemiBold),
        Font(R.font.manrope_bold, FontWeight.Bold),
        Font(R.font.manrope_extrabold, FontWeight.ExtraBold)
    )

    val instance: AppFonts get() = this

    fun fontFamily(): FontFamily = fontFamily

    /**
     * On the JVM, the fontFamily property already has a getter named getFontFamily; this method's
     * own getFontFamily signature would clash with it without the rename.
     */
    @JvmName("fontFamilyOf")
    fun getFontFamily(): FontFamily = fontFamily

    fun get(): FontFamily = fontFamily

    fun getQuickSand(): FontFamily = fontFamily
}
