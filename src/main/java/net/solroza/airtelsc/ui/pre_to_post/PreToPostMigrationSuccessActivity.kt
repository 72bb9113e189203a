/*
 * Shows the last screen of a prepaid-to-postpaid migration. It reads the chosen plan from the
 * launching intent and fills in the subscriber number and the plan's name, call rate and SMS rate.
 * It then sends the user to the dashboard. The Done button and back navigation leave the same way:
 * they reset ApiManager's cache and then navigate.
 */
package net.solroza.airtelsc.ui.pre_to_post

import android.widget.TextView
import net.solroza.airtelsc.databinding.PreToPostMigrationSuccessBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.getMsisdn
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.bundle_model.PreToPostBundleModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.pre_to_post.home_page.PreToPostViewModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils

class PreToPostMigrationSuccessActivity :
    CoreBaseWithBackActivity<PreToPostViewModel, PreToPostMigrationSuccessBinding>() {

    companion object {
        /**
         * The confirmation screen stores the plan under this same key through getPlanKey(), so the
         * writer there and initData here share one extra name.
         */
        private const val EXTRA_PLAN_TO_MIGRATE = "PLAN_TO_MIGRATE"
        fun getPlanKey(): String = EXTRA_PLAN_TO_MIGRATE
    }

    private var bundleModel: PreToPostBundleModel? = null

    // Going back from this screen clears the migration state and opens the dashboard
    override fun onBackNavigated() {
        ApiManager.resetApiCache()
        navigateTo(DashboardActivity::class.java, null, true)
    }

    override fun initObservers() {
        bindBundleData()
        binding.btnDone.setOnClickListener {
            // A tap that Utils.isRapidClick() flags returns at once, without resetting the cache
            // or navigating.
            if (Utils.isRapidClick())
                return@setOnClickListener

            ApiManager.resetApiCache()
            navigateTo(DashboardActivity::class.java, null, true)
        }
    }

    override fun initData() {
        bundleModel = intent?.getParcelableExtra(EXTRA_PLAN_TO_MIGRATE)
    }

    private fun bindBundleData() {
        // bundleModel holds a plan only after initData has run. While it is null, or when
        // getMsisdn finds no number for GlobalVariable.pin, each field is set to an empty string.
        binding.tvMsisdn.text = getMsisdn(GlobalVariable.pin)?.formatMsisdn() ?: ""
        binding.tvPackName.text = bundleModel?.packName ?: ""
        binding.tvCallRate.text = bundleModel?.callRate ?: ""
        binding.tvSmsRate.text = bundleModel?.smsRate ?: ""
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.pre_to_post)
    }

    override fun inflateBinding(): PreToPostMigrationSuccessBinding {
        return PreToPostMigrationSuccessBinding.inflate(layoutInflater)
    }

}
