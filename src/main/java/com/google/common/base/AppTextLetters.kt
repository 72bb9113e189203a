@file:JvmName("AppTextLetters")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

// One-letter text roles of the app's type scale (ui/theme/Type.kt), as the screens call them:
// MaterialTheme.C(), C(MaterialTheme), a_2.C(MaterialTheme) or a_2.C(MaterialTheme, composer).

internal object TextLetters {
    @JvmField val C: Typography.() -> TextStyle = { textMdBold }      // titles
    @JvmField val y: Typography.() -> TextStyle = { textSmMedium }    // short labels, CTA text
    @JvmField val x: Typography.() -> TextStyle = { textXs }          // captions, times, details
    @JvmField val r: Typography.() -> TextStyle = { textSm }          // body text, subtitles
    @JvmField val q: Typography.() -> TextStyle = { textSmBold }      // item and section titles
    @JvmField val w: Typography.() -> TextStyle = { textMdBold }      // button labels
    @JvmField val b: Typography.() -> TextStyle = { textMdMedium }    // chip, dialog and list labels
    @JvmField val z: Typography.() -> TextStyle = { textMd }          // larger body text, numbers
    @JvmField val A: Typography.() -> TextStyle = { textSm }          // descriptions, points, amount chips
    @JvmField val u: Typography.() -> TextStyle = { textSm }          // detail values, benefits
    @JvmField val s: Typography.() -> TextStyle = { textLgBold }      // sheet and screen titles, amount units
    @JvmField val c: Typography.() -> TextStyle = { textSmMedium }    // names, numbers in rows
    @JvmField val B: Typography.() -> TextStyle = { textMdSemiBold }  // headers, emphasised titles
    @JvmField val v: Typography.() -> TextStyle = { textXsMedium }    // field and row labels

    private val readTypography: @Composable () -> Typography = { MaterialTheme.typography }

    /** The theme's typography, read in the composition that [composer] is running. */
    @Suppress("UNCHECKED_CAST")
    fun typography(composer: Composer): Typography =
        (readTypography as Any as (Composer, Int) -> Typography)(composer, 0)
}

@Composable fun MaterialTheme.C(): TextStyle = TextLetters.C(typography)
@Composable fun MaterialTheme.y(): TextStyle = TextLetters.y(typography)
@Composable fun MaterialTheme.x(): TextStyle = TextLetters.x(typography)
@Composable fun MaterialTheme.r(): TextStyle = TextLetters.r(typography)
@Composable fun MaterialTheme.q(): TextStyle = TextLetters.q(typography)
@Composable fun MaterialTheme.w(): TextStyle = TextLetters.w(typography)
@Composable fun MaterialTheme.b(): TextStyle = TextLetters.b(typography)
@Composable fun MaterialTheme.z(): TextStyle = TextLetters.z(typography)
@Composable fun MaterialTheme.A(): TextStyle = TextLetters.A(typography)
@Composable fun MaterialTheme.u(): TextStyle = TextLetters.u(typography)
@Composable fun MaterialTheme.s(): TextStyle = TextLetters.s(typography)
@Composable fun MaterialTheme.c(): TextStyle = TextLetters.c(typography)
@Composable fun MaterialTheme.B(): TextStyle = TextLetters.B(typography)
@Composable fun MaterialTheme.v(): TextStyle = TextLetters.v(typography)
