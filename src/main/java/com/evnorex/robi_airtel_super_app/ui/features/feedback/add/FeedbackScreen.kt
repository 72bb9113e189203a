/*
 * Shows the feedback form and sends what the user typed. On first composition it asks the view
 * model for the category list through one action consumer, and that consumer's loading callback
 * swaps the form for a centred spinner. The view model holds the category list and the selected
 * category, collected here with lifecycle awareness, while the typed text lives only in this
 * composable. Submitting goes through a second consumer whose loading flag draws a spinner over
 * the form, and the selection state and text are handed to the view model's submit extension.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun FeedbackScreen(viewModel: FeedbackViewModel = hiltViewModel()) {
    val navController = rootNavHostController()

    // Set only by the consumer's onLoading callback, so the form is hidden for as long as the
    // category request reports loading.
    var isCategoryListLoading by remember { mutableStateOf(false) }

    val feedbackCategoryListConsumer =
        autoUserActionConsumer(onLoading = { isCategoryListLoading = it })

    val categoryListState =
        viewModel.categoryListState.collectAsStateWithLifecycle()

    val selectedCategoryState =
        viewModel.selectedCategoryState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the fetch is bound once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        feedbackCategoryListConsumer.bindAction {
            viewModel.getFeedbackCategoryList(null)
        }
    }

    var isSubmitting by remember { mutableStateOf(false) }

    val submitConsumer =
        autoUserActionConsumer(onLoading = { isSubmitting = it })

    // Kept with remember, not rememberSaveable, so the typed text is kept across recompositions
    // and while the category spinner shows, but not across configuration changes.
    var feedback by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.feedback)
            )
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { innerPadding ->

        val state = categoryListState.value

        Box(
            modifier = Modifier.fillMaxSize()
        ) {

            if (isCategoryListLoading) {
                CommonProgressComposable(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            } else {
                FeedbackContent(
                    modifier = Modifier
                        .padding(innerPadding)
                        .padding(horizontal = 30.dp),
                    title = stringResource(id = R.string.send_feedback_based_txt),
                    body = stringResource(id = R.string.type_your_feedback_here),
                    feedback = feedback,
                    onFeedbackChanged = {
                        feedback = it
                    },
                    categoryUiModels = state ?: listOf(),
                    onCategorySelected = {
                        viewModel.selectCategory(it)
                    },
                    onCancel = {
                        navController.popBackStack()
                    },
                    onSubmit = {
                        submitConsumer.bindAction {
                            // Passes the State holder itself, so the selected category is read
                            // when the request is built, not when this lambda was created.
                            viewModel.submitFeedback(
                                selectedCategoryState,
                                feedback,
                                navController
                            )
                        }
                    },
                )
            }


            // Drawn after the content in the same Box, so during submission the spinner sits on
            // top of the still visible form.
            if (isSubmitting) {
                CommonProgressComposable(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }
}
