/*
 * Shows the roaming screen for a request that is still pending, with a close action and a way to
 * move on to roaming offers. The roaming status that arrives in the launching intent is kept in a
 * field and passed on unchanged to the offers screen under the same extra key.
 */
package net.solroza.airtelsc.ui.roaming.roaming_pending

import android.os.Bundle
import android.view.View
import android.widget.TextView
import net.solroza.airtelsc.databinding.RoamingPendingBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.ui.roaming.roaming_offers.RoamingOffersActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus

class RoamingPendingActivity : CoreBaseWithBackActivity<DummyViewModel, RoamingPendingBinding>() {

    private var roamingStatus: RoamingStatus? = null

    override fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.page_bg_purple_light)

    override fun initData() {
        super.initData()
        // The extra may be absent, which leaves the field null, and that null is still forwarded
        // by openRoamingOffers.
        roamingStatus = intent.getParcelableExtra("roaming_status_extra")
    }

    override fun initObservers() {
        binding.closeButton.setOnClickListener(this::closeScreen)
        binding.offersButton.setOnClickListener(this::openRoamingOffers)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.roaming)
    }

    override fun inflateBinding(): RoamingPendingBinding =
        RoamingPendingBinding.inflate(layoutInflater)

    private fun closeScreen(view: View) {
        // RoamingStatusActivity finishes itself before opening this screen, so closing does not
        // return to it.
        finish()
    }

    private fun openRoamingOffers(view: View) {
        val bundle = Bundle().apply {
            // This is the same key that initData reads here and that RoamingStatusActivity writes.
            putParcelable("roaming_status_extra", roamingStatus)
        }

        openActivity(RoamingOffersActivity::class.java, bundle)
    }

}
