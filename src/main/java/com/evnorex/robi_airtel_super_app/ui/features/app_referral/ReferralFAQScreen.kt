/*
 * Shows a referral FAQ list in which each entry expands to reveal its answer. ReferralFaqScreen
 * gets the view model, starts the FAQ fetch once through an action consumer bound to the view
 * model's scope, and copies the consumer's loading callback into local state that drives a centred
 * progress indicator. The collected FAQ list goes to ReferralFaqScreenContent, which lays it out
 * lazily. Each FAQItem keeps its own expanded flag, which both rotates the arrow and shows or
 * hides the answer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.FAQUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@Composable
fun ReferralFaqScreen(modifier: Modifier) {
    val viewModel = hiltViewModel<ReferralFaqViewModel>()



    // Plain remember, so this composition owns the loading flag, and only the consumer's onLoading
    // callback below writes it.
    val isLoading = remember { mutableStateOf(false) }

    // The consumer runs on viewModelScope, so any work it starts is tied to the view model rather
    // than to this composable's composition.
    val faqAutoConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { isLoading.value = it }
    )
    val faqItems = viewModel.faqItems.collectAsStateWithLifecycle()

    // Keyed on Unit, so the fetch is bound once when the screen enters composition, not again on
    // each recomposition.
    LaunchedEffect(Unit) {
        faqAutoConsumer.bindAction { viewModel.getFaqItems() }
    }

    CommonScaffold(
        title = stringResource(R.string.faq),
        modifier = modifier
    ) { innerModifier ->
        CenterProgressContainer(isLoading = isLoading.value) {

            ReferralFaqScreenContent(
                modifier = innerModifier.fillMaxWidth(fraction = 1f).padding(horizontal = 16.dp),
                items = faqItems.value ?: ImmutableList(emptyList())
            )
        }

    }

}

@Composable
fun ReferralFaqScreenContent(
    items: ImmutableList<FAQUiModel>,
    modifier: Modifier
) {
    // contentPadding adds 20dp above the first row only, while spacedBy puts 16dp between rows and
    // none after the last.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Items carry no key, so rows are identified by their position in the list.
        items(items.value) { model ->
            FAQItem(
                model = model
            )
        }

    }
}

@Composable
fun FAQItem(
    model: FAQUiModel
) {
    // Held with remember, so the flag belongs to each row and resets when a row scrolls out of the
    // lazy list and is recreated.
    var expanded by remember { mutableStateOf(false) }

    // The arrow icon turns while the answer is shown
    val rotationState by remember(expanded) { derivedStateOf { if (expanded) 180f else 0f } }
    // Animates between the two targets, so tapping a collapsed row moves the angle from 0 toward
    // 180 degrees over several frames.
    val rotation by animateFloatAsState(targetValue = rotationState, label = "icon-rotation")
    // Clip comes before background so the fill takes the 16dp rounded shape, and the padding then
    // insets the content inside that fill.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(16.dp))
            .background(outlineColor())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        // The integer 15 sets the corners to 15 percent of the row's size, and indication null
        // removes the ripple, so the rotating arrow is the only tap feedback.
        Row(
            modifier = Modifier.clip(RoundedCornerShape(15)).fillMaxWidth(fraction = 1f).clickable(
                interactionSource = interactionSource,
                indication = null
            ) { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = model.title,
                modifier = Modifier.weight(1f),
                color = hintColor(),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The 6dp padding inside the 24dp size leaves a 12dp drawing area for the arrow.
            Icon(
                painter = painterResource(id = R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(6.dp)
                    .rotate(rotation)
            )
        }

        // The spacer sits inside the animated block so the 24dp gap appears and disappears
        // together with the answer.
        AnimatedVisibility(visible = expanded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = model.description,
                    color = rowColor(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
