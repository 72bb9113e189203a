/*
 * Shows an experience record response in a modal bottom sheet. RedeemDialog builds two
 * CampaignLinkHandler callbacks from the dismiss action, the root navigation controller, the URI
 * handler and the context, then passes them to RedeemDialogContent. RedeemDialogContent draws an
 * optional animation, the title, the description and a row holding the response's single optional
 * button. A button tap hands that button's link to the matching handler. The two handlers are
 * built from the same inputs and differ only in the final number passed to CampaignLinkHandler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse
import com.evnorex.robi_airtel_super_app.ui.components.ButtonsRow
import com.evnorex.robi_airtel_super_app.ui.components.LottieAnimationOrImage
import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignLinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemDialog(
    onDismiss: () -> Unit,
    data: ExperienceRecordResponse,
    modifier: Modifier = Modifier
) {
    val rootNavController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and does not
    // stop at a half-expanded state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        containerColor = secondaryColor()
    ) {
        // Keyed on all four inputs, so the handler is rebuilt only when one of them changes.
        // Otherwise the same instance survives recomposition and is passed down unchanged.
        val onClickPrimaryButton = remember(
            onDismiss,
            rootNavController,
            uriHandler,
            context
        ) {
            CampaignLinkHandler(
                onDismiss,
                rootNavController,
                uriHandler,
                context,
                2
            )
        }
        val onClickSecondaryButton = remember(
            onDismiss,
            rootNavController,
            uriHandler,
            context
        ) {
            CampaignLinkHandler(
                onDismiss,
                rootNavController,
                uriHandler,
                context,
                3
            )
        }
        RedeemDialogContent(
            data = data,
            onClickPrimaryButton = onClickPrimaryButton,
            onClickSecondaryButton = onClickSecondaryButton
        )
    }
}

/**
 * The callbacks are typed (Link?) -> Any, so CampaignLinkHandler instances or plain lambdas of
 * that shape both fit. Whatever they return is ignored here.
 */
@Composable
fun RedeemDialogContent(
    data: ExperienceRecordResponse,
    onClickPrimaryButton: (Link?) -> Any,
    onClickSecondaryButton: (Link?) -> Any,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-null icon adds a 160 dp animation, drawn from a fixed raw resource, plus a 24 dp
        // gap. With a null icon, the title is the first item in the column.
        if (data.icon != null) {
            LottieAnimationOrImage(
                modifier = Modifier.size(160.dp),
                resourceId = R.raw.out_dialog_just_a_moment
            )

            Spacer(Modifier.height(24.dp))
        }

        // A null title or description becomes an empty string, so the Text and its spacing stay in
        // the layout.
        val title = data.title ?: ""
        Text(
            text = title,
            color = hintColor(),
            style = MaterialTheme.typography.displayXsBold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(8.dp))

        val description = data.description ?: ""
        Text(
            text = description,
            color = rowColor(),
            style = MaterialTheme.typography.textLgMedium,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(78.dp))

        // listOfNotNull turns the optional button into a list of zero or one item, so a null
        // button gives the row an empty list. Each tap forwards the tapped item's link, which may
        // be null.
        ButtonsRow(
            list = listOfNotNull(data.button),
            onPrimaryButtonClicked = { onClickPrimaryButton(it.link) },
            onSecondaryButtonClicked = { onClickSecondaryButton(it.link) }
        )

        // A spacer sized by navigationBarsPadding takes the height of the navigation bar inset,
        // which keeps the buttons clear of the system bar.
        Spacer(Modifier.navigationBarsPadding())
    }
}
