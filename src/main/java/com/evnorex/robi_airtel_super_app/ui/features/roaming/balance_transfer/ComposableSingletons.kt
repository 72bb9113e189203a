/*
 * Holds the fixed composable lambdas for three balance transfer screens as object properties. Each
 * top bar lambda calls TopAppBar with a title string resource and TopAppBars.backgroundPainter.
 * Two of them also pass a spacer lambda that emits a fixed-height spacer only when its Boolean is
 * false. In each lambda, bit tests on the changed or revision int, together with composer.t(),
 * decide between the composer.x() path and drawing the body. The fail screen content looks up a
 * FailScreenAction through the composer and passes it to RoamingBalanceTransferFailScreen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component.TransferItemKt

object ComposableSingletons {
    object BalanceTransferLandingKt {
        val topBarSpacer = androidx.compose.runtime.internal.ComposableLambdaInstance(-872146596, false) { transitionState: Boolean, composer: Composer, changed: Int ->
            var changed = changed
            // When bits 1 and 2 (mask 6) of changed are clear, 4 or 2 is OR-ed in, depending on
            // composer.d(transitionState).
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.d(transitionState)) 4 else 2)
            }
            // Mask 19 keeps bits 0, 1 and 4. Only the value 18 (bits 1 and 4 set, bit 0 clear),
            // together with a true composer.t(), takes the composer.x() path.
            if ((changed and 19) == 18 && composer.t()) {
                composer.x()
            } else {
                // The 32f spacer is emitted only while transitionState is false; when it is true,
                // the lambda emits nothing.
                if (!transitionState) {
                    SpacerKt.a(composer, SizeKt.g(androidx.compose.ui.Modifier.Companion, 32f))
                }
            }
            Unit
        }

        val topBar = androidx.compose.runtime.internal.ComposableLambdaInstance(1216401368, false) { composer: Composer, revision: Int ->
            if ((revision and 3) == 2 && composer.t()) {
                composer.x()
            } else {
                // The title comes from R.string.balance_transfer_confirm, and topBarSpacer fills
                // the eighth argument, so the 32f spacer rule applies to this bar.
                com.evnorex.robi_airtel_super_app.ui.components.TopAppBarsKt.TopAppBar(null, false, StringResources_androidKt.b(composer, R.string.balance_transfer_confirm), TopAppBars.backgroundPainter(composer), null, null, null, topBarSpacer, null, null, composer, 12582912, 883)
            }
            Unit
        }

        /**
         * Mask 129 keeps bits 0 and 7. Only the value 128 with a true composer.t() takes the
         * composer.x() path.
         */
        val transferItem = androidx.compose.runtime.internal.ComposableLambdaInstance(-130860115, false) { scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
            if ((changed and 129) == 128 && composer.t()) {
                composer.x()
            } else {
                // Scope and index are ignored, so every grid cell shows the same
                // TransferItemPreview.
                TransferItemKt.TransferItemPreview(null, composer, 0)
            }
            Unit
        }
    }

    object RoamingBalanceTransferFailScreenKt {
        val topBar = androidx.compose.runtime.internal.ComposableLambdaInstance(125164301, false) { composer: Composer, revision: Int ->
            if ((revision and 3) == 2 && composer.t()) {
                composer.x()
            } else {
                // Unlike the other two top bars, this one passes null as the eighth argument, so
                // it has no spacer lambda.
                com.evnorex.robi_airtel_super_app.ui.components.TopAppBarsKt.TopAppBar(null, false, StringResources_androidKt.b(composer, R.string.balance_transfer), TopAppBars.backgroundPainter(composer), null, null, null, null, null, null, composer, 0, 1011)
            }
            Unit
        }

        /**
         * A plain function type rather than a ComposableLambdaInstance; (revision and 3) == 2 with
         * a true composer.t() takes the composer.x() path.
         */
        val failScreenContent: (Composer, Int) -> Unit = { composer, revision ->
            if ((revision and 3) == 2 && composer.t()) {
                composer.x()
            } else {
                // Remembered callback handed to the fail screen
                composer.O(-121838503)
                // A new FailScreenAction is built and passed to composer.H only when composer.g()
                // equals Composer.Companion.b. Otherwise the value from composer.g() is used as it
                // is.
                var onAction = composer.g()
                if (onAction == Composer.Companion.b) {
                    onAction = FailScreenAction()
                    composer.H(onAction)
                }
                @Suppress("UNCHECKED_CAST")
                val failScreenAction = onAction as () -> Unit
                // The composer.O(-121838503) and composer.G() calls bracket the lookup, so keep
                // them paired if the lookup is edited.
                composer.G()
                com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingBalanceTransferFailScreenKt.RoamingBalanceTransferFailScreen(6, composer, null, failScreenAction)
            }
        }
    }

    object RoamingTransferSuccessScreenKt {
        val topBarSpacer = androidx.compose.runtime.internal.ComposableLambdaInstance(714591150, false) { transitionState: Boolean, composer: Composer, changed: Int ->
            var changed = changed
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.d(transitionState)) 4 else 2)
            }
            if ((changed and 19) == 18 && composer.t()) {
                composer.x()
            } else {
                // Follows the same rule as the landing screen's spacer but uses 24f instead of
                // 32f.
                if (!transitionState) {
                    SpacerKt.a(composer, SizeKt.g(androidx.compose.ui.Modifier.Companion, 24f))
                }
            }
            Unit
        }

        val topBar = androidx.compose.runtime.internal.ComposableLambdaInstance(-2127183182, false) { composer: Composer, revision: Int ->
            if ((revision and 3) == 2 && composer.t()) {
                composer.x()
            } else {
                // The title comes from R.string.balance_transfer_history, and this object's 24f
                // spacer lambda fills the eighth argument.
                com.evnorex.robi_airtel_super_app.ui.components.TopAppBarsKt.TopAppBar(null, false, StringResources_androidKt.b(composer, R.string.balance_transfer_history), TopAppBars.backgroundPainter(composer), null, null, null, topBarSpacer, null, null, composer, 12582912, 883)
            }
            Unit
        }
    }
}
