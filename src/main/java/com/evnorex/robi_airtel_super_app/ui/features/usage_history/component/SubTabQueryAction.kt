package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Query
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse

/**
 * The queries are read only when the action runs. A null tab or query list gives an empty list,
 * and null entries are dropped, so [q1, null, q2] becomes [q1, q2].
 */
internal fun subTabQueryAction(
    dataCallback: suspend (queries: List<Query>) -> Any,
    tabResponse: TabResponse?
): suspend () -> Any = {
    val queries = tabResponse?.query?.filterNotNull() ?: emptyList()
    dataCallback(queries)
}
