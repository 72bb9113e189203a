/*
 * Adds four fixed items to a lazy list, in the order written, each drawn by a prebuilt composable
 * lambda held in ComposableSingletons$ListItemKt, when invoked as LazyListScope content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnContent() : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = `ComposableSingletons$ListItemKt`.`bonusItemLambda$1`)
        lazyListScope.item(content = `ComposableSingletons$ListItemKt`.`bonusItemExtraLambda$1`)
        lazyListScope.item(content = `ComposableSingletons$ListItemKt`.`bonusPackAltLambda$1`)
        lazyListScope.item(content = `ComposableSingletons$ListItemKt`.`placeholderLambda$1`)
    }
}
