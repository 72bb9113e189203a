/*
 * Renders a family member's detail view and connects its buttons to navigation and repository
 * calls. Two consumers from autoUserActionConsumer write into one shared isLoading flag, which
 * CenterProgressContainer reads to show progress over the Scaffold. A picked image goes to
 * ProfilePicUriHandler together with the image consumer and the picked-uri state. The delete
 * button runs deleteMember through the other consumer. updateMemberImage and deleteMember both
 * call the view model's repository, navigate up only when the response is non-null, and return
 * that response to the caller.
 */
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
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.setSavedStateValue
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * name, number and url are passed to the content as given, and number also keys the image handler,
 * the first service action and the delete call.
 */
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
    // Starts null; the image handler receives this state object, and the content reads its current
    // value as profileUri.
    val uri = remember { mutableStateOf<Uri?>(null) }
    // Both consumers write to this single flag, so the overlay follows the most recent loading
    // report from either of them.
    val isLoading = remember { mutableStateOf(false) }

    val consumerUi = autoUserActionConsumer(
        onLoading = { isLoading.value = it }
    )
    val consumerImage = autoUserActionConsumer(
        onLoading = { isLoading.value = it }
    )

    CenterProgressContainer(
        isLoading = isLoading.value
    ) {
        Scaffold(
            topBar = {},
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { padding ->
            // The image handler receives consumerImage, while consumerUi runs the member action.
            val onProfilePicUri = remember(context, consumerImage, model, number, navController) {
                ProfilePicUriHandler(
                    consumer = consumerImage,
                    pickedUriState = uri,
                    context = context,
                    viewModel = model,
                    memberId = number,
                    navController = navController
                )
            }
            MemberDetailContent(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                name = name,
                number = number,
                url = url,
                profileUri = uri.value,
                // The route's fourth value is the member's expiry (deleteTimeStamp).
                expiryMillis = memberId,
                onProfileUriChange = { picked -> picked?.let(onProfilePicUri) },
                onFirstServiceClick = remember(navController, number) {
                    MemberDetailNavAction(navController, number)
                },
                onSecondServiceClick = remember(navController) {
                    {
                        // Tab index 1 is written under selectedTab before popBackStack runs.
                        navController.setSavedStateValue("selectedTab", 1)
                        navController.popBackStack()
                    }
                },
                onThirdServiceClick = remember(action, navController) {
                    // action is null in previews and when the host is not a ComponentActivity; the
                    // navigation still runs.
                    {
                        action?.setGiftMode(true)
                        navController.navigate(EasyPlanRoute.EasyPlanGiftRoute)
                    }
                },
                onActionClick = remember(consumerUi, model, number, navController) {
                    { consumerUi.bindAction { deleteMember(model, number, navController) } }
                }
            )
        }
    }

}

internal suspend fun updateMemberImage(
    model: MyFamilyViewModel,
    number: String,
    base64Image: String,
    navController: NavHostController
): FamilyMemberImageUpdateResponse? {
    // The member's number is sent as msisdn and the base64 string as imagePath.
    val result =
        model.repository.updateFamilyMemberImage(msisdn = number, imagePath = base64Image)

    // A null result keeps the user on this screen; any non-null response navigates up before it is
    // returned.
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
    // The single number is wrapped in an ArrayList, the shape deleteFamilyMember takes here.
    val res = model.repository.deleteFamilyMember(arrayListOf(number))
    // As with the image update, only a non-null response leaves the screen.
    if (res!=null){
        navController.navigateUp()
    }
    return res
}
