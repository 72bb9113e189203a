/*
 * Bridges a String-result callback to a Boolean one: failures pass their message straight through,
 * and any success, whatever the string or null, reports true.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback

internal class RbtConnector77(val callback: AppBaselineCallback<in Boolean>) : AppBaselineCallback<String?> {

    override fun failure(errorMessageDescription: String) {
        this.callback.failure(errorMessageDescription)
    }

    override fun success(data: String?) {
        this.callback.success(true)
    }
}
