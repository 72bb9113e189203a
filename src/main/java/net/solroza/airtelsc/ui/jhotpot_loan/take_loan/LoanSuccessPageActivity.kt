/*
 * Ends the loan flow by sending the user to the dashboard. Both the back button and system back
 * run navigateToDashboard. That method clears cached API data and the session, shows the loader
 * and reloads user info. It then loads the prepaid or postpaid bill that GlobalVariable.token
 * selects. Only after that load does it hide the loader and open DashboardActivity with clearStack
 * set.
 */
package net.solroza.airtelsc.ui.jhotpot_loan.take_loan

import android.annotation.SuppressLint
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.databinding.ActivityLoanSuccessPageBinding
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable

class LoanSuccessPageActivity : CoreBaseActivity<EmptyViewModel, ActivityLoanSuccessPageBinding>() {

    override fun inflateBinding(): ActivityLoanSuccessPageBinding =
        ActivityLoanSuccessPageBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        setupClickListeners()
    }

    fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            navigateToDashboard()
        }
    }

    /**
     * Does not call super, so back never just closes this screen and always takes the
     * reload-then-dashboard path.
     */
    override fun onBackPressed() {
        navigateToDashboard()
    }

    fun navigateToDashboard() {
        ApiManager.resetApiCache()
        ApiClient.clearSession()
        showLoader()
        // The bill load is nested in this callback, so it starts only after user info has loaded,
        // and the token is read at that point.
        ApiManager.loadUserInfo {
            // Reload the bill matching the connection type before opening the dashboard
            when (GlobalVariable.token) {
                "prepaid" -> {
                    ApiManager.loadPrepaidBill {
                        dismissLoader()
                        openActivity(DashboardActivity::class.java, clearStack = true)
                    }
                }
                "postpaid" -> {
                    ApiManager.loadPostpaidBill {
                        dismissLoader()
                        openActivity(DashboardActivity::class.java, clearStack = true)
                    }
                }
            }
        }
    }
}
