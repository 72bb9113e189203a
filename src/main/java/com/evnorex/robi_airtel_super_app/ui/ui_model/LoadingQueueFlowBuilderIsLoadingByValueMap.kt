/*
 * A Flow of Boolean whose collect throws NullPointerException on every call and emits nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingQueueFlowBuilderIsLoadingByValueMap : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit =
        throw NullPointerException()
}
