/*
 * Binds a UsageHistoryScreenAutoFilterSubTab6Action to the given AutoUserActionConsumer when
 * invoked, provided the sub-tab was built as visible. The action carries the tab and the callback
 * that takes an http code and a status.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import kotlinx.coroutines.CoroutineScope

class UsageHistoryScreenAutoFilterSubTab6(
    private val isVisible: Boolean,
    private val dataConsumer: AutoUserActionConsumer<Any?>,
    private val dataCallback: (http_code: String, status: String) -> Unit,
    private val tab: TabResponse?,
){

    suspend operator fun invoke(scope: CoroutineScope) {
        // Visibility is fixed at construction, so a hidden instance never binds; a new instance is
        // needed to change it.
        if(isVisible){
            dataConsumer.bindAction(
                UsageHistoryScreenAutoFilterSubTab6Action(
                    dataCallback = dataCallback,
                    tab = tab,
                )
            )
        }

    }
}
