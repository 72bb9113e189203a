/*
 * Loads the user's feedback entries once through a consumer whose loading callback flips a local
 * flag, and shows them in a scaffold under a "Feedback List" top bar. While the flag is set, a
 * centered progress indicator replaces the list; otherwise the list is drawn inside the scaffold
 * padding. Its add action navigates to the feedback form route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun FeedbackListScreen(
    viewModel: FeedbackViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    // Only the consumer's onLoading callback changes this flag, and it alone picks which branch
    // the scaffold content draws.
    var isLoading by remember { mutableStateOf(false) }
    val feedbackInfoUiModelListConsumer = autoUserActionConsumer<List<FeedbackInfoUiModel>>(
        onLoading = { isLoading = it }
    )
    // Reading the consumer's state through a delegate makes each new result recompose the screen;
    // it can be null, so the list below falls back to empty.
    val feedbackList by feedbackInfoUiModelListConsumer.state
    // Keyed on Unit, the binding runs once when the screen first enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        feedbackInfoUiModelListConsumer.bindAction {
            viewModel.getFeedbackList()
        }
    }

    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        topBar = {
            TopAppBar(title = "Feedback List")
        },
    ) { padding ->
        if (isLoading) {
            // The loading indicator fills the whole screen and ignores the scaffold padding
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CommonProgressComposable()
            }
        } else {
            FeedbackListContent(
                modifier = Modifier.padding(padding),
                feedbackInfoUiModels = feedbackList ?: emptyList()
            ) {
                // Adding feedback opens the feedback form.
                navController.navigate(CustomerServiceRoute.FeedbackRoute)
            }
        }
    }
}
