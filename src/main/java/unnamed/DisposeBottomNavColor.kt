/*
 * Holds a view, a dark-mode flag and two bar colors, and reapplies them to the system bars through
 * applySystemBarColors when a Compose DisposableEffect is disposed.
 */
package unnamed

import android.view.View

import androidx.compose.runtime.DisposableEffectResult

import com.evnorex.robi_airtel_super_app.ui.theme.applySystemBarColors

class DisposeBottomNavColor(
    private val view: View,
    private val darkMode: Boolean,
    private val statusColor: Int,
    private val navColor: Int
) : DisposableEffectResult {
    /**
     * Compose calls this when the owning effect leaves composition or restarts.
     */
    override fun dispose() {
        applySystemBarColors(
            view,
            isDarkTheme = darkMode,
            statusBarColor = statusColor,
            navigationBarColor = navColor
        )
    }
}
