/*
 * Builds the country picker screen by handing CountryPickerDialog three callbacks: one for a
 * clicked country, one for proceeding with a list of countries, and one for back press.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.NavActionHandler
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RoamingSuccessNavLambda
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun CountryPickerScreen() {
    // The app's root controller: a picked country opens its details there, back pops this screen.
    val navController = rootNavHostController()
    // Keyed on navController, so the handler is rebuilt only when the controller instance changes
    // and recompositions reuse one callback.
    val handleNavigation: (CountryUiModel) -> Unit = remember(navController) { NavActionHandler(navController, 12) }
    // Unkeyed, so this callback is created once per composition; the cast gives it the list-taking
    // type that onProceed expects.
    val onRegisterRewardsClick: (List<CountryUiModel>) -> Unit = remember { RoamingSuccessNavLambda(7) as (List<CountryUiModel>) -> Unit }
    val onViewBillsClick: () -> Unit = remember(navController) { RoamingBillsNavAction(navController, 1) }

    CountryPickerDialog(
        onClick = handleNavigation,
        onProceed = onRegisterRewardsClick,
        onBackPress = onViewBillsClick
    )

}
