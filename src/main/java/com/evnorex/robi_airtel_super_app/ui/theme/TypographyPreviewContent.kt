/*
 * Lays out a specimen column covering every size in the type scale, first in the Manrope family
 * and then in Khand, with each row a Text labelled by its size name. Rows whose style already
 * exists as a Typography extension use that property directly. Sizes with no such property get a
 * TextStyle built inline here, scaled by the same textScale multiplier. Because textScale is read
 * during composition, the column shows whatever value is set when it composes.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * It takes no parameters; every style comes from MaterialTheme.typography or the top-level
 * textScale and font families.
 */
@Composable
internal fun TypographyPreviewContent() {
    // Top arrangement and Start alignment are Column's defaults, so rows stack from the top-left
    // in the order they are written.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The section headers use Material's bodyLarge slot instead of one of the scaled
        // extensions from Type.kt.
        Text(
            text = "ManRope Font Family:",
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = "My Robi - Display 2Xl",
            style = MaterialTheme.typography.run {
                // The local named density holds textScale, not screen density, and the run
                // receiver is never read, so run only scopes this local.
                val density = textScale
                TextStyle(
                    fontSize = 72.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = manropeFontFamily,
                    lineHeight = 90.sp * density,
                )
            },
        )
        // Display Xl (60sp/72sp) has no extension property in Type.kt, so its style is built
        // inline like Display 2Xl.
        Text(
            text = "My Robi - Display Xl",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 60.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = manropeFontFamily,
                    lineHeight = 72.sp * density,
                )
            },
        )
        Text(
            text = "My Robi - Display Lg",
            style = MaterialTheme.typography.displayLg,
        )
        Text(
            text = "My Robi - Display Md",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 36.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = manropeFontFamily,
                    lineHeight = 44.sp * density,
                )
            },
        )
        // From here to Text Tiny, every Manrope row uses the shared extension properties, so these
        // rows show exactly what screens get.
        Text(
            text = "My Robi - Display Sm",
            style = MaterialTheme.typography.displaySm,
        )
        Text(
            text = "My Robi - Display Xs",
            style = MaterialTheme.typography.displayXs,
        )
        Text(
            text = "My Robi - Text Xl",
            style = MaterialTheme.typography.textXl,
        )
        Text(
            text = "My Robi - Text Lg",
            style = MaterialTheme.typography.textLg,
        )
        Text(
            text = "My Robi - Text Md",
            style = MaterialTheme.typography.textMd,
        )
        Text(
            text = "My Robi - Text Sm",
            style = MaterialTheme.typography.textSm,
        )
        Text(
            text = "My Robi - Text Xs",
            style = MaterialTheme.typography.textXs,
        )
        Text(
            text = "My Robi - Text Tiny",
            style = MaterialTheme.typography.textTiny,
        )
        // The Khand section repeats the same size ladder, from 72sp down to 10sp.
        Text(
            text = "Khand Font Family:",
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = "My Robi - Display 2Xl Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 72.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 90.sp * density,
                )
            },
        )
        Text(
            text = "My Robi - Display Xl Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 60.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 72.sp * density,
                )
            },
        )
        // It copies displayLg's 48sp/60sp metrics but uses the Khand family, since Type.kt has no
        // Khand property at this size.
        Text(
            text = "My Robi - Display Lg Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 48.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 60.sp * density,
                )
            },
        )
        // It matches the Manrope Md row above (36sp/44sp), with only the font family changed.
        Text(
            text = "My Robi - Display Md Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 36.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 44.sp * density,
                )
            },
        )
        // The Sm and Xs Khand rows use the shared properties, which carry the same metrics as
        // displaySm and displayXs.
        Text(
            text = "My Robi - Display Sm Khand",
            style = MaterialTheme.typography.displaySmKhand,
        )
        Text(
            text = "My Robi - Display Xs Khand",
            style = MaterialTheme.typography.displayXsKhand,
        )
        // It mirrors textXl's 20sp/30sp metrics in Khand, because no textXlKhand property exists.
        Text(
            text = "My Robi - Text Xl Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 20.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 30.sp * density,
                )
            },
        )
        // textLgKhand is the only text-size Khand style defined in Type.kt.
        Text(
            text = "My Robi - Text Lg Khand",
            style = MaterialTheme.typography.textLgKhand,
        )
        // The Md, Sm and Xs Khand rows copy the metrics of textMd, textSm and textXs with the
        // family swapped.
        Text(
            text = "My Robi - Text Md Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 16.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 24.sp * density,
                )
            },
        )
        Text(
            text = "My Robi - Text Sm Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 14.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 20.sp * density,
                )
            },
        )
        Text(
            text = "My Robi - Text Xs Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 12.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 18.sp * density,
                )
            },
        )
        // This last row keeps textTiny's loose 10sp/18sp spacing in Khand.
        Text(
            text = "My Robi - Text Tiny Khand",
            style = MaterialTheme.typography.run {
                val density = textScale
                TextStyle(
                    fontSize = 10.sp * density,
                    fontWeight = FontWeight.Normal,
                    fontFamily = khandFontFamily,
                    lineHeight = 18.sp * density,
                )
            },
        )
    }
}
