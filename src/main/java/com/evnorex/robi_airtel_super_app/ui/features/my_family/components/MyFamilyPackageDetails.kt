/*
 * Builds two lists of icon and label pairs for a family pack and hands them to PackDetails. Each
 * pair holds a drawable resource id and its display text. The benefit list has a row only for
 * those of data, voice and SMS that are non-null. The information list always holds validity and
 * the applicable person count. The given color is passed through pickByTheme with the outline
 * color to give the line color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

@Composable
fun MyFamilyPackageDetails(uiModel: FamilyPackUiModel, color: Color) {
    // A null allowance drops its row entirely, so a pack with only data set yields a one-entry
    // list. A zero value is not null and still gets a row.
    val packDetails = buildList {
        // Data
        uiModel.data?.let {
            add(
                R.drawable.ic_data_16 to formatDataSize(it)
            )
        }
        // Voice
        uiModel.voice?.let {
            add(
                R.drawable.ic_call_16 to stringResource(
                    R.string.mins,
                    formatNumber(it)
                )
            )
        }
        // SMS
        uiModel.sms?.let {
            add(
                R.drawable.ic_message_16 to stringResource(
                    R.string.sms_s,
                    formatNumber(it)
                )
            )
        }
    }
    // Unlike packDetails, both entries here are added unconditionally, so this list always has
    // exactly two items in this order.
    val information = buildList {
        // The validity label is formatNumber of validity, one space, then validityUnit exactly as
        // stored.
        add(
            R.drawable.ic_clock_16 to (
                    formatNumber(uiModel.validity) + " " + uiModel.validityUnit)
        )
        add(
            R.drawable.ic_user_16 to stringResource(
                R.string.member_add_success,
                formatNumber(uiModel.applicablePerson)
            )
        )
    }
    PackDetails(
        packDetails = packDetails,
        information = information,
        lineColor = color.pickByTheme(MaterialTheme.colorScheme.outlineColor)
    )
}
