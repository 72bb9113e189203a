/*
 * Converts a linked-account API record into the accounts tab's display model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.mapper

import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccount
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel

fun LinkedAccount.toAccountInfoUiModel(): AccountInfoUiModel {
    // A null id becomes 0 and a null msisdn an empty string; a null isDefault or isActive maps to
    // false.
    return AccountInfoUiModel(
        userId = this.userId ?: 0,
        name = this.name,
        msisdn = this.msisdn ?: "",
        profilePicUrl = this.profilePicture,
        isPrimary = this.isDefault == true,
        isActive = this.isActive == true,
    )
}
