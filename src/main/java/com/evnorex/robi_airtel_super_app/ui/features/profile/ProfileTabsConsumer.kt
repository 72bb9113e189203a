/*
 * Accepts a ProfileTabs value and ignores it, so invoking it does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

class ProfileTabsConsumer : (ProfileTabs) -> Unit {
    override fun invoke(value: ProfileTabs) {
    }
}
