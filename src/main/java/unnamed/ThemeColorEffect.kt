/*
 * Serves as a DisposableEffect body: colours the system bars from the packed color at reduced
 * opacity, then returns DisposeBottomNavColor, built from the same view and themes plus
 * bottomNavTheme, as the disposal result.
 */
package unnamed

import android.view.View

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.evnorex.robi_airtel_super_app.ui.theme.applySystemBarColors

class ThemeColorEffect(
    val view: View,
    val darkTheme: Boolean,
    val navBarTheme: Int,
    val color: Long,
    val bottomNavTheme: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(tmpBottom: DisposableEffectScope): DisposableEffectResult {
        // Alpha 0.9 becomes ARGB alpha byte 230 (0xE6).
        val tempColor = Color(color.toULong()).copy(alpha = 0.9f).toArgb()
        applySystemBarColors(view, darkTheme, navBarTheme, tempColor)
        return DisposeBottomNavColor(view, darkTheme, navBarTheme, bottomNavTheme)
    }


}
