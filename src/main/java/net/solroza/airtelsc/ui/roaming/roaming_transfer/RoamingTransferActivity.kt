/*
 * Runs the roaming balance-transfer flow inside a single fragment container and keeps the title in
 * step with whichever fragment is showing. The transfer fragment is added once, as a back-stack
 * entry. A back-stack listener then refreshes the title after each change. Back presses finish the
 * activity from the first screen, or leave the success screen for the dashboard after clearing the
 * API cache. On any other screen, a back press pops one step.
 */
package net.solroza.airtelsc.ui.roaming.roaming_transfer

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.commit
import net.solroza.airtelsc.databinding.RoamingTransferBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity

class RoamingTransferActivity : CoreBaseWithBackActivity<RoamingTransferViewModel, RoamingTransferBinding>() {

    override fun inflateBinding() = RoamingTransferBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this

        // The listener runs after every back-stack change, so the title switches when the success
        // fragment is pushed or popped.
        supportFragmentManager.addOnBackStackChangedListener {
            activity.updateTitle()
        }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.roaming_balance_transfer)
    }

    override fun initObservers() {
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment rather than stacking a second transfer fragment.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainerRoaming) == null) {
            addTransferFragment()
        }
    }
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        when {
            // The first fragment is itself a back-stack entry, so a count of one means only the
            // transfer screen is left. Popping it would leave an empty container, so the activity
            // finishes instead.
            supportFragmentManager.backStackEntryCount <= 1 -> finish()
            supportFragmentManager.findFragmentById(R.id.fragmentContainerRoaming) is RoamingTransferSuccessFragment -> {
                // Leaving from the success screen clears the cached API data and sets the offers
                // refresh flag before the dashboard opens and this activity finishes.
                ApiManager.resetApiCache()
                ApiManager.shouldRefreshOffers = true
                navigateTo(DashboardActivity::class.java, finish = true)
            }
            else -> supportFragmentManager.popBackStack()
        }
    }

    fun addTransferFragment() {
        supportFragmentManager.commit {
            // Using replace together with addToBackStack makes even the first fragment a
            // back-stack entry, and the count check in onBackPressed depends on that.
            replace(R.id.fragmentContainerRoaming, RoamingTransferFragment())
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    fun updateTitle() {
        // Any other fragment in the container, or none at all, falls back to the balance-transfer
        // title.
        getTitleView().text = when (supportFragmentManager.findFragmentById(R.id.fragmentContainerRoaming)) {
            is RoamingTransferFragment -> getString(R.string.roaming_balance_transfer)
            is RoamingTransferSuccessFragment -> getString(R.string.transfer_success)
            else -> getString(R.string.roaming_balance_transfer)
        }
    }

}
