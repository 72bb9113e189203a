/*
 * Shows a non-collapsible bottom sheet asking the user to update, with a localized title, a
 * localized description and one button that opens the Android update link. The sheet state's
 * confirmation lambda decides which sheet moves are allowed. Dismissing the sheet is reported to
 * the caller through onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.selectByLocale

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForceUpdatePopUp(
    forceUpdateData: CommonSettings.ForceUpdatePopup, onDismiss: () -> Unit
) {
    // skipPartiallyExpanded removes the half-open stop. The confirmValueChange lambda approves
    // only a move to Hidden and rejects moves to Expanded or PartiallyExpanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { sheetVal ->
        when(sheetVal) {
            SheetValue.Expanded -> false
            SheetValue.Hidden -> true
            SheetValue.PartiallyExpanded -> false
        }
    })
    // The button's click handler opens the update link from a coroutine launched in this scope,
    // which is tied to this composition.
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current

    // A dismiss request is passed straight to the caller's onDismiss callback. The sheet itself
    // keeps no visibility flag, so the caller decides whether it stays on screen.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = secondaryColor()
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // selectByLocale is given both the default and the Bangla title. orEmpty turns a null
            // result into empty text, and a long title is cut to two lines with an ellipsis.
            Text(
                text = selectByLocale(defaultValue = forceUpdateData.title, banglaValue = forceUpdateData.titleBn).orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                color = hintColor(),
                style = MaterialTheme.headlineTextStyle(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The description is chosen the same way as the title but may use up to three lines
            // before it is cut.
            Text(
                text = selectByLocale(defaultValue = forceUpdateData.description, banglaValue = forceUpdateData.descriptionBn).orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                color = colorResource(R.color.text_sub_header_color),
                style = MaterialTheme.typography.textMdMedium,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )

            // The horizontal padding is applied before fillMaxWidth, so the button spans the sheet
            // width minus 50dp on each side.
            PrimaryCta(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 46.dp)
                    .padding(horizontal = 50.dp)
                    .fillMaxWidth(),
                onClick = {
                    scope.launch {
                        // When androidUpdateUrl is null, the click does nothing and no link is
                        // opened.
                        forceUpdateData?.androidUpdateUrl?.let { androidUrl ->
                            uriHandler.openUri(androidUrl)
                        }
                    }
                },
                text = stringResource(R.string.update_text),
                contentPadding = PaddingValues(vertical = 12.dp)
            )
        }
    }
}
