/*
 * Shown after a subscription succeeds. Both the manage-subscriptions button and the back action
 * start VasHomeActivity with selectedTab set to manage_tab, so the user lands on the same tab
 * either way.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.os.Bundle
import android.widget.TextView
import net.solroza.airtelsc.databinding.SubscriptionSuccessBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.openActivity

class VasSubscriptionSuccess : CoreBaseWithBackActivity<EmptyViewModel, SubscriptionSuccessBinding>() {

    override fun inflateBinding() = SubscriptionSuccessBinding.inflate(layoutInflater)

    override fun initObservers() {
        /* On sub tab button click */
        binding.btnManageSubscriptions.setOnClickListener {
            val bundle = Bundle().apply {
                putString("selectedTab", "manage_tab")
            }

            openActivity(VasHomeActivity::class.java, bundle, true)
            // finish() drops this screen from the back stack, so going back from the home screen
            // does not return here.
            finish()
        }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.subscription)
    }

    override fun onBackPressed() {
        val bundle = Bundle().apply {
            putString("selectedTab", "manage_tab")
        }

        openActivity(VasHomeActivity::class.java, bundle, true)
        super.onBackPressed()
    }
}
