/*
 * Shows the result of a gift claim in a modal bottom sheet. GiftClaimedDialog reads navigation,
 * URI handling and context from the composition, turns the response's nullable fields into display
 * values and builds the button handler. GiftClaimBody only lays those values out. The button
 * always dismisses the sheet, and it follows the button's link only when that link has a non-empty
 * URL.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.GiftClaimResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftClaimedDialog(onDismiss: () -> Unit, data: GiftClaimResponse, modifier: Modifier = Modifier) {

    // These three are captured so the button can follow a link from inside the sheet.
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(),
        containerColor = secondaryColor()
    ) {
        // A missing title, description or button label is shown as empty text rather than removed.
        // Only a null icon drops its row.
        val title = data.title.orEmpty()
        val description = data.description.orEmpty()
        val icon = data.icon
        val buttonLabel = data.button?.label.orEmpty()

        // The handler is keyed on every value it captures, so it is rebuilt when any of them
        // changes and reused across recompositions otherwise.
        val onClick = remember(data, onDismiss, navController, uriHandler, context) {
            {
                // onDismiss runs before link handling on every path. With no button, or with a
                // null or empty URL, the click only dismisses the sheet.
                data.button?.let { button ->
                    if (!button.link?.url.isNullOrEmpty()) {
                        onDismiss()
                        button.link?.handleLinkClick(navController, uriHandler, context, false)
                    } else {
                        onDismiss()
                    }
                } ?: onDismiss()
            }
        }

        GiftClaimBody(
            icon = icon,
            title = title,
            description = description,
            buttonLabel = buttonLabel,
            onClick = onClick
        )
    }
}

/**
 * Stacks an optional icon, the title, the description and a full-width button in a centred column,
 * with fixed gaps between them.
 */
@Composable
fun GiftClaimBody(
    icon: Images?,
    title: String,
    description: String,
    buttonLabel: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 16 dp gap belongs to the icon, so without an icon the title starts at the top of the
        // column.
        icon?.let {
            it.ToComposable(
                modifier = Modifier.size(80.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            color = hintColor()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = description,
            textAlign = TextAlign.Center,
            color = rowColor(),
            style = MaterialTheme.typography.textSmLight
        )

        Spacer(modifier = Modifier.height(32.dp))


        PrimaryCta(
            modifier = Modifier
                .padding(horizontal = 11.dp)
                .fillMaxWidth(),
            onClick = onClick,
            text = buttonLabel
        )

        // Adds space equal to the navigation bar inset so the button sits above the system
        // navigation bar.
        Spacer(modifier = Modifier.navigationBarsPadding())

    }
}
