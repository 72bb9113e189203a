/*
 * Builds a complaint card from a ComplaintInfoUiModel. Inside SimItemInfoCard, a padded column
 * stacks a fixed icon, the model's type as the title and its info as one line of body text.
 * ComplaintCard calls the icon, title and body composables in that order, and each takes only the
 * value it shows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.SimItemInfoCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplaintInfoUiModel

// Complaint Card - Reusable component for displaying complaint information
@Composable
fun ComplaintCard(
    modifier: Modifier,
    complaintInfoUiModel: ComplaintInfoUiModel
) {
    // wrapContentHeight is chained after the caller's modifier, so the card's height follows its
    // content within the caller's constraints.
    SimItemInfoCard(
        modifier = modifier
            .then(Modifier.wrapContentHeight())
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Complaint icon
            ComplaintIcon()

            // The gaps are 14dp between the icon and the title and 4dp between the title and the
            // body.
            Spacer(modifier = Modifier.height(14.dp))

            // Complaint title
            ComplaintTitle(title = complaintInfoUiModel.type)

            Spacer(modifier = Modifier.height(4.dp))

            // Complaint body text
            ComplaintBodyText(text = complaintInfoUiModel.info)
        }
    }
}

// Complaint body text - Reusable component for displaying the main complaint text
@Composable
fun ComplaintBodyText(
    text: String
) {
    // maxLines = 1 with Ellipsis cuts long info text to one line ending in an ellipsis, so the
    // body never makes the card taller than one line.
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = rowColor(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun ComplaintTitle(title: String) {
    // Unlike the body, the title has no line limit, so a long type wraps and makes the card
    // taller.
    Text(
        text = title,
        color = hintColor(),
        style = MaterialTheme.typography.titleSmall
    )
}

// Complaint icon - Reusable component for displaying the complaint icon
@Composable
fun ComplaintIcon() {
    // With a null contentDescription, accessibility services treat the icon as decorative, and its
    // size is fixed at 40dp.
    Image(
        painter = painterResource(id = R.drawable.ic_complaint_carbon),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
}
