/*
 * Holds an empty private Box-scoped content lambda; invoking it draws nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

private val placeholderContent : @Composable BoxScope.() -> Unit = {
}
