package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.AddOrDeleteMemberSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyMemberImageUpdateResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.dashboardSection.EasyPlanNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.EditStateSetter
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun MemberDetailScreen(
    name: String,
    number: String,
    url: String,
    memberId: Long,
    model: MyFamilyViewModel = hiltViewModel()
) {


    val navController = rootNavHostController()
    val context = LocalContext.current
    // The easy plan view model is scoped to the hosting activity; none exists in previews.
    val action: EasyPlanViewModel? = if (LocalInspectionMode.current) {
        null
    } else {
        val activity = findActivity()
        if (activity is ComponentActivity) {
            viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
        } else {
            null
        }
    }
    // Both the picked image and the loading flag are remembered once, so the handlers below always
    // write to the same objects and need not be remember keys.
    val uri = remember { mutableStateOf<Uri?>(null) }
    val isLoading = remember { mutableStateOf(false) }

    // Both consumers write to the one isLoading flag, so a reload from either shows the progress
    // overlay.
    val consumerUi = autoUserActionConsumer(
        onReloadData = EditStateSetter(isLoading, 10)
    )
    val consumerImage = autoUserActionConsumer(
        onReloadData = EditStateSetter(isLoading, 11)
    )

    CenterProgressContainer(
        isLoading = isLoading.value
    ) {
        Scaffold(
            topBar = {},
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { padding ->
            MemberDetailContent(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                name = name,
                number = number,
                url = url,
                uri = uri.value,
                memberId = memberId,
                onProfilePicUriHandler = remember(
                    context,
                    consumerImage,
                    model,
                    number,
                    navController
                ) {
                    // The image handler receives consumerImage, while consumerUi goes to the
                    // action callback below.
                    ProfilePicUriHandler(
                        consumerUi = consumerImage,
                        uri = uri,
                        context = context,
                        model = model,
                        number = number,
                        navController = navController
                    )
                },
                onClick = remember(navController, number) {
                    MemberDetailNavAction(navController, number)
                },
                easyPlanNavigationAction = remember(navController) {
                    HomeNavigationAction(navController, 13)
                },
                onEasyPlanClick = remember(action, navController) {
                    // action is null in previews and when the host is not a ComponentActivity, and
                    // is passed on as is.
                    EasyPlanNavigationAction(action, navController, 4)
                },
                onAction = remember(consumerUi, model, number, navController) {
                    MemberDetailActionCallback(
                        consumerUi = consumerUi,
                        model = model,
                        number = number,
                        navController = navController
                    )
                }
            )
        }
    }

}


/**
 * Navigates up only when the repository returns a non-null response; on null the screen stays open
 * and the null is returned to the caller.
 */
internal suspend fun updateMemberImage(
    model: MyFamilyViewModel,
    number: String,
    base64Image: String,
    navController: NavHostController
): FamilyMemberImageUpdateResponse? {
    val result =
        model.repository.updateMemberImage(number = number, profileImageBase64 = base64Image)

    if (result != null){
        navController.navigateUp()
    }

    return result

}

internal suspend fun deleteMember(
    model: MyFamilyViewModel,
    number: String,
    navController: NavController
): AddOrDeleteMemberSuccessResponse? {
    // The single number is wrapped in a list for the repository's bulk delete call.
    val res = model.repository.deleteMembers(arrayListOf(number))
    // As with the image update, a null response leaves the screen in place and is returned
    // unchanged.
    if (res!=null){
        navController.navigateUp()
    }
    return res
}
