package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.TextFieldValue

// No-op callbacks; a LazyListScope receiver gets three placeholder items.
fun <T> AutoPayConfigureCallbacks(): (T) -> Unit = {
    when (it) {
        is String -> it
        is TextFieldValue -> it
        is LazyListScope -> it.items(
            count = 3,
            itemContent = ComposableSingletons.itemPlaceholderLambda
        )

        is Int -> it

        else -> it
    }
}
