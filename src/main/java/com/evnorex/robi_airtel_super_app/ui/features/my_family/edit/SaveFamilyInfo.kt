/*
 * Turns the edit form's state into a family info update and leaves the screen only when the update
 * returns a response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.edit

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyInfoUpdateResponse
import com.evnorex.robi_airtel_super_app.domain.Base64Helper
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph

internal suspend fun saveFamilyInfo(viewModel: MyFamilyViewModel,
                                    imageUri: MutableState<Uri?>,
                                    context: Context,
                                    name: MutableState<String>,
                                    navController: NavHostController): FamilyInfoUpdateResponse? {
    // A picked image is encoded by Base64Helper into a data URI, and with no pick null is sent as
    // the image.
    val encodeUri = if (imageUri.value != null) {
        Base64Helper.encodeImageToDataUri(context = context, imageUri = imageUri.value!!)
    } else null

    // A null response returns null early, so navigation is skipped and the user stays on the edit
    // screen.
    val response = viewModel.repository.updateFamilyInfo(
        image = encodeUri, name = name.value
    ) ?: return null

    navController.navigateTo(MyFamilyGraph)
    return response

}
