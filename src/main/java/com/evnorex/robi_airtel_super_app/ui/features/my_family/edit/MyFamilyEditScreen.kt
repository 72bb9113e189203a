/*
 * Shows the family edit form inside a progress overlay and a top bar, and keeps the edited name
 * and any newly picked image as local Compose state. Tapping save runs saveFamilyInfo through the
 * consumer from autoUserActionConsumer, whose loading callback switches the overlay flag on and
 * off.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.edit

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

/**
 * oldName only seeds the name field on first composition, while oldImageUrl is passed straight
 * through so the content can show the current picture until a new one is picked.
 */
@Composable
fun MyFamilyEditScreen(oldName: String, oldImageUrl: String, viewModel: MyFamilyViewModel = hiltViewModel()) {
    val navController = rootNavHostController()
    // remember has no key here, so a later different oldName does not reset the field once the
    // user has started typing.
    val name = remember { mutableStateOf(oldName) }
    // null means the user kept the current picture, and saveFamilyInfo then sends no image at all.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(false) }
    // Lets the consumer show the progress overlay while an action runs
    val setLoading = remember { { loading: Boolean -> isLoading.value = loading } }
    // central receives setLoading as its loading callback and also runs the save in onSaveClick.
    val central = autoUserActionConsumer(onLoading = setLoading)
    CenterProgressContainer(isLoading = isLoading.value) { _ ->
        Scaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.edit_my_family),
                    backgroundPainter = TopAppBars.backgroundPainter(),
                    navigationIcon = {
                        ColoredSpacer(24.dp, it, Color.Transparent)
                    }
                )
            },
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets
        ) { innerPadding ->
            Box {
                MyFamilyEditContent(
                    modifier = Modifier.Companion
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp),
                    name = name.value,
                    oldImageUrl = oldImageUrl,
                    pickedImageUri = imageUri.value,
                    onNameChange = { name.value = it },
                    onProfileUriChange = { imageUri.value = it },
                    onSaveClick = remember(central, context, viewModel, navController) {
                        {
                            // The lambda is cached against central, context, viewModel and
                            // navController, and name and imageUri are passed as MutableState
                            // holders rather than values, so the cached lambda still sends
                            // whatever was typed or picked at click time.
                            central.bindAction {
                                // saveFamilyInfo is a suspend function, so it is called inside the
                                // block handed to bindAction rather than directly in the click
                                // handler.
                                saveFamilyInfo(
                                    viewModel = viewModel,
                                    imageUri = imageUri,
                                    context = context,
                                    name = name,
                                    navController = navController
                                )
                            }
                        }
                    }
                )
            }
        }
    }

}
