/*
 * Sets the page title to the fixed hajj_umrah string instead of the "pageTitle" argument.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration

import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment

/** List page of the Hajj pre-registrations. */
class HajjPreRegistrationListFragment : TitledPageFragment() {
    override fun pageTitle(): String? = getString(StringIds.hajj_umrah)
}
