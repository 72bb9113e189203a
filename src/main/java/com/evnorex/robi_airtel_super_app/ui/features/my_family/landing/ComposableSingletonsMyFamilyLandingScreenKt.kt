/*
 * Holds a single shared composable lambda that draws the top app bar shadow at a fixed 24.dp
 * elevation, showing or hiding it by its Boolean argument. The lambda is created once as a static
 * field, so every caller reuses the same instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarsKt

internal object ComposableSingletonsMyFamilyLandingScreenKt {
    @JvmField
    val topAppBarShadowLambda = composableLambdaInstance(
        989379503, false,
        object : Function3<Boolean, Composer, Int, Unit> {
            override fun invoke(
                isVisible: Boolean,
                composer: Composer,
                i: Int
            ) {
                var i2 = i
                // If the incoming flags do not already say whether isVisible changed, the composer
                // is asked, and the answer is merged into the local copy i2.
                if ((i2 and 6) == 0) {
                    i2 = i2 or (if (composer.changed(isVisible)) 4 else 2)
                }
                // When the flags show no relevant change and the composer allows skipping, the
                // whole group is skipped and the shadow from the previous composition is kept.
                if ((i2 and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                TopAppBarsKt.TopAppBarShadow(
                    /* elevation = */ 24.dp,
                    /* isVisible = */ isVisible,
                    /* color = */ 0L,
                    /* composer = */ composer,
                    /* changed = */ ((i2 shl 3) and 0x70) or 6
                )
            }
        })
}
