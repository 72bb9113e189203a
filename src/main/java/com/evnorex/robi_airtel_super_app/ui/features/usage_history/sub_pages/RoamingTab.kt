/*
 * Renders the roaming usage history for one tab response. Whenever the response changes, its
 * non-null queries are handed to the view model. The view model's four result flows are collected
 * with lifecycle awareness, and orEmptyState stands in when there is no model. The response's tab
 * string then picks which one of those lists is drawn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.RoamingTabViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.orEmptyState
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * Roaming tab: shows the voice, SMS, internet or recharge history selected by [TabResponse.tab],
 * loaded through [RoamingTabViewModel].
 */
@Composable
fun RoamingTab(
    visible: Boolean,
    response: TabResponse?,
    modifier: Modifier = Modifier,
    model: RoamingTabViewModel? = runUnlessInspecting { hiltViewModel<RoamingTabViewModel>() },
    maskNumbers: Boolean,
    header: (@Composable () -> Unit)?
) {
    // Returning before the effect and the collectors means a hidden tab starts no query and
    // collects no flow.
    if (!visible) return

    // Keyed on response, so each new response reruns setQueries; a null response or null query
    // list sends an empty list.
    LaunchedEffect(response) {
        model?.setQueries(response?.query.orEmpty().filterNotNull())
    }

    // All four flows are collected even though only one is shown, so switching tab strings needs
    // no new collection.
    val voiceState = model?.voiceFlow?.collectAsStateWithLifecycle().orEmptyState()
    val internetState = model?.internetFlow?.collectAsStateWithLifecycle().orEmptyState()
    val smsState = model?.smsFlow?.collectAsStateWithLifecycle().orEmptyState()
    val rechargeState = model?.rechargeFlow?.collectAsStateWithLifecycle().orEmptyState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // A null response or any tab string other than these four leaves the column empty. Only
        // voice and sms receive maskNumbers and header. Internet and recharge reuse the caller's
        // modifier with an extra 32dp of top padding.
        when (response?.tab) {
            "voice" -> VoiceCallTab(null, null, items = voiceState.value, maskNumbers = maskNumbers, header = header)
            "sms" -> SmsTab(items = smsState.value, maskNumbers = maskNumbers, header = header)
            "internet" -> InternetTabContent(
                modifier = modifier.padding(top = 32.dp),
                list = internetState.value
            )
            "recharge" -> RechargeTabContent(
                modifier = modifier.padding(top = 32.dp),
                list = rechargeState.value
            )
        }
    }
}
