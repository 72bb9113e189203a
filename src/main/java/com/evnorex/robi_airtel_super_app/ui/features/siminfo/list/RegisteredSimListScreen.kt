/*
 * Shows the registered SIMs in a Scaffold and routes taps on them. A SIM without an identifier
 * opens the other-SIM detail route, which carries the SIM and the add-new-SIM link as JSON
 * strings; any other SIM opens the plain detail route. The footer runs a CopyLinkAction built from
 * the benefits link. The showComingSoon state is handed to CopyLinkAction and read by
 * FeatureComingSoonDialog, which is visible only while the state is true; dismissing the dialog
 * sets the state back to false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.ui.components.FeatureComingSoonDialog
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.CopyLinkAction
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

/**
 * Shows the user's registered SIM cards: a localized count label followed by the list,
 * using [RegisteredSimListContent] inside a Material3 Scaffold.
 *
 * @param isEnabled Whether the list footer is shown.
 */
@Composable
fun RegisteredSimListScreen(
    isEnabled: Boolean,
    registeredSimList : List<SimUiModel>,
    addNewSimLink: Link?,
    benefitsLink:Link?
) {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // The state is typed Boolean? but starts at false; a null value hides the dialog just like
    // false, because visibility checks == true.
    val showComingSoon = remember { mutableStateOf<Boolean?>(false) }
    Scaffold(
        topBar = ComposableSingletonsRegisteredSimListScreenKt.topBar,
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->
        val contentModifier = Modifier
            .padding(innerPadding)
            .padding(horizontal = 20.dp)
        RegisteredSimListContent(
            modifier = contentModifier,
            totalRegisteredSim = registeredSimList.size.toString().localizeToAppLocale(),
            registeredSimList = registeredSimList,
            onSimClick = remember(navController, addNewSimLink) {
                { sim: SimUiModel ->
                    // A SIM without an id is another operator's SIM: its model and the optional
                    // link travel as JSON strings in the route.
                    if (sim.identifier == null) {
                        // The click lambda is remembered with navController and addNewSimLink as
                        // keys, so a new link yields a new lambda. The nullable serializer lets a
                        // null link encode to the JSON literal null instead of failing.
                        navController.navigate(
                            SimInfoRoute.SimDetailForOtherSimRoute(
                                Json.encodeToString(SimUiModel.serializer(), sim),
                                Json.encodeToString(Link.serializer().nullable, addNewSimLink)
                            )
                        )
                    } else {
                        // The tapped SIM is not part of this route, so the detail screen gets no
                        // data about which SIM was chosen.
                        navController.navigate(SimInfoRoute.SimDetailRoute)
                    }
                }
            },
            showFooter = isEnabled,
            onFooterClick = remember(benefitsLink, navController, uriHandler,context) {
                // The action is rebuilt only when the link, navController, uriHandler or context
                // changes, and it is passed the shared showComingSoon state.
                CopyLinkAction(benefitsLink, navController, uriHandler, context, showComingSoon, 1)
            },
        )
        // The dismiss lambda is remembered without keys because it only writes showComingSoon,
        // which is itself remembered once for this screen.
        FeatureComingSoonDialog(
            isVisible = showComingSoon.value == true,
            onDismiss = remember {
                { showComingSoon.value = false }
            }
        )
    }
}
