/*
 * Hosts the utility bill screens in one fragment container, starting with UtilityBillFragment. It
 * keeps the toolbar title in step with back navigation, popping fragments until only the first
 * remains and then deferring to the base activity.
 */
package net.solroza.airtelsc.ui.utility_bill

import android.widget.TextView

import androidx.fragment.app.commit

import net.solroza.airtelsc.databinding.UtilityBillBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.ui.utility_bill.fragment.UtilityBillFragment
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class UtilityBillActivity : CoreBaseWithBackActivity<UtilityBillViewModel, UtilityBillBinding>() {

    private var titleView: TextView? = null

    override fun initObservers() {
        // load default fragment
        val utilityBillFragment = UtilityBillFragment
            .newInstance()

        // Adding is skipped when the fragment manager already has entries, for example after it
        // restores its state, so the starting fragment is not added twice.
        if (supportFragmentManager.backStackEntryCount == 0) supportFragmentManager.commit {
            addToBackStack(UtilityBillFragment::class.simpleName)
            add(
                R.id.fragmentContainer,
                utilityBillFragment,
                "UtilityBillFragment"
            )
        }
    }

    override fun onBackNavigated() {

        // With two entries, the pop returns to the starting fragment, so its title is restored
        // first.
        if (supportFragmentManager.backStackEntryCount == 2) setTitleText(getString(R.string.utility_bill))

        // The starting fragment is itself a back stack entry, so a count of 1 means there is
        // nothing left to pop inside this activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else super.onBackNavigated()
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.utility_bill)
        titleView = titleTextView
    }

    // for changing page title
    fun setTitleText(title: String) {
        titleView?.let { it.text = title }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackNavigated()
    }

    override fun inflateBinding() =
        UtilityBillBinding.inflate(layoutInflater)

    override fun setupAfterContent() {
        AnalyticsTracker.trackEvent(ViewEvent.UTILITY_BILL)

    }
}
