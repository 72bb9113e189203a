/*
 * Adapts a String callback to one typed Any by wrapping each successful result in a one-element
 * list; a null result gives a list holding null.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback

internal class RbtConnectorCallback37(private val callback: AppBaselineCallback<Any>) : AppBaselineCallback<String> {
    override fun success(response: String?) {
        callback.success(object : ArrayList<String?>() {
            init {
                add(response)
            }
        })
    }

    override fun failure(errorMsg: String?) {
        callback.failure(errorMsg)
    }

}
