/*
 * Renders one manager as a row with a 40 dp round profile picture, followed by a column holding
 * the manager's name and role. Each text line is drawn only when its value is non-null and is cut
 * to one line with an ellipsis.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_details_screen.components


import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Manager
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage

@Composable
fun ManagerCard(modifier: Modifier = Modifier, manager: Manager) {
    Row(
        modifier = modifier.padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(
            profilePictureUri = manager.profilePicture.orEmpty(),
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(50))
        )

        Column(
            modifier = Modifier.padding(start = 12.dp)
        ) {
            // If name is null, no Text is emitted and the role moves up to the first line. If both
            // are null, the column is empty but the image still shows.
            manager.name?.let {
                Text(
                    text = it,
                    color = hintColor(),
                    style = ThemeTextRoles.rowLabelStyle(MaterialTheme),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            manager.role?.let {
                Text(
                    text = it,
                    color = rowColor(),
                    style = MaterialTheme.secondaryTextStyle(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
