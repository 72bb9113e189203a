package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/**
 * The one-letter text roles (see AppTextLetters.kt) for callers that pass the theme, and the
 * composer where they run outside a @Composable body; plus the "start_date" analytics pair.
 */
object a_2 {
    @JvmStatic fun n(key: String): Pair<String, Long> = key to System.currentTimeMillis()

    @Composable @JvmStatic fun C(theme: MaterialTheme): TextStyle = TextLetters.C(theme.typography)
    @Composable @JvmStatic fun y(theme: MaterialTheme): TextStyle = TextLetters.y(theme.typography)
    @Composable @JvmStatic fun r(theme: MaterialTheme): TextStyle = TextLetters.r(theme.typography)
    @Composable @JvmStatic fun q(theme: MaterialTheme): TextStyle = TextLetters.q(theme.typography)
    @Composable @JvmStatic fun z(theme: MaterialTheme): TextStyle = TextLetters.z(theme.typography)
    @Composable @JvmStatic fun v(theme: MaterialTheme): TextStyle = TextLetters.v(theme.typography)
    @Composable @JvmStatic fun A(theme: MaterialTheme): TextStyle = TextLetters.A(theme.typography)

    @JvmStatic fun y(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.y(TextLetters.typography(composer))
    @JvmStatic fun u(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.u(TextLetters.typography(composer))
    @JvmStatic fun b(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.b(TextLetters.typography(composer))
    @JvmStatic fun s(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.s(TextLetters.typography(composer))
    @JvmStatic fun q(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.q(TextLetters.typography(composer))
    @JvmStatic fun r(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.r(TextLetters.typography(composer))
    @JvmStatic fun z(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.z(TextLetters.typography(composer))
    @JvmStatic fun x(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.x(TextLetters.typography(composer))
    @JvmStatic fun w(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.w(TextLetters.typography(composer))
    @JvmStatic fun v(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.v(TextLetters.typography(composer))
}
