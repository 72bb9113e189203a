/*
 * A LoadingQueue collector whose emit throws NullPointerException for every value.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import kotlinx.coroutines.flow.FlowCollector

class LoadingQueueFlowBuilderIsLoadingByValueMapCollector<T> : FlowCollector<LoadingQueue<T>> {
    override suspend fun emit(value: LoadingQueue<T>) {
        throw NullPointerException()
    }
}
