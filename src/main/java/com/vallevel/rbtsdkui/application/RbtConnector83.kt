/*
 * Declares a BaselineCallback for non-null InitiateResponseDTO results with no constructor
 * parameters and no fields, overriding the onError and success entry points of that contract.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.http.api_action.digital.dto.InitiateResponseDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

import java.util.Objects

internal class RbtConnector83 : BaselineCallback<InitiateResponseDTO> {

    init {
        throw NullPointerException()
    }

    override fun onError(response: ErrorResponse) {
        Objects.toString(response.code)
        APIErrorMessageHandler.getErrorMessage(AppManager.getInstance().context, response)
        throw NullPointerException()
    }

    override fun success(data: InitiateResponseDTO) {
        data.toString()
        throw NullPointerException()
    }
}
