/*
 * Adapts a collector of string lists so it can take settings values. It emits exactly one list for
 * every value and never skips any.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.FlowCollector

class SocialLoginMethodsCollector(
    private val downstream: FlowCollector<List<String>>
) : FlowCollector<CommonSettings?> {
    override suspend fun emit(value: CommonSettings?) {
        return downstream.emit(transform(value))
    }

    @Suppress("NAME_SHADOWING")
    private suspend fun transform(value: CommonSettings?): List<String> {
        // Null settings or a missing list give an empty list, and null entries are removed, so
        // ["a", null] emits ["a"].
        return { it: CommonSettings? ->
            (it?.socialLoginMethods ?: emptyList()).filterNotNull()
        }(value)
    }
}
