/*
 * Marks usage history models that may carry a nullable list of filters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes

sealed interface Filterable {
    val filters: List<NonSubTabTypes.Filter>?
}
