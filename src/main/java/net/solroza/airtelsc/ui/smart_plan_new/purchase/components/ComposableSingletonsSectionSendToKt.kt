/*
 * Keeps one shared composable lambda that draws an Icon from the icon_contact_new drawable, with
 * the content description "Fetch from Contacts".
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase.components

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import g2.e_2
import net.solroza.airtelsc.R

object ComposableSingletonsSectionSendToKt {
    @JvmField
    val iconLambda: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(-1168177848, false, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.z()
        } else {
            if (ComposerKt.I()) {
                ComposerKt.U(-1168177848, changed, -1, "net.solroza.airtelsc.ui.smart_plan_new.purchase.components.ComposableSingletons\$SectionSendToKt.lambda-1.<anonymous> (SectionSendTo.kt:123)")
            }
            IconKt.b(e_2.d(R.drawable.icon_contact_new, composer, 6), "Fetch from Contacts", null, 0, composer, 56, 12);
            if (ComposerKt.I()) {
                ComposerKt.T();
            }
        }
    }) as Function2<Composer, Int, Unit>
}
