/*
 * Builds the family manage screen as a lazy list of two items: the editable members card and a
 * section of purchased packs. The members card receives the parent flag, loading state, rate
 * cutter, contacts and every member callback unchanged. Each Offer is mapped to a purchased-pack
 * UI model and drawn as a usage row with an edit icon. Tapping the row reports the offer through
 * onPackDetails, and tapping the icon reports it through sharePack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage


import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackageUsage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.FamilyMembersEditableCard
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toPurchasedPackUiModel

@Composable
fun ManageContent(
    isParentView: Boolean,
    index: Int,
    isLoading: Boolean,
    onDeleteIconClick: () -> Unit,
    onCloseIconClick: () -> Unit,
    rateCutter: RateCutterUiModel?,
    contactUiModels: List<ContactUiModel>,
    canEdit: Boolean,
    isEnabled: Boolean,
    onClick: (ContactUiModel) -> Unit,
    onCheck: (ContactUiModel) -> Unit,
    addComponentOnClick: () -> Unit,
    deleteComponentOnClick: () -> Unit,
    packs: List<Offer,>?,
    sharePack: (Offer) -> Unit,
    onPackDetails: (Offer) -> Unit,
) {

    LazyColumn() {
        item {
            Spacer(modifier = Modifier.height(16.dp))
            // Every argument after isParentAccount is positional, so this order must match
            // FamilyMembersEditableCard's parameters; swapping two Booleans or two lambdas would
            // still compile.
            FamilyMembersEditableCard(
                isParentAccount = isParentView, index, isLoading, onDeleteIconClick, onCloseIconClick,
                rateCutter, contactUiModels, canEdit, isEnabled, onClick, onCheck,
                addComponentOnClick, deleteComponentOnClick
            )

        }


        item {
            // A null or empty packs list hides both the title and the list, but the 100 dp spacer
            // below is emitted in every case.
            if (packs?.isNotEmpty() == true) {
                Spacer(modifier = Modifier.height(16.dp))
                ManageTitle()
                Spacer(modifier = Modifier.height(16.dp))
                MyPackageList(
                    packs ?: listOf(),
                    onPackClick = sharePack,
                    onPackDetails)

            }
            Spacer(modifier = Modifier.height(100.dp))
        }
    }


}

/**
 * Rows are composed eagerly in a plain Column inside the single LazyColumn item, so every offer is
 * built at once; onCheck fires on a row click and onPackClick on the edit icon.
 */
@Composable
fun MyPackageList(list: List<Offer>, onPackClick: (Offer) -> Unit, onCheck: (Offer) -> Unit) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        list.forEach {
            val packModel = it.toPurchasedPackUiModel()
            MyFamilyPackageUsage(purchasedPackUiModel = packModel, onClick = {
                onCheck(
                    it
                )
            }) {
                // A null contentDescription leaves the edit icon unlabeled for accessibility
                // services.
                Icon(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = { onPackClick(it) }),
                    tint = rowColor()
                )
            }
            // The 8 dp gap follows every row, including the last one.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}


/**
 * Caption-styled heading in the hint colour, placed only above a non-empty pack list.
 */
@Composable
fun ManageTitle() {
    Text(
        text = stringResource(R.string.manage_members),
        style = MaterialTheme.captionTextStyle(),
        color = hintColor()
    )
}
