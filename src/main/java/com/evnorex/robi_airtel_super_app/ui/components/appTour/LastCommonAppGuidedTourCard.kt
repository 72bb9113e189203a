/*
 * Renders the closing card of the guided tour, showing the item's optional icon, title and
 * description, plus two actions. The text button ends the guide through the shared
 * AppGuideStateManager and then calls onTryNow. The Next button asks the same manager, inside a
 * coroutine, to move to the next anchor. All state lives in the manager, and the card itself holds
 * none.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun LastCommonAppGuidedTourCard(
    modifier: Modifier,
    appGuiderData: AppGuiderResponse.Item,
    appGuideStateManager: AppGuideStateManager,
    onTryNow: () -> Unit,
){
        // The scope is tied to this composition, so a Next-click job still running is cancelled
        // when the card leaves the screen.
        val scope = rememberCoroutineScope()
        Surface(
            modifier = modifier.fillMaxWidth(.72f),
            shape = RoundedCornerShape(12.dp),
            color = outlineColor()
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The icon and title are each optional. A null value simply omits that
                    // element, so the row may render empty.
                    appGuiderData.images?.ToComposable(
                        modifier = Modifier.size(16.dp)
                    )

                    appGuiderData.title?.let {
                        Text(
                            text = it,
                            color = hintColor(),
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // With no description, its Text and that Text's 16dp top gap are skipped, and the
                // button row follows directly under the header.
                appGuiderData.description?.let {
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = it,
                        style = MaterialTheme.typography.textSmMedium,
                        color = rowColor()
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier
                            .clickable {
                                // The guide is dismissed first and only then is control handed to
                                // onTryNow, so the callback runs after the manager has closed the
                                // tour.
                                appGuideStateManager.dismissAppGuide()
                                onTryNow()
                            }
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        text = stringResource(R.string.app_guider_dialog_btn_text),
                        color = rowColor(),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // The click handler launches showNextAnchor on the remembered scope rather
                    // than calling it directly from the click lambda.
                    PrimaryCta(
                        modifier = Modifier
                            .height(36.dp)
                            .width(72.dp), onClick = { scope.launch { appGuideStateManager.showNextAnchor() } }, text = stringResource(R.string.next)
                    )
                }
            }
        }
}
