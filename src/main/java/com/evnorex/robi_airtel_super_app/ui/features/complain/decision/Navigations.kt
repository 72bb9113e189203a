package com.evnorex.robi_airtel_super_app.ui.features.complain.decision

/**
 * The two answers of the completed-complaint sheet as DecisionContent reports them: back home (the
 * issue is resolved) or the complaint/FAQ button (it is not).
 */
object Navigations {
    const val Home = 0
    const val Complain = 1
}
