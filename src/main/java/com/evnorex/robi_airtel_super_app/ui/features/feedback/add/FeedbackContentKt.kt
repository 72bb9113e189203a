/*
 * Builds the add-feedback screen as a lazy column of four fixed items in order: header, category
 * picker, text input and action buttons. The caller passes in every value, so the screen holds no
 * state. Typing and category picks go out through callbacks and come back as new parameters. The
 * same feedback text and category list feed both the input item and the submit check, so the two
 * agree within one composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.GifImage
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel

@Composable
fun FeedbackContent(
    modifier: Modifier,
    title: String,
    body: String,
    feedback: String,
    onFeedbackChanged: (String) -> Unit,
    isEnabled: Boolean = false,
    categoryUiModels: List<CategoryUiModel>,
    onCategorySelected: (CategoryUiModel) -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    showCancel: Boolean = true,
) {
    // Padding by the IME insets keeps the list content clear of the on-screen keyboard, so the
    // input and buttons can scroll into view above it.
    LazyColumn(
        modifier = modifier.windowInsetsPadding(WindowInsets.ime),
        content = remember<LazyListScope.() -> Unit>(
            isEnabled,
            title,
            body,
            categoryUiModels,
            onCategorySelected,
            feedback,
            onFeedbackChanged,
            showCancel,
            onCancel,
            onSubmit
        ) {
            {
                // Each item builds a throwaway holder and calls Content through run. The run call
                // supplies the holder as the dispatch receiver, while the item block supplies
                // LazyItemScope as the extension receiver.
                item {
                    FeedbackHeaderItem(
                        showTopSpacer = showCancel,
                        title = title,
                        body = body
                    ).run { Content() }
                }

                item {
                    FeedbackCategoryItem(
                        isEnabled = isEnabled,
                        categoryUiModels = categoryUiModels,
                        onCategorySelected = onCategorySelected
                    ).run { Content() }
                }

                // isEnabled reaches the input as isSubmitEnabled.
                item {
                    FeedbackInputItem(
                        feedbackText = feedback,
                        isSubmitEnabled = isEnabled,
                        onFeedbackChanged = onFeedbackChanged
                    ).run { Content() }
                }

                item {
                    FeedbackActionItem(
                        showCancel = showCancel,
                        onCancel = onCancel,
                        categoryUiModels = categoryUiModels,
                        feedbackInput = feedback,
                        onSubmit = onSubmit
                    ).run { Content() }
                }
            }
        }
    )
}

/**
 * Shows the give-rating animation at 120dp, centred in a box that fills the available space.
 */
@Composable
fun FeedbackLoader() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        GifImage(
            modifier = Modifier.size(120.dp),
            resourceId = R.raw.give_rating_animation
        )
    }
}

@Composable
fun FeedbackTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = hintColor(),
        textAlign = TextAlign.Center,
        style = ThemeTextRoles.messageTitleStyle(MaterialTheme),
    )
}

@Composable
fun FeedbackBody(body: String) {
    Text(
        text = body,
        modifier = Modifier.fillMaxWidth(),
        color = rowColor(),
        textAlign = TextAlign.Center,
        style = ThemeTextRoles.largeBodyStyle(MaterialTheme)
    )
}
