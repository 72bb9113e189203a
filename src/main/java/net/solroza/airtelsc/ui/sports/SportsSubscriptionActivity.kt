/*
 * Shows a list of sports packs handed in through the launching intent and, when one is tapped,
 * opens a consent screen for it. initData reads the pack list from the intent extras, and setupUI
 * puts it in the recycler view with SportsPackAdapter, whose click callback runs onItemClick.
 * onItemClick picks a consent type and URL from the current network type and starts
 * YConsentActivity through consentLauncher. A successful consent result makes this activity return
 * RESULT_OK to its own caller and close.
 */
package net.solroza.airtelsc.ui.sports

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.databinding.ActivitySportsSubscriptionBinding
import net.solroza.airtelsc.model.sports.SportsSubscriptionResponse
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.ui.y_consent.YConsentActivity
import net.solroza.airtelsc.utils.Utils

class SportsSubscriptionActivity :
    CoreBaseWithBackActivity<DummyViewModel, ActivitySportsSubscriptionBinding>() {

    companion object {}

    private var packs: ArrayList<SportsSubscriptionResponse.Pack>? = null
    /**
     * Registered while the activity is being constructed, since the Activity Result API needs
     * registration before the activity starts; every result goes to onConsentResult.
     */
    val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onConsentResult(it)
        }

    /**
     * Only RESULT_OK is passed on to this activity's caller before finishing; any other code,
     * including a cancelled consent, is just logged and the pack list stays open so another pack
     * can be tried.
     */
    private fun onConsentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            logInfo("yConsentForUserActivity Success!", TAG)
            setResult(Activity.RESULT_OK)
            finish()
            return
        } else {
            logWarning("yConsentForUserActivity Error!", TAG)
            return
        }
    }

    override fun setupAfterContent() {

    }

    override fun inflateBinding(): ActivitySportsSubscriptionBinding =
        ActivitySportsSubscriptionBinding.inflate(layoutInflater)

    override fun getPageBackgroundColor() = getColorCompat(this, R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = "Subscription"
    }

    override fun setupUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // If the intent had no pack list, packs is null and no adapter is set, so the list shows
        // nothing.
        packs?.let {
            binding.recyclerView.adapter = SportsPackAdapter(it) { pack ->
                onItemClick(pack)
            }
        }
    }

    /**
     * Reads the parcelable list stored under "ARG_PACK_LIST"; the result is null when that extra
     * is missing.
     */
    override fun initData() {
        packs = intent.getParcelableArrayListExtra<SportsSubscriptionResponse.Pack>(
            "ARG_PACK_LIST"
        )
    }

    private fun onItemClick(pack: SportsSubscriptionResponse.Pack) {
        logDebug("onItemClick() called with: pack = $pack", TAG)

        // Network type 2 selects the mobile consent and URL, and 1 the Wi-Fi ones. Any other value
        // shows an error and launches no consent. A missing pack URL becomes an empty string.
        val consent = when (Utils.getNetworkType()) {
            2 -> Pair(
                "CONSENT_TYPE_MOBILE",
                pack.mobileUrl ?: ""
            )
            1 -> Pair(
                "CONSENT_TYPE_WIFI",
                pack.wifiUrl ?: ""
            )
            else -> {
                showToast(getString(R.string.something_went_wrong))
                return
            }
        }

        val consentType: String = consent.first
        val urlToLoad: String = consent.second
        logInfo("onItemClick() consentType: $consentType", TAG)

        // The title, consent type and URL go to the consent screen as extras, and its result comes
        // back through consentLauncher.
        val openConsentActivityIntent = Intent(this, YConsentActivity::class.java)
        openConsentActivityIntent.putExtra(
            "ARG_TITLE", getString(R.string.sports)
        )
        openConsentActivityIntent.putExtra("ARG_CONSENT_TYPE", consentType)
        openConsentActivityIntent.putExtra("ARG_URL_TO_LOAD", urlToLoad)
        consentLauncher.launch(openConsentActivityIntent)
    }
}
