/*
 * Subclassing Gson's TypeToken keeps the full generic type ApiResponse<EasyPlanConfig> available
 * at runtime, despite type erasure.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig

class EasyPlanConfigTypeToken : TypeToken<ApiResponse<EasyPlanConfig>>()
