/*
 * Lists advertisement banners and routes banner taps by advertisement type. onCreate requests the
 * advertisements from the view model and observes advertisementsLiveData. A successful response is
 * cast to RobiAdvertisements and passed to showAdvertisements, which installs a new banner
 * adapter. A swipe-to-refresh gesture repeats the request. Taps go to onBannerClick, which opens
 * an app, an in-app page through AppStartupHelper, or a link handled by handleLinkClick.
 */
package net.solroza.airtelsc.ui.advertisement_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import net.solroza.airtelsc.databinding.AdvertisementDetailsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.navigateToBinge
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openApp
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.advertisements.Advertisement
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.rabbithole.showRabbitholeConsentDialog
import net.solroza.airtelsc.ui.t_sports.showTSportsConsentDialog
import net.solroza.airtelsc.ui.win.showWinConsentDialog
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable

class AdvertisementDetailsActivity : CoreBaseWithBackActivity<AdvertisementDetailsViewModel, AdvertisementDetailsBinding>() {

    /**
     * Makes the empty-list placeholder and refresh spinner appear only for the first null
     * response; later null responses change nothing.
     */
    private var isFirstLoad = true

    override fun inflateBinding(): AdvertisementDetailsBinding {
        return AdvertisementDetailsBinding.inflate(layoutInflater)
    }

    override fun initObservers() {

    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.whats_new)
    }

    private fun loadAdvertisements() {
        viewModel.getAdvertisements()
    }

    private fun handleLinkClick(advertisement: Advertisement) {
        advertisement.link?.let { link ->
            when {
                link.contains(GlobalVariable.tariffName) -> navigateToBinge(link)
                link.contains(GlobalVariable.mainTitle) -> showTSportsConsentDialog(link)
                link.contains(GlobalVariable.subTitle) -> showWinConsentDialog(link)
                link.contains("https://win2gain.com") -> showWinConsentDialog(link)
                link.contains("www.rabbitholebd.com") -> showRabbitholeConsentDialog(link)
                else -> {
                    // Links containing this text go to an external ACTION_VIEW handler; if
                    // starting it throws, for example when no activity can handle the intent, the
                    // error is only printed.
                    if (link.contains("dynamic-links.example")){
                       try {
                           val browserIntent = Intent(Intent.ACTION_VIEW)
                           browserIntent.data = Uri.parse(link)
                           startActivity(browserIntent)
                       } catch (e: Exception){
                           e.printStackTrace()
                       }
                    } else {
                        // All other links open in WebViewActivity, which receives the address
                        // under the "WebUrl" key.
                        val bundle = Bundle()
                        bundle.putString("WebUrl", link)
                        openActivity(WebViewActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun openAppPage(advertisement: Advertisement) {
        advertisement.link?.let { link ->
            AppStartupHelper.openLink(this, link)
        }
    }

    private fun onBannerClick(advertisement: Advertisement) {
        // A null or unrecognised adType, or a null link, makes the tap do nothing.
        when (advertisement.adType) {
            "app" -> advertisement.link?.let { openApp(it) }
            "app_page" -> openAppPage(advertisement)
            "link" -> handleLinkClick(advertisement)
        }
    }

    private fun showAdvertisements(advertisements: RobiAdvertisements?) {

        advertisements?.let {
            // The spinner stops as soon as any non-null response arrives, even when the embedded
            // list is null and the adapter stays as it was.
            binding.swipeRefreshLayout.isRefreshing = false
            it.embedded?.advertisements?.let { advertisementList ->
                val bannerAdapter = AdvertisementDetailsBannerAdapter(advertisementList, ::onBannerClick)

                binding.rvAdvertisements.apply {
                    adapter = bannerAdapter
                    setHasFixedSize(true)
                }
            }
        } ?: run {
            // nothing to show yet: keep refreshing with an empty list, but only once
            if (isFirstLoad) {
                isFirstLoad = false
                binding.swipeRefreshLayout.isRefreshing = true
                val bannerAdapter = AdvertisementDetailsBannerAdapter(ArrayList(), ::onBannerClick)

                binding.rvAdvertisements.apply {
                    adapter = bannerAdapter
                    setHasFixedSize(true)
                }
            }
        }
    }

    private fun handleAdvertisementsResponse(model: LiveDataModel) {
        try {
            // Unsuccessful responses are ignored, leaving the refresh indicator and list
            // unchanged. A response of another type fails the cast, and that error is caught and
            // printed.
            if (model.success) {
                showAdvertisements(model.response as RobiAdvertisements?)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AdvertisementDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // load advertisements
        loadAdvertisements()

        // observer
        viewModel.advertisementsLiveData.observe(this) { liveDataModel ->
            liveDataModel?.let { model -> handleAdvertisementsResponse(model) }
        }

        // listener
        binding.swipeRefreshLayout.setOnRefreshListener { loadAdvertisements() }
    }
}
