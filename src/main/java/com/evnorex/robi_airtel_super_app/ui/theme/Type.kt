/*
 * Defines the app's text styles as extension properties on Material 3 Typography, built from three
 * font families and one shared size multiplier. Each base getter reads textScale at the moment it
 * is accessed and builds a new TextStyle, with font size and line height both multiplied by that
 * value. Each variant copies a base style and changes only fontWeight, so it keeps the scaled
 * sizes. Because textScale is a plain top-level var and not Compose state, changing it affects
 * only styles read afterwards and does not by itself trigger recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R

/**
 * A style that asks for one of the six weights listed here gets the Manrope resource declared for
 * that weight.
 */
val manropeFontFamily = FontFamily(
    Font(R.font.manrope_light, FontWeight.Light),
    Font(R.font.manrope_regular, FontWeight.Normal),
    Font(R.font.manrope_medium, FontWeight.Medium),
    Font(R.font.manrope_semibold, FontWeight.SemiBold),
    Font(R.font.manrope_bold, FontWeight.Bold),
    Font(R.font.manrope_extrabold, FontWeight.ExtraBold),
)

/**
 * The Khand styles in this file (displaySmKhand, displayXsKhand and textLgKhand) all request
 * FontWeight.Normal, which is the weight declared for khand_regular.
 */
val khandFontFamily = FontFamily(
    Font(R.font.khand_light, FontWeight.Light),
    Font(R.font.khand_regular, FontWeight.Normal),
    Font(R.font.khand_medium, FontWeight.Medium),
    Font(R.font.khand_bold, FontWeight.ExtraBold),
    Font(R.font.khand_semibold, FontWeight.W600),
)

/**
 * Every weight points at the same okoshi resource, so changing fontWeight on a style in this
 * family keeps the same font file; displayMdSecondary is the only style here that uses it.
 */
val secondaryFontFamily = FontFamily(
    Font(R.font.okoshi, FontWeight.Light),
    Font(R.font.okoshi, FontWeight.Normal),
    Font(R.font.okoshi, FontWeight.Medium),
    Font(R.font.okoshi, FontWeight.SemiBold),
    Font(R.font.okoshi, FontWeight.Bold),
    Font(R.font.okoshi, FontWeight.ExtraBold),
)

// Multiplier applied to every font size and line height below
var textScale : Float = 1f

/**
 * The getter runs on every access, so two reads give separate TextStyle instances, and each one
 * reflects textScale as it is at that moment.
 */
val Typography.textXl: TextStyle
    get() = run {
        // Size and line height use the same factor, so their 20:30 ratio holds at any scale.
        val scale = textScale
        // With textScale at 1.25 this gives 25sp text on a 37.5sp line; at 1f it gives the plain
        // 20sp/30sp.
        TextStyle(
            fontSize = 20.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 30.sp * scale,
        )
    }

/**
 * copy keeps textXl's scaled size, line height and family and replaces only the weight, so every
 * variant built this way follows textScale too.
 */
val Typography.textXlBold: TextStyle
    get() = textXl.copy(
        fontWeight = FontWeight.Medium,
    )

val Typography.textXlLight: TextStyle
    get() = textXl.copy(
        fontWeight = FontWeight.ExtraBold,
    )

val Typography.textXs: TextStyle
    get() = run {
        // Reading textScale once into a local means size and line height are computed from the
        // same value within a single call.
        val scale = textScale
        TextStyle(
            fontSize = 12.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 18.sp * scale,
        )
    }

/**
 * The Xs variants below share textXs's scaled 12sp/18sp metrics and differ from it only in weight.
 */
val Typography.textXsBold: TextStyle
    get() = textXs.copy(
        fontWeight = FontWeight.Medium,
    )

val Typography.textXsSemiBold: TextStyle
    get() = textXs.copy(
        fontWeight = FontWeight.SemiBold,
    )

val Typography.textXsMedium: TextStyle
    get() = textXs.copy(
        fontWeight = FontWeight.W600,
    )

val Typography.textXsLight: TextStyle
    get() = textXs.copy(
        fontWeight = FontWeight.ExtraBold,
    )

/**
 * At scale 1 this is 48sp text on a 60sp line; displayLgBold and the preview both build on it.
 */
val Typography.displayLg: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 48.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 60.sp * scale,
        )
    }

val Typography.displayLgBold: TextStyle
    get() = displayLg.copy(
        fontWeight = FontWeight.Medium,
    )

val Typography.displayMdSecondary: TextStyle
    get() {
        // Unlike the other base getters, this one reads textScale before entering run; the
        // resulting TextStyle is the same either way.
        val scale = textScale
        return run {
            // Line height equals font size here (36sp/36sp at scale 1), so lines are spaced at
            // exactly the text size instead of the roughly 1.2 to 1.5 ratio used by the other base
            // styles.
            TextStyle(
                fontSize = 36.sp * scale,
                fontWeight = FontWeight.Normal,
                fontFamily = secondaryFontFamily,
                lineHeight = 36.sp * scale,
            )
        }
    }

val Typography.displaySm: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 30.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 38.sp * scale,
        )
    }

/**
 * It has the same 30sp/38sp metrics as displaySm and differs from it only in font family.
 */
val Typography.displaySmKhand: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 30.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = khandFontFamily,
            lineHeight = 38.sp * scale,
        )
    }

val Typography.displayXs: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 24.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 32.sp * scale,
        )
    }

val Typography.displayXsBold: TextStyle
    get() = displayXs.copy(
        fontWeight = FontWeight.Medium,
    )

/**
 * It has the same 24sp/32sp metrics as displayXs and differs from it only in font family.
 */
val Typography.displayXsKhand: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 24.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = khandFontFamily,
            lineHeight = 32.sp * scale,
        )
    }

val Typography.textLg: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 18.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 28.sp * scale,
        )
    }

val Typography.textLgBold: TextStyle
    get() = textLg.copy(
        fontWeight = FontWeight.Medium,
    )


val Typography.textLgSemiBold: TextStyle
    get() = textLg.copy(
        fontWeight = FontWeight.SemiBold,
    )

/**
 * It mirrors textLg's 18sp/28sp metrics with the Khand family in place of Manrope.
 */
val Typography.textLgKhand: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 18.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = khandFontFamily,
            lineHeight = 28.sp * scale,
        )
    }
val Typography.textLgMedium: TextStyle
    get() = textLg.copy(
        fontWeight = FontWeight.W600,
    )
val Typography.textLgLight: TextStyle
    get() = textLg.copy(
        fontWeight = FontWeight.ExtraBold,
    )


/**
 * With textScale at 0.875, this 16sp/24sp style becomes 14sp on a 21sp line.
 */
val Typography.textMd: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 16.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 24.sp * scale,
        )
    }

val Typography.textMdBold: TextStyle
    get() = textMd.copy(
        fontWeight = FontWeight.Medium,
    )

val Typography.textMdMedium: TextStyle
    get() = textMd.copy(
        fontWeight = FontWeight.W600,
    )

val Typography.textMdLight: TextStyle
    get() = textMd.copy(
        fontWeight = FontWeight.ExtraBold,
    )

val Typography.textSm: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 14.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 20.sp * scale,
        )
    }

val Typography.textSmBold: TextStyle
    get() = textSm.copy(
        fontWeight = FontWeight.Medium,
    )

val Typography.textSmMedium: TextStyle
    get() = textSm.copy(
        fontWeight = FontWeight.W600,
    )

val Typography.textSmLight: TextStyle
    get() = textSm.copy(
        fontWeight = FontWeight.ExtraBold,
    )

/**
 * The 10sp size on an 18sp line gives a 1.8 ratio, looser than textXs (1.5) or textSm (about
 * 1.43), so tiny text gets proportionally more vertical room.
 */
val Typography.textTiny: TextStyle
    get() = run {
        val scale = textScale
        TextStyle(
            fontSize = 10.sp * scale,
            fontWeight = FontWeight.Normal,
            fontFamily = manropeFontFamily,
            lineHeight = 18.sp * scale,
        )
    }

val Typography.textTinyBold: TextStyle
    get() = textTiny.copy(
        fontWeight = FontWeight.Medium,
    )

val Typography.textTinyMedium: TextStyle
    get() = textTiny.copy(
        fontWeight = FontWeight.W600,
    )

val Typography.textTinyLight: TextStyle
    get() = textTiny.copy(
        fontWeight = FontWeight.ExtraBold,
    )

/**
 * This alias returns textXs unchanged: the same scaled metrics at FontWeight.Normal, rebuilt on
 * each read.
 */
val Typography.textXsRegular: TextStyle
    get() = textXs

/**
 * This alias returns textSm unchanged: 14sp on a 20sp line at scale 1, with Normal weight.
 */
val Typography.textSmRegular: TextStyle
    get() = textSm

/**
 * It copies textMd and changes only the weight, so it keeps the 16sp/24sp scaled metrics.
 */
val Typography.textMdSemiBold: TextStyle
    get() = textMd.copy(
        fontWeight = FontWeight.SemiBold,
    )

/**
 * Title of a bottom sheet.
 */
val Typography.sheetTitle: TextStyle
    get() = textLgBold
