/*
 * Sends the pack share through the viewmodel and, on a non-null response, moves to the success
 * screen carrying that response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateAndPopUpTo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute

suspend fun sharePackAndNavigate(
    viewmodel: PackShareViewmodel,
    navController: NavHostController,
    isEdit: Boolean = true
) {
    // A null result from sharePack ends the function with no navigation. isEdit is passed through
    // unchanged and defaults to true.
    val response: SharePackResponse = viewmodel.sharePack(isEdit) ?: return
    navController.navigateAndPopUpTo(
        PackShareRoute.PackShareSuccessRoute(response),
        MyFamilyGraph
    )
}
