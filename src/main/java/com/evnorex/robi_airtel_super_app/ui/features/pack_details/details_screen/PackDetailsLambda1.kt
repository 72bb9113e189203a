package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.components.BalanceSection

// Singleton holding the memoized @Composable lambda for the balance chip.
object PackDetailsLambda1 {
    /**
     * Takes no arguments, so every caller gets the same BalanceSection with no per-screen state.
     */
    @Composable
    operator fun invoke() {
        BalanceSection()
    }
}
