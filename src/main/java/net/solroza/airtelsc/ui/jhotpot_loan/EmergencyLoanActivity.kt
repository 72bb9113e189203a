/*
 * Shows the loan screen as a take-loan tab and a history tab, behind two checks. initData picks
 * the starting tab from the intent, and initObservers runs the feature and eligibility checks
 * before it builds the pager and requests the history with the loader shown. The observer added in
 * initViews hides the loader once the result arrives. If either check fails the layout is hidden,
 * and an eligibility failure also opens a popup that closes the screen.
 */
package net.solroza.airtelsc.ui.jhotpot_loan

import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.ActivityEmergencyLoanBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.TabPagerAdapter
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.extension.applySelectedTabStyle
import net.solroza.airtelsc.extension.applyUnselectedTabStyle
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.ui.jhotpot_loan.loan_history.LoanHistoryFragment
import net.solroza.airtelsc.ui.jhotpot_loan.take_loan.TakeLoanFragment
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class EmergencyLoanActivity : CoreBaseWithBackActivity<EmergencyLoanViewModel, ActivityEmergencyLoanBinding>() {

    companion object {

        @JvmStatic
        fun finishFrom(activity: EmergencyLoanActivity) {
            // Only finishes the activity, and JvmStatic also exposes it to Java as a plain static
            // method.
            activity.closeScreen()
        }
    }

    /**
     * Index 0 is the take-loan page and 1 the history page, in the order the fragments are added.
     * initData must set it before initObservers reads it.
     */
    var startTabIndex = 0

    override fun initViews() {
        super.initViews()

        // The view model posts a model for success and for failure, so the loader is dismissed
        // whichever way the request ends.
        viewModel.loanHistoryLiveData.observe(this@EmergencyLoanActivity, Observer {
            dismissLoader()
        })
    }

    override fun initObservers() {
        if (!checkServiceAvailable(AppFeature.LOAN.featureKey)) {
            // With the feature off, the eligibility popup, the pager and the request are all
            // skipped.
            binding.root.visibility = View.GONE
            return
        }

        window.decorView.rootView.setBackgroundColor(
            getColorCompat(this, R.color.white)
        )

        // The check has already shown its popup, and returning here keeps the pager and the
        // request from being set up.
        if (!checkLoanEligibility()) {
            binding.root.visibility = View.GONE
            return
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectionListener()
        )

        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            TakeLoanFragment(),
            getString(R.string.text_take_loan)
        )
        adapter.addFragment(
            LoanHistoryFragment(),
            getString(R.string.text_loan_history)
        )
        // This keeps one page on each side of the current one, so with two tabs both fragments
        // stay alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
        // This is set after the adapter. For example, the extra PAGE_LOAN_HISTORY gives index 1
        // and opens on the history tab.
        binding.viewPager.currentItem = startTabIndex

        showLoader()
        viewModel.getLoanHistory()
    }

    override fun initData() {
        // Any other value, including null, falls back to 0, and without the extra the field keeps
        // its default.
        if (intent.hasExtra("INNER_PAGE_NAME")) {
            startTabIndex = when (intent.getStringExtra("INNER_PAGE_NAME")) {
                "PAGE_LOAN_HISTORY" -> 1
                else -> 0
            }
        }
    }

    /**
     * The cases are checked in order: first the isInitialized flag, then a token equal to
     * "postpaid". The first match shows a non-cancelable popup, whose button closes the screen,
     * and returns false. If neither matches it returns true.
     */
    fun checkLoanEligibility(): Boolean {
        return when {
            GlobalVariable.isInitialized -> {
                showPopupDialog(
                    title = null,
                    message = getString(R.string.jhotpot_loan_is_not_available_for_secondary_users),
                    btnPositiveCallback = {
                        finishFrom(
                            this
                        )
                    },
                    isCancelable = false
                )
                return false
            }
            GlobalVariable.token == "postpaid" -> {
                showPopupDialog(
                    title = null,
                    message = getString(R.string.msg_jhotpot_loan_not_available_postpaid),
                    btnPositiveCallback = {
                        finishFrom(
                            this
                        )
                    },
                    isCancelable = false
                )
                return false
            }
            else -> true
        }
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(this, R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.emergency_loan)
    }

    override fun inflateBinding() = ActivityEmergencyLoanBinding.inflate(layoutInflater)

    fun closeScreen() {
        finish()
    }

    override fun setupAfterContent() {
        AnalyticsTracker.logViewEvent(ViewEvent.JHOTPOT_LOAN_VIEW)
    }

    /**
     * Reselecting the current tab leaves its style as it is. Because the class is nested rather
     * than inner, it holds no reference to the activity.
     */
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                applySelectedTabStyle(it)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                applyUnselectedTabStyle(it)
            }
        }

    }

}
