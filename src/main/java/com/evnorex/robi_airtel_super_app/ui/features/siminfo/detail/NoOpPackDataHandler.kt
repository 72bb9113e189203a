/*
 * A (PackData) -> Unit callback that ignores whatever pack it receives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData

class NoOpPackDataHandler : (PackData) -> Unit {
    override fun invoke(packageData: PackData) {
        // No action
    }
}
