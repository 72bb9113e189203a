/*
 * Shows a feedback bottom sheet. On first composition it clears the view model's selected category
 * and asks it to load categories for the given experience type, then shows them as chips. Once any
 * chip is selected, a text field appears and Submit gets a click handler. Submitting sends the
 * selected category key, the typed text, the experience type and the rating through the view
 * model's repository while a progress overlay covers the sheet, then passes the response's title
 * and message to onSubmitDone. FeedbackPopUp2 owns data and side effects, FeedbackContent holds
 * only the typed text and the layout, and CategoryChip draws one chip.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.textFieldColors
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackPopUp2(
    expType: String,
    viewModel: FeedbackViewModel = hiltViewModel(),
    onSubmitDone: (String, String) -> Unit,
    rating: Int?,
    onDismiss: () -> Unit
) {
    // Category loading runs through its own consumer, separate from `loading`. Only
    // `loading.loadingState` reaches the progress container, so fetching categories does not show
    // the overlay.
    val feedbackCategoryListConsumer = autoUserActionConsumer()

    val categories by viewModel.categoryListState.collectAsStateWithLifecycle()
    // Read only when Submit is tapped. If it is still null then, the body gets an empty category
    // key.
    val selectedFeedbackCategory by viewModel.selectedCategoryState.collectAsStateWithLifecycle()
    val loading = autoUserActionConsumer()

    // Keyed on Unit, so the fetch runs once when this enters composition and is not repeated on
    // recomposition or when expType changes while the sheet is shown.
    LaunchedEffect(Unit) {
        feedbackCategoryListConsumer.bindAction {
            // Clear the previous selection before loading the categories
            viewModel.mutableSelectedCategory.value = null
            viewModel.getFeedbackCategoryList(expType)
        }
    }

    // The overlay follows only the submission call wrapped by `loading` below.
    CenterProgressContainer(isLoading = loading.loadingState.value) {

        // With partial expansion skipped, the sheet opens straight to full height and has no
        // half-open state to dismiss through.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = secondaryColor()
        ) {

            FeedbackContent(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .navigationBarsPadding(),
                title = stringResource(R.string.helps_us_to_improve),
                categories = categories.orEmpty(),
                onCategorySelect = { category ->
                    viewModel.selectCategory(category)
                },
                onSubmit = { feedback ->
                    loading.bindAction {
                        // onSubmitDone fires only when submitFeedback returns a non-null result. A
                        // null title or message is passed on as an empty string. The sheet is not
                        // closed here, so the caller must decide whether to dismiss it.
                        viewModel.repository.submitFeedback(
                            FeedbackSubmissionBody(
                                selectedFeedbackCategory?.key.orEmpty(),
                                feedback,
                                expType,
                                rating
                            )
                        )?.also {
                            onSubmitDone(it.title.orEmpty(), it.message.orEmpty())
                        }
                    }
                },
                onCancel = onDismiss
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackContent(
    title: String,
    categories: List<CategoryUiModel>,
    onCategorySelect: (CategoryUiModel) -> Unit,
    onSubmit: (String) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The typed text lives only in this composable, not in the view model. It survives
    // recomposition but starts empty again whenever the content re-enters composition.
    var feedbackText by remember { mutableStateOf("") }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        // weight with fill = false lets this column shrink to the space left over, so the
        // Cancel/Submit row below stays on screen when there are many chips.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp)
                .weight(1f, fill = false)
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.textXsBold,
                color = textColor(),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Chips wrap onto new lines. Their own shrinkable weight plus verticalScroll lets a
            // long list scroll inside the bounded column instead of pushing the text field away.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each chip's highlight comes from the model's isSelected, so a tap only shows as
                // selected once the list passed in is updated through onCategorySelect.
                categories.forEach { category ->
                    CategoryChip(
                        text = category.category,
                        onClick = { onCategorySelect(category) },
                        selected = category.isSelected
                    )
                }
            }

            // The text field only appears after a category is chosen. Until then a fixed spacer
            // keeps the sheet from collapsing to just the chips and buttons.
            if (categories.none { it.isSelected }) {
                Spacer(Modifier.height(92.dp))
            } else {
                OutlinedTextField(
                    value = feedbackText,
                    onValueChange = { feedbackText = it },
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .height(82.dp),
                    textStyle = MaterialTheme.typography.textSmBold,
                    placeholder = { Text(stringResource(R.string.feedback_placeholder)) },
                    shape = RoundedCornerShape(8.dp),
                    colors = textFieldColors(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                    )
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TextCta(
                text = stringResource(R.string.cancel),
                onClick = onCancel,
                modifier = Modifier.weight(1f)
            )

            // The click handler is null while no category is selected. Once one is, it submits
            // whatever text is current, which may be empty.
            PrimaryCta(
                modifier = Modifier.weight(1f),
                onClick = if (categories.any { it.isSelected }) ({ onSubmit(feedbackText) }) else null,
                text = stringResource(R.string.submit)
            )
        }
    }
}

@Composable
fun CategoryChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Selected chips always use the black style colour; unselected ones switch between the
    // input-box and grey fills by theme.
    val background = if (selected) colorResource(R.color.styleGuideBlack)
    else if (isDarkTheme()) colorResource(R.color.inputBoxBg) else colorResource(R.color.fillGrey)

    // Background is drawn before clip and clickable, so both the fill and the touch ripple follow
    // the same 8dp rounded shape.
    Row(
        modifier = Modifier
            .background(background, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.textMdMedium,
            color = colorResource(R.color.primaryColor),
        )
        // The check icon is decorative (no content description), so selection is conveyed only
        // visually.
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(20.dp),
                tint = colorResource(R.color.primaryColor)
            )
        }
    }
}
