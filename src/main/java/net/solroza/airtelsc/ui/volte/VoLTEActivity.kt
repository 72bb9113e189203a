/*
 * Shows whether the subscriber's line can use VoLTE and lets them switch it on or off. On setup it
 * requests the status through the view model, and the status observer picks between the eligible
 * layout (a two-sided switch) and the ineligible layout (help links). Moving the switch opens a
 * confirmation dialog, and confirming sends a provision request with 1 to enable or 0 to disable.
 * The provision observer then redraws the switch from the outcome. The isProvisioning flag carries
 * across that round trip whether the pending request was a deactivation.
 */
package net.solroza.airtelsc.ui.volte

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import net.solroza.airtelsc.analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ActivityVolteBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.core.showPopUpDialog
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.custom_view.CustomSwitchSelection
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.makeClickable
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.volte.VoLTEStatusResponse
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dialogs.DialogLayoutType
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent

class VoLTEActivity : CoreBaseWithBackActivity<VoLTEViewModel, ActivityVolteBinding>() {

    /**
     * Set to true only when the user confirms deactivation. The provision response reads it to
     * tell a deactivation result from an activation result, and then resets it to false.
     */
    private var isProvisioning = false
    /**
     * Both observers are kept as fields, so the same instance is registered once in initViews and
     * lives as long as the activity.
     */
    private val statusObserver = Observer<LiveDataModel> { onVoLTEStatusLiveDataResponse(it) }
    private val provisionObserver = Observer<LiveDataModel> { onProvisionVoLTELiveDataResponse(it) }

    override fun inflateBinding() = ActivityVolteBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        // The activity is the lifecycle owner, so callbacks stop once it is destroyed.
        viewModel.voLTEStatusLiveData.observe(this, statusObserver)
        viewModel.provisionVoLTELiveData.observe(this, provisionObserver)
    }

    override fun setupUI() {

        // When the flag is set, the page content is hidden and only a popup is shown. Closing that
        // popup finishes the activity, and no status request is made.
        if (GlobalVariable.isInitialized) {
            binding.root.visibility = View.GONE

            showSingleButtonPopUpDialog(
                null,
                getString(R.string.volte_not_available_from_secondary),
                dismissCallback = { finish() },
                imageResId = R.drawable.img_illustrations_general_error
            )
            return
        }

        // Starts the flow. The loader stays on screen until onVoLTEStatusLiveDataResponse
        // dismisses it.
        requestVoLTEStatus()

        binding.layoutIneligible.btnGoBack.setOnClickListener { finish() }

        binding.layoutIneligible.tvVolteInfo.apply {

            movementMethod = LinkMovementMethod.getInstance()
            // The whole existing text is passed as both the full string and the clickable part, so
            // the entire label acts as one link that opens the web view.
            text = makeClickable(text.toString(), text.toString(), getColorCompat(R.color.primary_color_text)) {
                val bundle = Bundle()
                bundle.putString("WebUrl", "https://www.operator.example/en/personal/volte")
                openActivity(WebViewActivity::class.java, bundle)
            }
        }

        binding.layoutEligible.layoutEnabled.tvNetworkSettings.apply {

            movementMethod = LinkMovementMethod.getInstance()
            text = makeClickable(text.toString(), text.toString(), getColorCompat(R.color.primary_color_text)) {
                logDebug("volteAvailableBar handset?", "VoLTEActivity")
                // Opens the system mobile-network operator settings screen.
                startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
            }
        }

        binding.layoutIneligible.tvShopLink.apply {

            movementMethod = LinkMovementMethod.getInstance()
            text = makeClickable(text.toString(), text.toString(), getColorCompat(R.color.primary_color_text)) {
                val bundle = Bundle()
                bundle.putString("WebUrl", "https://www.store.example/")
                bundle.putString("ARG_WEB_PAGE_TITLE", getString(R.string.robi_shop))
                openActivity(WebViewActivity::class.java, bundle)
            }

        }

        binding.layoutIneligible.tvSimReplacement.apply {

            movementMethod = LinkMovementMethod.getInstance()
            text = makeClickable(text.toString(), text.toString(), getColorCompat(R.color.primary_color_text)) {
                val bundle = Bundle()
                bundle.putString("WebUrl", "https://www.operator.example/en/personal/prepaid-postpaid/sim-services/buy-a-new-connection?requestType=SMR")
                bundle.putString("ARG_WEB_PAGE_TITLE", getString(R.string.sim_replacement))
                openActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    override fun getPageBackgroundColor(): Int = getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_volte)
    }

    private fun onProvisionVoLTELiveDataResponse(model: LiveDataModel) {

        dismissLoader()

        // A false return from handleApiError ends handling here. The loader has already been
        // dismissed above, so it never stays stuck on screen.
        if (!handleApiError(model.apiError)) return

        if (model.success) {

            // A response of any other type is dropped silently and the switch keeps whatever side
            // the user moved it to.
            val data = model.response as? SuccessResponse ?: return

            if (data.success == true) {

                if (isProvisioning) {
                    // User asked for "De-activation" of VoLTE.
                    lifecycleScope.launch {
                        // The redraw to the disabled state is delayed by one second. Because it
                        // runs in lifecycleScope, it is cancelled if the activity is destroyed
                        // first, and the flag then stays true.
                        delay(1000)
                        isProvisioning = false
                        showVoLTEEligible(false)
                    }
                } else {
                    // Activation succeeded, so the switch is redrawn as enabled before the success
                    // dialog opens. Its positive button goes to the voice offers page of the
                    // dashboard and finishes this activity.
                    showVoLTEEligible(true)

                    showDoubleButtonPopUpDialog(
                        title = getString(R.string.volte_success_title),
                        description = getString(R.string.volte_popup_success_message),
                        positiveButtonText = getString(R.string.volte_minute_offers),
                        negativeButtonText = getString(R.string.volte_network_settings),
                        positiveBackground = R.color.colorPrimary,
                        negativeAction = {
                            logDebug("onProvisionVoLTELiveDataResponse handset?", "VoLTEActivity")
                            startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
                        },
                        positiveAction = {
                            val bundle = Bundle()

                            bundle.putString("PAGE_NAME", "PAGE_OFFERS")
                            bundle.putString("INNER_PAGE", "INNER_PAGE_VOICE")

                            openActivity(
                                DashboardActivity::class.java,
                                bundle,
                                finish = true
                            )
                        },
                        imageResId = R.drawable.success_animation
                    )
                }

            } else {
                // A request the server rejected shows its reason in a popup. The switch is
                // returned to the state it had before the request.
                showVoLTEEligible(isProvisioning)
                // The flag is cleared only after it has chosen the side to restore. For example, a
                // rejected deactivation (flag true) redraws the switch as enabled, and a rejected
                // activation (flag false) redraws it as disabled.
                isProvisioning = false
                showPopUpDialog(data.reason, null)
            }
        }
    }

    private fun onVoLTEStatusLiveDataResponse(model: LiveDataModel) {

        dismissLoader()

        if (!handleApiError(model.apiError)) return

        if (model.success) {
            // The null-safe checks treat a missing eligible value as ineligible and a missing
            // provisioned value as not provisioned.
            val data = model.response as? VoLTEStatusResponse ?: return

            if (data.eligible == true)
                showVoLTEEligible(data.provisioned == true)
            else
                showVoLTEIneligible()
        }
    }

    private fun requestVoLTEStatus() {
        // The loader shown here is dismissed by the status observer, including on an API error.
        showLoader()
        viewModel.fetchVoLTEStatus()
    }

    /**
     * Redraws the eligible layout for the given state and installs a switch listener that captures
     * that state. Each later redraw replaces the listener, so the closure always matches the side
     * currently shown.
     */
    private fun showVoLTEEligible(provisioned: Boolean) {
        binding.layoutIneligible.root.visibility = View.GONE
        binding.layoutEligible.root.visibility = View.VISIBLE

        // The listener is emptied before the programmatic select, so that selecting the side for
        // the current state cannot open a confirmation dialog.
        binding.layoutEligible.volteSwitch.setOnSwitchSelectedListener { }
        binding.layoutEligible.volteSwitch.select(if (provisioned) CustomSwitchSelection.RIGHT else CustomSwitchSelection.LEFT)

        Glide.with(this)
            .load(R.drawable.img_illustrations_volte_eligible)
            .into(binding.ivIllustration)

        // The status text and the enabled or disabled sub-layout follow the same flag. Exactly one
        // of the two sub-layouts is visible.
        binding.layoutEligible.tvVolteStatus.setText(getString(if (provisioned) R.string.volte_status_enabled else R.string.volte_status_disabled))

        binding.layoutEligible.layoutEnabled.root.visibility = if (provisioned) View.VISIBLE else View.GONE
        binding.layoutEligible.layoutDisabled.root.visibility = if (!provisioned) View.VISIBLE else View.GONE

        // Switch selection listener
        binding.layoutEligible.volteSwitch.setOnSwitchSelectedListener { selection ->

            when (selection) {

                // Moving to LEFT only prompts when the line is provisioned. Moving to the side
                // that already matches the state does nothing.
                CustomSwitchSelection.LEFT -> {

                    // De-activate VoLTE
                    if (provisioned) {
                        // Go back reselects RIGHT, which the listener ignores because provisioned
                        // is true. Confirming sets isProvisioning before sending 0, so the
                        // response is read as a deactivation.
                        showDoubleButtonPopUpDialog(
                            title = getString(R.string.volte_caution),
                            description = getString(R.string.volte_deactivation_prompt),
                            negativeButtonText = getString(R.string.btn_txt_go_back),
                            positiveButtonText = getString(R.string.volte_disable_btn),
                            layoutType = DialogLayoutType.TYPE_3,
                            negativeAction = {
                                binding.layoutEligible.volteSwitch.select(CustomSwitchSelection.RIGHT)
                            },
                            positiveAction = {
                                isProvisioning = true
                                showLoader()
                                viewModel.sendProvisionVoLTE(0)
                            }
                        )
                    }
                }
                // This mirrors the LEFT case. Go back reselects LEFT, which is ignored because
                // provisioned is false. Confirming sends 1 and leaves isProvisioning false, so the
                // response is read as an activation.
                CustomSwitchSelection.RIGHT -> {

                    // Activate VoLTE
                    if (!provisioned) {
                        showDoubleButtonPopUpDialog(
                            title = getString(R.string.volte_activation_prompt),
                            description = getString(R.string.are_you_sure_to_activate_volte),
                            negativeButtonText = getString(R.string.btn_txt_go_back),
                            positiveButtonText = getString(R.string.volte_enable_btn),
                            negativeAction = {
                                binding.layoutEligible.volteSwitch.select(CustomSwitchSelection.LEFT)
                            },
                            positiveAction = {
                                showLoader()
                                viewModel.sendProvisionVoLTE(1)
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The eligible layout is hidden and its switch listener is cleared, so the hidden switch
     * cannot start a provision request.
     */
    private fun showVoLTEIneligible() {
        binding.layoutIneligible.root.visibility = View.VISIBLE
        binding.layoutEligible.root.visibility = View.GONE

        Glide.with(this)
            .load(R.drawable.img_illustrations_volte_ineligible)
            .into(binding.ivIllustration)

        binding.layoutEligible.volteSwitch.setOnSwitchSelectedListener { }
    }

    override fun setupAfterContent() {
        // Logs one view event once the content has been set up.
        AnalyticsTracker.logViewEvent(ViewEvent.Volte_View)
    }
}
