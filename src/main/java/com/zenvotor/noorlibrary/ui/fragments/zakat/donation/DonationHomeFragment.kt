/*
 * Shows the donation home page, titled with the txt_donate string.
 */
package com.zenvotor.noorlibrary.ui.fragments.zakat.donation

import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ui.fragments.TitledPageFragment

/** Donation home page of DetailsActivity. */
class DonationHomeFragment : TitledPageFragment() {
    override fun pageTitle(): String? = getString(StringIds.txt_donate)
}
