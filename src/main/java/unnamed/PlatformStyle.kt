/*
 * Supplies a linear-gradient brush between two color resources. It must run inside composition
 * because colorResource reads the current context.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource

import com.evnorex.robi_airtel_super_app.R

object PlatformStyle {


    @Composable
    fun createGradient(): Brush {
        // Without explicit offsets, the gradient spans from the top-left to the bottom-right of
        // the drawn area.
        return Brush.linearGradient(
            colors = listOf(
                colorResource(R.color.gradient_dark_blue),
                colorResource(R.color.gradient_blue)
            )
        )
    }
}
