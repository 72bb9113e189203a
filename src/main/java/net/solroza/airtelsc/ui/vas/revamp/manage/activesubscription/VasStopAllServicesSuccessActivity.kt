/*
 * Final screen after all services are stopped, showing fixed text and a single button. Both the
 * Got it button and back open VasHomeActivity with selectedTab set to "manage_tab", then finish
 * this screen, so the two exits lead to the same place.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription

import android.os.Bundle
import android.view.View
import android.widget.TextView

import net.solroza.airtelsc.databinding.ActivityVasStopAllServicesSuccessBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity

class VasStopAllServicesSuccessActivity :
    CoreBaseWithBackActivity<EmptyViewModel, ActivityVasStopAllServicesSuccessBinding>() {

    override fun initObservers() {
        binding.tvTitle.text = getString(R.string.see_you_again)
        binding.tvMessage.text = getString(R.string.stopped_all_services)
        binding.btnGotIt.text = getString(R.string.got_it)

        // Listeners
        binding.btnGotIt.setOnClickListener { onDoneClicked(it) }
    }

    private fun onDoneClicked(view: View) {
        // This bundle must match the one built in onBackPressed so both exits select the same tab.
        val bundle = Bundle()
        bundle.putString("selectedTab", "manage_tab")
        navigateTo(VasHomeActivity::class.java, bundle, true)
        finish()
    }

    /**
     * Back repeats the Got it navigation instead of only closing the screen.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putString("selectedTab", "manage_tab")
        navigateTo(VasHomeActivity::class.java, bundle, true)
        finish()
        super.onBackPressed()
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.subscription)
    }

    override fun inflateBinding() =
        ActivityVasStopAllServicesSuccessBinding.inflate(layoutInflater)

}
