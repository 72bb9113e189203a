/*
 * Holds a singleton whose composable Content function emits no UI.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan

import androidx.compose.runtime.Composable

object JhotpotLoanConfig {
    
    @Composable
    fun Content() {
    }
}
