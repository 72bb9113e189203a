/*
 * Construction always throws NullPointerException from the init block. onError and success throw
 * the same exception if they are reached.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class PlaceholderStringCallback : BaselineCallback<String> {
    init {
        throw NullPointerException()
    }

    override fun onError(response: ErrorResponse?) {
        throw NullPointerException()
    }

    override fun success(o: String) {
        throw NullPointerException()
    }
}
