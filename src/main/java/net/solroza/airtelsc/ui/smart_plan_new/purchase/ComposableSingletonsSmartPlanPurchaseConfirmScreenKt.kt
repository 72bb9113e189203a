/*
 * Keeps one shared composable lambda for a row-scoped slot; its content is a Text built from the
 * buy_now string resource, with a padding modifier given 16f, a FontWeight value and
 * AppFonts.fontFamily().
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import g2.h_2
import net.solroza.airtelsc.R
import net.solroza.airtelsc.utils.AppFonts

object ComposableSingletonsSmartPlanPurchaseConfirmScreenKt {
    @JvmField
    val buttonLambda: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.c(973914441, false, { button: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.z()
        } else {
            // The ComposerKt.U call here and the ComposerKt.T call after the content are each
            // guarded by ComposerKt.I(), and they bracket the Text call.
            if (ComposerKt.I()) {
                ComposerKt.U(973914441, changed, -1, "net.solroza.airtelsc.ui.smart_plan_new.purchase.ComposableSingletons\$SmartPlanPurchaseConfirmScreenKt.lambda-1.<anonymous> (SmartPlanPurchaseConfirmScreen.kt:173)")
            }
            // The RowScope receiver is never read, so this content does not depend on the row it
            // is placed in.
            TextKt.c(h_2.a(R.string.buy_now, composer, 6), PaddingKt.k(Modifier.e, m2.i_2.g(16f), 0.0f, 2, null), 0, 0, null, FontWeight.d.e(), AppFonts.fontFamily(), 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1769520, 0, 130972);
            if (ComposerKt.I()) {
                ComposerKt.T();
            }
        }
    }) as Function3<RowScope, Composer, Int, Unit>
}
