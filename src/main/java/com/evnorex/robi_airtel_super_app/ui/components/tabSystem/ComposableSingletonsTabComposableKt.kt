/*
 * Keeps one shared, empty tab-content lambda in a singleton object; it is a Compose ColumnScope
 * extension that takes a nullable TabItem.
 */
package com.evnorex.robi_airtel_super_app.ui.components.tabSystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem

/**
 * The object is created once, so every read of the field returns the same lambda instance.
 */
internal object ComposableSingletonsTabComposableKt {
    // Default tab content that renders nothing.
    @JvmField
    val tabComposableLambda: @Composable ColumnScope.(TabItem<Any>?) -> Unit = { _ ->
    }
}
