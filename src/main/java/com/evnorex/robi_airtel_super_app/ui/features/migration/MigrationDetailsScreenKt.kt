/*
 * Renders the migration offer details screen. MigrationDetailsScreen gets the view model, loads
 * the details for the given offer once, and passes the collected details to the stateless content
 * composable. While the details are null, each section shows its placeholder or shimmer. Once they
 * load, the benefit, terms and FAQ sections show the model's fields. Tapping the bottom migrate
 * button runs the eligibility check, whose loading flag drives the progress overlay, and a
 * non-null result opens the confirmation dialog until it is dismissed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.BenefitSection
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.BenefitSectionPlaceholder
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.FAQList
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.FAQLoading
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.TncSection
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.TncSectionShimmer
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferDetailsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationDetailsViewModel

@Composable
fun MigrateActionSection(modifier: Modifier, onClickMigrate: () -> Unit) {
    // The top corners are clipped before the background is drawn, so the background takes the
    // rounded shape even though it is given RectangleShape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
            .background(outlineColor(), RectangleShape)
            .padding(top = 24.dp)
    ) {
        PrimaryCta(
            Modifier.padding(horizontal = 41.dp).fillMaxWidth(),
            onClickMigrate,
            text = stringResource(R.string.migrate)
        )
        // This spacer adds the bottom system-bar inset below the button, so the button stays above
        // the navigation bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}

@Composable
fun MigrationDetailsScreen(offerId: Int) {
    val viewModel: MigrationDetailsViewModel = hiltViewModel()
    // Collection runs only while the lifecycle is at least STARTED. The value stays null until the
    // view model publishes details, and null is the loading state for every section.
    val offerDetails by viewModel.details.collectAsStateWithLifecycle()
    // The details consumer has no onLoading callback, so the first load never shows the progress
    // overlay. The sections show their own placeholders instead.
    val dataConsumer = autoUserActionConsumer(scope = viewModel.viewModelScope)
    var isLoading by remember { mutableStateOf(false) }
    // Consumer for the eligibility check; reports its loading state to the progress overlay
    val eligibilityConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope,
        onLoading = { isLoading = it }
    )

    // Keyed on Unit, this effect runs once when the screen enters composition. A later change of
    // offerId does not restart it.
    LaunchedEffect(Unit) {
        dataConsumer.consume { viewModel.getDetails(offerId) }
    }

    // A non-null value means the confirmation dialog is shown. Null means it is hidden.
    var eligibilityData by remember { mutableStateOf<DialogDataUiModel?>(null) }

    CenterProgressContainer(isLoading = isLoading) { _ ->
        MigrationDetailsScreenContent(
            model = offerDetails,
            onClickMigrate = {
                eligibilityConsumer.consume {
                    // A null eligibility result leaves eligibilityData as it is, so no dialog
                    // opens for that tap.
                    viewModel.getEligibility()?.let { eligibilityData = it }
                }
            }
        )
    }

    eligibilityData?.let {
        // Dismissing the dialog resets the state to null, which removes the dialog and lets the
        // next tap show it again.
        MigrationConfirmDialog({ eligibilityData = null }, it)
    }
}

@Composable
fun MigrationDetailsScreenContent(model: MigrationOfferDetailsUiModel?, onClickMigrate: () -> Unit) {
    Scaffold(
        topBar = { },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets
    ) { pad ->
        Box(Modifier.fillMaxWidth().padding(pad)) {
            // The list fills the whole box. Its items are spaced 32dp apart and inset 16dp on each
            // side.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                item { BenefitSectionItem(model) }
                item { TncSectionItem(model) }
                item { FaqSectionItem(model) }
            }
            // This section is placed after the list in the same Box, so it is drawn on top of the
            // list's bottom edge.
            MigrateActionSection(Modifier.align(Alignment.BottomCenter), onClickMigrate)
        }
    }
}

@Composable
private fun BenefitSectionItem(model: MigrationOfferDetailsUiModel?) {
    // A null model means the details have not loaded yet.
    if (model == null)
        BenefitSectionPlaceholder()
    else
        BenefitSection(
            title = model.title,
            features = model.benefits
        )
}

@Composable
private fun TncSectionItem(model: MigrationOfferDetailsUiModel?) {
    if (model == null)
        TncSectionShimmer()
    else
        TncSection(
            model.tnc
        )
}

@Composable
private fun FaqSectionItem(model: MigrationOfferDetailsUiModel?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (model == null) {
            FAQLoading()
        } else {
            FAQList(model.faq)
        }

        // The extra 100dp plus the navigation-bar inset after the FAQ let the last content scroll
        // clear of the migrate section that overlays the bottom of the list.
        Spacer(Modifier.navigationBarsPadding().then(Modifier.height(100.dp)))
    }


}
