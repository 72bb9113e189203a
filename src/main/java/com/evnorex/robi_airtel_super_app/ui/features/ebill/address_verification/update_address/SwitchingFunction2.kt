/*
 * Adapts a two-argument delegate so that several callers can share one class, with mode choosing
 * the branch. Each branch casts both arguments to the types that its mode expects and then
 * forwards them unchanged. If a caller passes the wrong types for its mode, the cast throws
 * ClassCastException before the delegate runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import retrofit2.HttpException

// Forwards both arguments to the delegate; mode 0 forwards only HTTP 429 errors.
class SwitchingFunction2(@JvmField val delegate: (Any?, Any?) -> Unit, @JvmField val mode: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                val throwable = first as Throwable
                val error = second as CommonError.Error
                // For example, a 404 HttpException or a non-HTTP IOException reaches no branch, so
                // the call does nothing.
                if (throwable is HttpException && throwable.code() == 429) {
                    this.delegate(throwable, error)
                }
            }

            // Mode 1 forwards every HttpException whatever its status code.
            1 -> {
                val exception = first as HttpException
                val error = second as CommonError.Error
                this.delegate(exception, error)
            }

            2 -> {
                val uiModel = first as AccountInfoUiModel
                val flag = second as Boolean
                this.delegate(uiModel, flag)
            }

            else -> {
                val uiModel = first as AccountInfoUiModel
                val flag = second as Boolean
                this.delegate(uiModel, flag)
            }
        }
    }
}
