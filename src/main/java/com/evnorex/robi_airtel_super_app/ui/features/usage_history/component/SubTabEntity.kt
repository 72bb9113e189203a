/*
 * Pairs a sub tab with its parent tab as one pager entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse

class SubTabEntity(val parent: TabResponse, val item: TabResponse) : Entity
