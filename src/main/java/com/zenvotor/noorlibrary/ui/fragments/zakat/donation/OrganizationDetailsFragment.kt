/*
 * Shows the charity organisation details page, titled with the txt_charity_organization string.
 */
package com.zenvotor.noorlibrary.ui.fragments.zakat.donation

import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment

/** Charity organisation details page of DetailsActivity. */
class OrganizationDetailsFragment : TitledPageFragment() {
    override fun pageTitle(): String? = getString(StringIds.txt_charity_organization)
}
