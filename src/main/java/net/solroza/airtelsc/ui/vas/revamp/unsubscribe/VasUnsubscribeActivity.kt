/*
 * Hosts the VAS unsubscribe flow in R.id.fragmentContainer. It reads the subscription being
 * cancelled from the launching intent and shows the reason screen. After a successful request, the
 * reason screen replaces itself with the confirm screen. Back handling depends on which of the two
 * is visible.
 */
package net.solroza.airtelsc.ui.vas.revamp.unsubscribe

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import net.solroza.airtelsc.databinding.ActivityVasUnsubscribeBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity

class VasUnsubscribeActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivityVasUnsubscribeBinding>() {

    private var activeSubscription: CurrentSubscription? = null

    override fun onBackNavigated() {
        val visibleFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        // When the confirm screen is showing, back opens VasHomeActivity with selectedTab set to
        // manage_tab before finishing; from any other fragment it only finishes.
        if (visibleFragment is VasUnsubscribeConfirmFragment) {
            navigateTo(
                VasHomeActivity::class.java, bundleOf(
                    "selectedTab" to "manage_tab"
                ),
                true
            )
            finish()
        } else {
            finish()
        }

    }

    override fun initData() {
        super.initData()
        // API 33 and later use the typed getParcelableExtra, and older versions use the untyped
        // form; either yields null when the extra is absent.
        activeSubscription = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("active_subscription", CurrentSubscription::class.java)
        } else {
            intent.getParcelableExtra("active_subscription")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVasUnsubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initObservers() {
        // The reason screen receives activeSubscription, so initData must already have read the
        // extra, or the fragment gets null.
        showReasonFragment()
    }


    private fun showReasonFragment() {
        val fragment = VasUnsubscribeReasonFragment.newInstance(activeSubscription)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .commit()
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.subscriptions)
    }

    override fun inflateBinding(): ActivityVasUnsubscribeBinding {
        return ActivityVasUnsubscribeBinding.inflate(layoutInflater)
    }
}
