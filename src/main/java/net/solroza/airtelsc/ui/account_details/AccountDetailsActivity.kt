/*
 * Account details screen whose observer, title and data hooks do nothing, so it only shows the
 * inflated AccountDetailsBinding layout.
 */
package net.solroza.airtelsc.ui.account_details

import android.widget.TextView
import net.solroza.airtelsc.databinding.AccountDetailsBinding
import net.solroza.airtelsc.core.CoreBaseWithBackActivity

class AccountDetailsActivity : CoreBaseWithBackActivity<AccountDetailsViewModel, AccountDetailsBinding>() {

    override fun initObservers() {

    }

    override fun initTitleView(titleTextView: TextView) {

    }

    override fun initData() {

    }

    /**
     * The base activity takes its view binding from here.
     */
    override fun inflateBinding(): AccountDetailsBinding {
        return AccountDetailsBinding.inflate(layoutInflater)
    }

    companion object
}
