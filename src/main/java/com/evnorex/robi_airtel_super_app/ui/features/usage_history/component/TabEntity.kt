/*
 * Wraps a tab without sub tabs as a single pager entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse

class TabEntity(val item: TabResponse) : Entity
