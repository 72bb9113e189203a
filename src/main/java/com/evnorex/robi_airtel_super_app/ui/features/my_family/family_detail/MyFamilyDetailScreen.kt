/*
 * Shows the family detail screen: a scaffold with a back-navigating top bar whose body is either a
 * centered progress indicator or the family content. The loader flag is set only through
 * onLoadingChange, which is handed to the consumer, and the family fetch is bound to that consumer
 * once on entry. The family and contacts flows are collected with lifecycle awareness and reduced
 * to a member list, a filled count and a limit before reaching MyFamilyDetailContent.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute

@Composable
fun MyFamilyDetailScreen(
    isOwner: Boolean,
    message: String,
    model: FamilyDetailViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    val shouldShowLoader = remember { mutableStateOf(false) }
    // Remembered so the consumer receives the same callback instance on every recomposition.
    val onLoadingChange = remember { { loading: Boolean -> shouldShowLoader.value = loading } }
    val consumer = autoUserActionConsumer(onLoading = onLoadingChange)
    val familyState = model.familyFlow.collectAsStateWithLifecycle()
    val membersState = model.contactsFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so the fetch is bound once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        consumer.bindAction { model.getMyFamily() }
    }

    val onBack: () -> Unit = remember { { navController.popBackStack() } }
    // System back and the top bar's navigate icon both go through onBack, so each pops the root
    // back stack.
    BackHandler(onBack = remember { { onBack() } })

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.my_family),
                actions = {},
                onNavigate = remember { { onBack() } }
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->
        if (shouldShowLoader.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CommonProgressComposable()
            }
        } else {
            // Null flow values fall back to empty data, e.g. before loading: members empty,
            // filledCount 0, ownerLimit 0.
            val members = (membersState.value ?: emptyList())
            val filledCount = membersState.value?.count() ?: 0
            val ownerLimit = familyState.value?.memberLimit ?: 0
            val modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp)
            // Remembered against navController so the lambda is rebuilt only if the controller
            // changes.
            val onAddMember: () -> Unit = remember(navController) { { navController.navigate(MyFamilyRoute.MyFamilyManageRoute) } }
            MyFamilyDetailContent(modifier, message, isOwner, members, filledCount, ownerLimit, onAddMember)
        }
    }
}
