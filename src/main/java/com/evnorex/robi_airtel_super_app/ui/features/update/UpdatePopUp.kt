/*
 * Shows an app-update prompt in a modal bottom sheet built from a VersionUpdatePopup settings
 * object. The banner, title and description each appear only when their field is non-null, and
 * title and description text comes from selectByLocale on each field paired with its Bn
 * counterpart. The sheet keeps no visibility flag of its own, so every way out goes through
 * onDismiss: swiping or tapping outside, "Later", and "Update now", which first opens
 * androidUpdateUrl when one is set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.selectByLocale

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdatePopUp(versionUpdatePopup: CommonSettings.VersionUpdatePopup, onDismiss: () -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, and hide() then
    // moves it directly to hidden with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // sheetState.hide() is a suspend call, so both buttons launch it in this composition-bound
    // scope; coroutines started here are cancelled when UpdatePopUp leaves composition.
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = secondaryColor(),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // With no banner, the title's 24dp top padding sits directly below the sheet's top
            // edge.
            if (versionUpdatePopup.banner != null) {
                AsyncImage(
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(215.dp),
                    url = versionUpdatePopup.banner,
                    placeholderRes = R.drawable.ic_pro_banner_placeholder,
                    scale = ContentScale.Crop,
                )
            }

            if (versionUpdatePopup.title != null) {
                // selectByLocale's result is passed through orEmpty, so a missing localized
                // variant shows as an empty line rather than failing.
                Text(
                    modifier =
                        Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                    text = selectByLocale(versionUpdatePopup.title, versionUpdatePopup.titleBn).orEmpty(),
                    style = MaterialTheme.headlineTextStyle(),
                    color = hintColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            if (versionUpdatePopup.description != null) {
                Text(
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth(),
                    text = selectByLocale(versionUpdatePopup.description, versionUpdatePopup.descriptionBn).orEmpty(),
                    style = MaterialTheme.typography.textMdMedium,
                    color = rowColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The Later text takes only its own width plus 15dp padding each side, and
            // PrimaryCta's fillMaxWidth then fills what remains after the 40dp gap.
            Row(
                modifier =
                    Modifier
                        .padding(vertical = 32.dp)
                        .padding(horizontal = 36.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier =
                        Modifier
                            .clickable(
                                role = Role.Button,
                                onClick = remember(scope, onDismiss, sheetState) {
                                    {
                                        // onDismiss is called before the hide animation starts,
                                        // whereas the Update path below hides first and calls
                                        // onDismiss only afterwards.
                                        scope.launch {
                                            onDismiss.invoke()
                                            sheetState.hide()
                                        }
                                    }
                                },
                            ).padding(horizontal = 15.dp),
                    text = stringResource(R.string.later),
                    style = MaterialTheme.buttonTextStyle(),
                )
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(scope, versionUpdatePopup, uriHandler, sheetState, onDismiss) {
                        {
                            scope.launch {
                                // A null androidUpdateUrl skips opening any link, but the sheet is
                                // still hidden and dismissed, so the button always closes the
                                // prompt.
                                versionUpdatePopup.androidUpdateUrl?.let {
                                    uriHandler.openUri(it)
                                }
                                // hide() suspends until the hide animation finishes, so onDismiss
                                // only runs once the sheet is fully hidden.
                                sheetState.hide()
                                onDismiss.invoke()
                            }
                        }
                    },
                    text = stringResource(R.string.update_now),
                    contentPadding = PaddingValues(vertical = 12.dp),
                )
            }
        }
    }
}
