/*
 * Returns a LazyItemScope content lambda for the profile info card rather than being composable
 * itself, so ProfileScreen can hand it straight to item(). Inside the item it collects
 * primaryAccountActive and isProfileEditEnabled with lifecycle awareness. Editing follows
 * isProfileEditEnabled, and photo upload follows primaryAccountActive.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfileInfoComponent
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel

fun ProfileInfoItem(
    viewModel: AccountViewModel,
    response: ProfileResponse?,
): @Composable() (LazyItemScope.() -> Unit) = {

    val primaryCardActiveState = viewModel.primaryAccountActive.collectAsStateWithLifecycle()
    val isEditEnabled by viewModel.isProfileEditEnabled.collectAsStateWithLifecycle()

    ProfileInfoComponent(
        modifier = Modifier.fillMaxWidth(),
        profile = response,
        isEditEnabled = isEditEnabled,
        isPhotoUploadEnabled = primaryCardActiveState.value
    )
}
