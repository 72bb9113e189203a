/*
 * Builds the card for viewing and editing a family member list. It stacks five sections in one
 * column: a header, an optional add-member action, an optional rate cutter summary, the contact
 * rows and an optional remove-member action. FamilyMembersEditableCard holds no state of its own.
 * Visibility flags, the contact list and every click callback come from the caller and are passed
 * straight down. Each optional section returns early when hidden; when shown, it draws its own
 * divider above its content, so dividers appear only between sections that are actually on screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactRow
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * onClick and onCheck are forwarded unchanged to every ContactRow, so each callback receives the
 * ContactUiModel of the row that fired it.
 */
@Composable
fun FamilyMembersEditableCard(
    isParentAccount: Boolean,
    accountType: Int,
    isEditable: Boolean,
    onDeleteIconClick: () -> Unit,
    onCloseIconClick: () -> Unit,
    rateCutterModel: RateCutterUiModel?,
    contactUiModels: List<ContactUiModel>,
    showAddSection: Boolean,
    showDeleteSection: Boolean,
    onClick: (ContactUiModel) -> Unit,
    onCheck: (ContactUiModel) -> Unit,
    addComponentOnClick: () -> Unit,
    deleteComponentOnClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(pickByTheme(outlineColor(), iconColor())),
        elevation = CardDefaults.cardElevation()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The header gets the list size as count and accountType as total, so three contacts
            // with accountType 5 give count 3 and total 5; isEditable and both icon callbacks pass
            // through untouched.
            AccountTypeHeaderComponent(
                isStartOrOwner = isParentAccount,
                count = contactUiModels.size,
                total = accountType,
                isEnabled = isEditable,
                onDelete = onDeleteIconClick,
                onClose = onCloseIconClick
            )
            AddMemberSection(
                isVisible = showAddSection,
                onClick = addComponentOnClick
            )
            // The summary shows only when rateCutterModel is non-null, which is the same test used
            // for hasRateCutter just below, so the summary and the first row's missing divider
            // always go together.
            RateCutterSummary(rateCutterModel = rateCutterModel)
            ContactItemList(
                hasRateCutter = rateCutterModel != null,
                contactUiModels = contactUiModels,
                onClick = onClick,
                onCheck = onCheck
            )
            DeleteMemberSection(
                isVisible = showDeleteSection,
                onClick = deleteComponentOnClick
            )
        }
    }
}

/**
 * When isVisible is false nothing is drawn, not even the divider, so hiding this section leaves no
 * gap in the card.
 */
@Composable
fun AddMemberSection(
    isVisible: Boolean,
    onClick: () -> Unit
) {
    if (!isVisible) return

    HorizontalDivider(color = dividerColor())
    ActionButton(
        icon = R.drawable.ic_icon32_plus,
        label = R.string.add_family_member,
        onAction = onClick
    )
}

/**
 * Works like AddMemberSection but with the delete icon and the remove label, and it sits last in
 * the card, after the contact rows.
 */
@Composable
fun DeleteMemberSection(
    isVisible: Boolean,
    onClick: () -> Unit
) {
    if (!isVisible) return

    HorizontalDivider(color = dividerColor())
    ActionButton(
        icon = R.drawable.ic_skip_contact_header_delete,
        label = R.string.remove_family_member,
        onAction = onClick
    )
}

/**
 * An empty list gives an empty Column, so the card then shows only the header and whichever action
 * sections are visible.
 */
@Composable
fun ContactItemList(
    hasRateCutter: Boolean,
    contactUiModels: List<ContactUiModel>,
    onClick: ((ContactUiModel) -> Unit),
    onCheck: (ContactUiModel) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        contactUiModels.forEachIndexed { index, model ->
            // When a rate cutter summary is shown above, the first row gets no divider.
            val hideDivider = index == 0 && hasRateCutter
            if (!hideDivider) {
                HorizontalDivider(color = dividerColor())
            }
            ContactRow(
                contactUiModel = model,
                onSelect = onClick,
                onStatusSelect = onCheck
            )
        }
    }
}

/**
 * A null model draws nothing. Otherwise it draws a divider and one text whose string resource
 * takes the localized volume as its first format argument and the localized formatted validity as
 * its second.
 */
@Composable
fun RateCutterSummary(rateCutterModel: RateCutterUiModel?) {
    if (rateCutterModel == null) return

    HorizontalDivider(color = dividerColor())
    val volumeText = rateCutterModel.volume.localizeComposable()
    val validityText = rateCutterModel.formatValidity().localizeComposable()
    // There is no bottom padding, so the first contact row, which skips its divider here, sits
    // directly under this text; maxLines 2 limits the text to two lines.
    Text(
        text = stringResource(R.string.shared_with_rate_cutter, volumeText, validityText),
        modifier = Modifier.padding(
            start = 10.dp, top = 14.dp, end = 10.dp
        ),
        color = rowColor(),
        maxLines = 2,
        style = MaterialTheme.typography.bodyMedium
    )
}
