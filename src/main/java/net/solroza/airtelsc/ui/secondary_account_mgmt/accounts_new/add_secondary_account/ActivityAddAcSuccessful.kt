/*
 * Confirms that a secondary account was added, showing the number from the EXTRA_MOBILE_NUMBER
 * extra in a success message. initData stores that extra, and initObservers builds the message
 * from it. On display it clears the secondary accounts cached in ApiManager, asks the view model
 * to fetch them again and sets isPostpaid. Continue repeats those steps, then opens the dashboard
 * with the earlier screens cleared and finishes this one.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account

import android.os.Bundle
import android.widget.TextView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ActivityAddAcSuccessfulBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.formatWithArgs
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.AccountsListViewModel
import net.solroza.airtelsc.utils.GlobalVariable

class ActivityAddAcSuccessful : CoreBaseWithBackActivity<AccountsListViewModel, ActivityAddAcSuccessfulBinding>() {

    private var mobileNumber = ""

    override fun inflateBinding() = ActivityAddAcSuccessfulBinding.inflate(layoutInflater, null, false)
    override fun initData() {
        // A missing extra leaves an empty number, so the message shows no number.
        mobileNumber = intent?.getStringExtra("EXTRA_MOBILE_NUMBER") ?: ""
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.account_management)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAcSuccessfulBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initObservers() {

        with(binding) {

            // Normalized, then formatted; a null from normalizeNumber gives an empty string.
            val mobNumber = mobileNumber.normalizeNumber()?.formatNumber() ?: ""
            val message = getString(R.string.secondary_acc_add_success_text, mobNumber)

            Glide.with(this@ActivityAddAcSuccessful)
                .load(R.drawable.img_success)
                .into(successImage)

            // The number goes into the text once through getString and again through
            // formatWithArgs.
            messageText.text = message.formatWithArgs(arrayListOf(mobNumber))

            // Repeats the refresh so the dashboard starts from a fetch made at this tap.
            continueButton.setOnClickListener {
                ApiManager.setSecondaryAccounts(null)
                viewModel.fetchSecondaryAccounts()
                GlobalVariable.instance.isPostpaid = true
                this@ActivityAddAcSuccessful.navigateTo(
                    DashboardActivity::class.java,
                    clearAllPrevious = true
                )
                finish()
            }

            // Dropping the cached list first makes the fetch load fresh accounts.
            ApiManager.setSecondaryAccounts(null)
            viewModel.fetchSecondaryAccounts()
            GlobalVariable.instance.isPostpaid = true
        }
    }
}
