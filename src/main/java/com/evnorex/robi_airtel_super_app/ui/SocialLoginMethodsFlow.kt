package com.evnorex.robi_airtel_super_app.ui

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Maps the common settings to their non-null social login methods, or an empty list when absent.
 */
class SocialLoginMethodsFlow(
    private val upstream: StateFlow<CommonSettings?>
) : Flow<List<String>> {

    /**
     * StateFlow collection never completes on its own, so this suspends until the collecting
     * coroutine is cancelled.
     */
    override suspend fun collect(downstream: FlowCollector<List<String>>) {
        return upstream.collect(
            SocialLoginMethodsCollector(
                downstream
            )
        )
    }
}
