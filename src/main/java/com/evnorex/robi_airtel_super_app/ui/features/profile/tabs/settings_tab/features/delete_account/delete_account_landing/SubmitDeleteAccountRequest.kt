package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.request.DeleteAccountRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others

/**
 * The request always carries Others.name plus the text reasonState holds at call time; the text is
 * read when the call runs, so edits made before submitting are included.
 */
@Suppress("FunctionName")
internal suspend fun SubmitDeleteAccountRequest(model: DeleteAccountViewModel, reasonState: MutableState<String>): SendOtpResponse? = model.requestToDeleteAccount(
    DeleteAccountRequest(
        Others.name,
        reasonState.value
    )
)
