/*
 * Accepts a nullable Boolean result and ignores both success and failure.
 */
package com.vallevel.rbtsdkui

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback

class BooleanCallback : AppBaselineCallback<Boolean?> {
    override fun success(`object`: Boolean?) {
    }

    override fun failure(error: String?) {
    }

}
