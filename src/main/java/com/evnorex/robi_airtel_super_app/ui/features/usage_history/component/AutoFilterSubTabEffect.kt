/*
 * Binds the tab's query fetch to the consumer only while data should be shown. It behaves the same
 * as subTabEffect.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Query
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

internal suspend fun autoFilterSubTabEffect(
    shouldShowData: Boolean,
    dataConsumer: AutoUserActionConsumer<Any>,
    dataCallback: suspend (queries: List<Query>) -> Any,
    tabResponse: TabResponse?
) {
    // When shouldShowData is false, it returns without touching the consumer.
    if (shouldShowData) {
        dataConsumer.bindAction(
            action = subTabQueryAction(dataCallback, tabResponse)
        )
    }
}
