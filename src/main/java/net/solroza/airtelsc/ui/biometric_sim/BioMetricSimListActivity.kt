/*
 * Hosts a two-step flow in one fragment container: a query fragment collects input and reports a
 * result through BioMetricSimListView.showSimList, and the activity then swaps in SimListFragment.
 * Each swap replaces the fragment under the same TAG and updates currentStep. onBackNavigated
 * reads currentStep, so back from the list returns to the query screen, while back from the query
 * leaves the activity. When GlobalVariable.isInitialized is true, setupUI shows only a dialog and
 * never loads the query screen.
 */
package net.solroza.airtelsc.ui.biometric_sim

import android.widget.TextView
import net.solroza.airtelsc.databinding.BioMetricSimListBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showInfoDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.model.BioMetricSimListResponse
import net.solroza.airtelsc.ui.biometric_sim.query_sims.BioMetricSimListView
import net.solroza.airtelsc.ui.biometric_sim.query_sims.QueryBiometricSimFragment
import net.solroza.airtelsc.utils.GlobalVariable
import simlist.SimListFragment

class BioMetricSimListActivity :
    CoreBaseWithBackActivity<EmptyViewModel, BioMetricSimListBinding>(),
    BioMetricSimListView {

    // 0 while the NID query screen is shown, 1 while the SIM list is shown
    var currentStep: Int = 0

    override fun setupUI() {
        // Pressing OK calls onBackNavigated while currentStep is still 0, so it falls through to
        // the base back behaviour.
        if (GlobalVariable.isInitialized) {
            showInfoDialog(
                title = "",
                message = getString(R.string.the_service_is_not_available_for_secondary_accounts),
                onBtnOkClick = {
                    onBackNavigated()
                }
            )
            return
        }

        showQueryFragment()
    }

    override fun showSimList(bioMetricSimListResponse: BioMetricSimListResponse) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                SimListFragment.newInstance(bioMetricSimListResponse),
                TAG
            )
            .commit()
        currentStep = 1
    }

    override fun onBackNavigated() {
        if (currentStep == 1) {
            // None of these transactions adds to the back stack, so going back builds a new
            // QueryBiometricSimFragment rather than reusing the earlier one.
            showQueryFragment()
            return
        }

        super.onBackNavigated()
    }

    fun showQueryFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, QueryBiometricSimFragment(this), TAG)
            .commit()
        currentStep = 0
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.your_sims)
    }

    override fun getPageBackgroundColor(): Int =
        getColorCompat(R.color.page_bg_purple_light)

    override fun inflateBinding(): BioMetricSimListBinding =
        BioMetricSimListBinding.inflate(layoutInflater)

    companion object
}
