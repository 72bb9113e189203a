/*
 * Builds the body of the select-member screen as a Scaffold with a shared top bar. The seven
 * values captured by the constructor are passed unchanged and in the same order to
 * SelectMemberScreen41, whose invoke then receives the Scaffold's padding values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel

// Content shown inside the CenterProgressContainer of the select member screen
internal class SelectMemberScreen4(
    private val `$selectedIndex`: Int,
    private val `$membersState`: State<*>,
    private val `$loadingState`: State<*>,
    private val `$selectionState`: State<*>,
    private val `$viewModel`: PackShareViewmodel,
    private val `$navController`: NavHostController,
    private val `$errorState`: State<*>,
) {
    // Neither the container scope nor its flag is used here
    @Composable
    operator fun invoke(
        scope: BoxScope,
        isLoading: Boolean
    ) {
        // A new SelectMemberScreen41 is created every time this content lambda runs. Its arguments
        // are positional, and three State arguments sit side by side, so swapping them would still
        // compile.
        Scaffold(
            topBar = `ComposableSingletons$SelectMemberScreenKt`.topBar,
            content = { paddingValues ->
                SelectMemberScreen41(
                    `$selectedIndex`,
                    `$membersState`,
                    `$loadingState`,
                    `$selectionState`,
                    `$viewModel`,
                    `$navController`,
                    `$errorState`
                )(paddingValues)
            }
        )
    }

}
