/*
 * Suspend lambda that ignores the CoroutineScope it is given and only asks the profile view model
 * to dismiss its current alert.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileDismissLambda(
    private val profileViewModel: HomeProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        profileViewModel.dismissCurrentAlert()
    }
}
