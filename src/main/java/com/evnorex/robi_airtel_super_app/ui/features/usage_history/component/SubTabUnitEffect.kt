/*
 * This is the Unit-typed form of the sub-tab effect: when data should be shown, it binds an action
 * that passes the tab's queries to the callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Query
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

internal suspend fun subTabUnitEffect(
    shouldShowData: Boolean,
    dataConsumer: AutoUserActionConsumer<Unit>,
    dataCallback: suspend (queries: List<Query>) -> Unit,
    tabResponse: TabResponse?
) {
    if (shouldShowData) {
        // The inline action filters like subTabQueryAction. A null tab or query list gives an
        // empty list, and null entries are removed.
        dataConsumer.bindAction(
            action = {
                dataCallback(tabResponse?.query?.filterNotNull() ?: emptyList())
            }
        )
    }
}
