/*
 * Builds a member's usage card as a TitledContainer, with the header shown by MemberPackageHeader
 * and the details by MemberPackageDetails, inside a padded full-width column.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Child
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer

@Composable
fun MemberPackageUsageContent(onClick: () -> Unit, contact: Contact, modifier: Modifier, child: Child) {
    // The modifier parameter goes only to MemberPackageDetails, and this column starts from a
    // fresh Modifier. The 20dp side padding comes before fillMaxWidth, so the card spans the
    // parent width minus 40dp.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 16.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TitledContainer(
            spacing = 8.dp,
            header = { MemberPackageHeader(onClick = onClick, contact) },
            content = { MemberPackageDetails(modifier, child) }
        )
    }
}
