/*
 * Implements the BaselineCallback contract for nullable RequestOtpDTO results, taking no
 * constructor parameters and holding no fields, and overrides both entry points of that contract.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.dtos.RequestOtpDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector80 : BaselineCallback<RequestOtpDTO?> {

    override fun onError(response: ErrorResponse) {
        throw NullPointerException()
    }

    override fun success(data: RequestOtpDTO?) {
        throw NullPointerException()
    }
}
