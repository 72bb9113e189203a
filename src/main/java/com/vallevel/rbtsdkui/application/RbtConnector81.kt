/*
 * Implements BaselineCallback for nullable VerifyOtpDto results, with no constructor parameters or
 * fields, overriding that contract's onError and success entry points.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpDto
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector81 : BaselineCallback<VerifyOtpDto?> {

    override fun onError(response: ErrorResponse) {
        throw NullPointerException()
    }

    override fun success(data: VerifyOtpDto?) {
        throw NullPointerException()
    }
}
