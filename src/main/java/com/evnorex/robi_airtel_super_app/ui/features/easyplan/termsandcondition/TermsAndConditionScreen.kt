/*
 * Renders the terms-and-conditions page for an easy-plan purchase: a summary card of the plan
 * being bought or gifted, then a bulleted list of terms. TermsAndConditionScreen reads the plan
 * state from a view model scoped to the hosting activity and the terms from a Hilt-provided view
 * model, collecting both as lifecycle-aware state. It passes the list of terms to
 * TermsAndConditionSection, which builds a single annotated string under one paragraph style and
 * one span style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.easyplan.purchase.PurchaseUiConfig
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCard
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * Precondition: the screen must be composed outside inspection mode and under a ComponentActivity;
 * otherwise the chain above yields null and the non-null assertion throws.
 */
@Composable
fun TermsAndConditionScreen() {
    // The plan view model is shared with the hosting activity; unavailable in inspection mode.
    val easyPlanViewModel = LocalInspectionMode.current.takeIf { !it }?.let {
        (findActivity() as? ComponentActivity)?.let { viewModel<EasyPlanViewModel>(viewModelStoreOwner = it) }
    }!!
    // The plan state may be null, and every read below uses safe calls, so a null state gives a
    // card with no model and the plain purchasing title.
    val easyPlanState by easyPlanViewModel.easyPlanStateFlow.collectAsStateWithLifecycle()
    val tncViewModel = hiltViewModel<TNCViewModel>()
    // The terms load separately from the plan, so until both the terms data and its content are
    // non-null, only the purchase card is shown.
    val tncData by tncViewModel.termsAndCondition.collectAsStateWithLifecycle()
    // The plan view model holds no cart selection, so the card is shown as not added to the cart.
    val addToCart: Boolean? = null
    Scaffold(topBar = ComposableSingletonsTermsAndConditionScreenKt.topBar){ padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TitledContainer(
                title = { Text(text = stringResource(R.string.you_are_purchasing)) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(PurchaseUiConfig.buttonPadding),
                spacing = 8.dp,
            ) {
                // The gifting title is chosen only when isGift is exactly true; false or a null
                // state falls back to purchasing. Because the null addToCart compares unequal to
                // true, the card model is built with false.
                EasyPlanPurchaseCard(
                    title = if (easyPlanState?.isGift == true) stringResource(
                        R.string.gifting_to
                    ) else stringResource(R.string.purchasing),
                    card = easyPlanState?.toCardUiModel(addToCart == true),
                    isSelected = addToCart == true,
                    width = 0f,
                    loanDetails = null
                )
            }
            tncData?.content?.let {
                TermsAndConditionSection(it)
            }
        }
    }
}

/**
 * An empty list still draws the titled container, with an empty text inside it.
 */
@Composable
fun TermsAndConditionSection(
    points: List<String>,
) {
    TitledContainer(
        title = { Text(text = stringResource(R.string.terms_and_conditions)) },
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        spacing = 24.dp,
    ) {
        // Read here, in composition: the text builder below is not composable.
        val pointStyle = ThemeTextRoles.supportingTextStyle(
                    MaterialTheme
                ).copy(color = rowColor()).toSpanStyle()
        // For points ["A", "B"] this builds "•\t\tA\n•\t\tB\n": each point becomes a bullet, two
        // tabs, the point's text and a newline, and the last point also ends in a newline. All
        // points sit inside one paragraph style with a 20sp first-line indent.
        val tncText = buildAnnotatedString {
            withStyle(
                style = ParagraphStyle(
                    textIndent = TextIndent(
                        firstLine = 20.sp
                    )
                )
            ) {
                withStyle(style = pointStyle) {
                    points.forEach {
                        append("•")
                        append("\t\t")
                        append(it)
                        append("\n")
                    }
                }
            }
        }
        Text(text = tncText)
    }
}
