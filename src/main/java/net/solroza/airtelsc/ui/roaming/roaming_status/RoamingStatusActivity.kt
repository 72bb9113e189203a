/*
 * Loads the user's international roaming status and sends them to the screen that matches it.
 * initObservers shows the loader and asks the view model for the status, and the observer
 * registered in initViews receives the result. handleStatusResponse then either replaces this
 * screen with the dashboard (roaming active) or the pending screen (request accepted), or stays on
 * this screen and marks the status text as inactive. The fill-up and offers buttons forward the
 * last mapped status, which is null until a response has been handled.
 */
package net.solroza.airtelsc.ui.roaming.roaming_status

import android.os.Bundle
import android.view.View
import android.widget.TextView
import net.solroza.airtelsc.databinding.RoamingStatusBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.applyTextStyle
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.roaming.RoamingStatusResponse
import net.solroza.airtelsc.ui.roaming.roaming_dashboard.RoamingDashboardActivity
import net.solroza.airtelsc.ui.roaming.roaming_fillup.RoamingFillupActivity
import net.solroza.airtelsc.ui.roaming.roaming_offers.RoamingOffersActivity
import net.solroza.airtelsc.ui.roaming.roaming_pending.RoamingPendingActivity

class RoamingStatusActivity : CoreBaseWithBackActivity<RoamingStatusViewModel, RoamingStatusBinding>() {

    private var roamingStatus: RoamingStatus? = null

    override fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.page_bg_purple_light)

    override fun initViews() {
        super.initViews()

        // LiveData hands an observer the latest value once it becomes active, so the result
        // reaches this observer even if the request was posted before observe was called.
        viewModel.roamingStatusLiveData.observe(this) {
            dismissLoader()
            if (shouldProceedToSuccess(it)) {
                // A response that is not a RoamingStatusResponse falls through the when and is
                // ignored, so the only effect is that the loader is dismissed.
                when (val status = it.response) {
                    is RoamingStatusResponse -> handleStatusResponse(status)
                }
            }
        }
    }

    override fun initObservers() {
        binding.fillupButton.setOnClickListener(this::openRoamingFillup)
        binding.offersButton.setOnClickListener(this::openRoamingOffers)

        showLoader()
        viewModel.getRoamingStatus()
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.international_roaming)
    }

    override fun inflateBinding(): RoamingStatusBinding =
        RoamingStatusBinding.inflate(layoutInflater)

    private fun handleStatusResponse(response: RoamingStatusResponse) {
        // The status is stored before branching so that the fill-up and offers buttons can forward
        // it in the inactive case.
        roamingStatus = RoamingStatus.from(response)

        // A null status or a null roaming flag is not equal to true, so the code falls through to
        // the pending check.
        if (response.status?.roaming == true) {
            val bundle = Bundle().apply {
                putParcelable("roaming_status_extra", roamingStatus)
            }
            openActivity(RoamingDashboardActivity::class.java, bundle)
            // Finishing removes this screen, so pressing back on the dashboard skips it.
            finish()

        } else if (response.request?.transactionStatus.equals("accepted", true)) {
            val bundle = Bundle().apply {
                putParcelable("roaming_status_extra", roamingStatus)
            }
            openActivity(RoamingPendingActivity::class.java, bundle)
            finish()

        } else {
            // Neither roaming nor pending: show the inactive state
            binding.inactiveView.visibility = View.VISIBLE
            binding.inactiveDetailsView.visibility = View.VISIBLE
            binding.statusTextView.text = binding.statusTextView.text.toString().applyTextStyle(
                getString(R.string.roaming_inactive_word),
                getColorCompat(this, R.color.red_text)
            )
        }
    }

    /**
     * If the button is tapped before a response has been handled, roamingStatus is null and that
     * null goes into the bundle as is.
     */
    private fun openRoamingFillup(view: View) {
        val bundle = Bundle().apply {
            putParcelable("roaming_status_extra", roamingStatus)
        }

        openActivity(RoamingFillupActivity::class.java, bundle)
    }

    private fun openRoamingOffers(view: View) {
        val bundle = Bundle().apply {
            putParcelable("roaming_status_extra", roamingStatus)
        }

        openActivity(RoamingOffersActivity::class.java, bundle)
    }

}
