package com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup

/** Codes the experience pop-up's two buttons report: "not now" and "give feedback". */
object Feedback {
    const val ANALYTICS = 0
    const val PRE_POSTPAID = 1
}
