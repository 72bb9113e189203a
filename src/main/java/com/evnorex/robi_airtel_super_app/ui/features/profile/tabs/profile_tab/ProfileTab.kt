/*
 * Builds the profile tab. ProfilePage gathers state from a Hilt-provided ProfileViewModel and an
 * activity-scoped LoginViewModel, then passes plain values to ProfilePageUi to draw. The profile
 * and contact flows start as null, so the UI must render before data arrives. The stored user type
 * decides both whether the elite block is shown and whether the loyalty card request is bound to
 * the auto action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.ProfileTabEliteCard
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.BasicInfo
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountNavigation
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.ProfileCompletionCard
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.orEmptyState

@Composable
fun ProfilePage(modifier: Modifier, viewModel: AccountViewModel) {

    // Previews have no hosting activity, so the login model is null there. At runtime it is scoped
    // to the ComponentActivity, so screens of that activity get the same instance.
    val loginModelFactory: LoginViewModel? = if (LocalInspectionMode.current) {
        null
    } else {
        (findActivity() as? ComponentActivity)?.let {
            viewModel<LoginViewModel>(viewModelStoreOwner = it)
        }
    }

    val navController = rootNavHostController()

    val profileViewModel: ProfileViewModel = hiltViewModel()

    // With an initial value of null, the first compositions get a null profile and contact until
    // each flow emits.
    val profileState = profileViewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    val contact = profileViewModel.contact.collectAsStateWithLifecycle(initialValue = null)

    val loyaltyCardResponseState = profileViewModel.loyaltyCardFlow.collectAsStateWithLifecycle()
    // The chain yields null when there is no login model, and orEmptyState still gives a non-null
    // State. autoIsBrand is true only when its value equals UserType.Brand.
    val userTypeState = loginModelFactory?.preferencesFlow?.collectAsStateWithLifecycle().orEmptyState()
    val autoIsBrand = userTypeState.value == UserType.Brand
    val loyaltyCardAutoConsumer = autoUserActionConsumer()

    // Request for the loyalty card once user type changes
    LaunchedEffect(userTypeState.value) {

        if(userTypeState.value == UserType.Brand){

            // The request is handed to the consumer instead of being called directly, so the
            // consumer decides when it runs.
            loyaltyCardAutoConsumer.bindAction {
                // Launch the request for the loyalty card
                profileViewModel.requestLoyaltyCard()
            }

        }

    }

    // This controller is what ProfilePageUi passes to the elite card.
    val rootNavHostController = rootNavHostController()
    ProfilePageUi(
        autoIsBrand,
        modifier,
        rootNavHostController,
        loyaltyCardResponseState.value,
        profileState.value,
        contact.value,
        viewModel = viewModel,
        onEditClicked = {
            AddAccountNavigation(navController, 1).invoke()
        }
    )
}

@Composable
fun ProfilePageUi(
    autoIsBrand: Boolean,
    modifier: Modifier,
    navController: NavHostController,
    loyaltyCardResponseState: LoyaltyResponse?,
    profileState: ProfileResponse?,
    contact: Contact?,
    viewModel: AccountViewModel,
    onEditClicked: () -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The elite card and the completion card appear only for Brand users, and they animate in
        // or out when the user type resolves.
        AnimatedVisibility(
            visible = autoIsBrand
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                ProfileTabEliteCard(
                    null,
                    navController,
                    loyaltyResponse = loyaltyCardResponseState,
                    photoUri = contact?.photoUri ?: profileState?.profilePicture,
                    name = contact?.name ?: profileState?.name,
                )

                // A null profile counts as "bonus not sent", because null != true. With bonusSent
                // false and a bonus of 50, the card shows. A bonus of 0, or bonusSent true, hides
                // it.
                if (
                    profileState?.profileCompletionBonusSent != true &&
                    profileState?.profileCompletionBonus.intOrZero() >= 1
                ) {
                    // Missing values are shown as 0 percent and a 0 bonus.
                    ProfileCompletionCard(
                        profileState?.completePercentage ?: 0,
                        profileState?.profileCompletionBonus ?: 0
                    )
                }
            }
        }

        // Basic info is shown for every user type and receives the possibly null profile.
        BasicInfo(
            profileState,
            model = viewModel,
            onEditClicked = onEditClicked,
        )

        // This spacer's height is just the navigation bar inset, so the last item is not drawn
        // under the system bar.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
