/*
 * Shows the user's active value-added services and lets them deactivate one service or all of
 * them. setupUI builds the screen and starts a load through VasViewModel, and the three observers
 * registered in setupData receive each result. Every request shows the loader first, and every
 * handler dismisses it before it updates the screen. Deactivation runs from a confirm dialog to
 * the view model, then to a handler that shows a message and reloads the list, with vasList and
 * the adapter holding what is shown.
 */
package net.solroza.airtelsc.ui.vas.fragment

import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.showToast
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import net.solroza.airtelsc.databinding.ActiveServiceBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.DialogUtils
import net.solroza.airtelsc.extension.buildSpannableMessage
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.vasdetails.VasDetails
import net.solroza.airtelsc.model.vasdetails.Vases
import net.solroza.airtelsc.ui.dialogs.DialogLayoutType
import net.solroza.airtelsc.ui.vas.VasActivity
import net.solroza.airtelsc.ui.vas.VasViewModel
import net.solroza.airtelsc.ui.vas.adapter.ActiveServiceAdapter
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class ActiveServiceFragment : CoreBaseFragment<VasViewModel, ActiveServiceBinding>() {

    private val deactivateVasObserver = Observer<LiveDataModel> { handleDeactivateSingle(it) }
    private val activatedVasObserver = Observer<LiveDataModel> { handleActivatedList(it) }
    private val deactivateAllObserver = Observer<LiveDataModel> { handleDeactivateAll(it) }

    /**
     * Assigned in setupUI; handleActivatedList uses it, so a list result must not arrive before
     * setupUI has run.
     */
    private lateinit var adapter: ActiveServiceAdapter
    /**
     * Cleared and refilled on each successful load, then handed to the adapter.
     */
    private var vasList = arrayListOf<Vases>()

    companion object {}

    override fun setupData() {
        super.setupData()
        viewModel.activatedVasLiveData.observe(this, activatedVasObserver)
        viewModel.deactivateVasLiveData.observe(this, deactivateVasObserver)
        viewModel.deactivateAllVasLiveData.observe(this, deactivateAllObserver)
    }

    override fun setupUI() {
        // Stays hidden until a result reports an empty list or a failed load.
        binding.emptyStateLayout.visibility = View.GONE

        // Without this movement method the clickable span in msg would not react to taps.
        binding.tvAppOnlyServicesInfo.movementMethod = LinkMovementMethod.getInstance()
        val msg = buildSpannableMessage(
            getString(R.string.showing_services_which_are_available_in_airtel_app_only),
            getString(R.string.vas_ussd),
            requireContext().getColorCompat(R.color.primary_color_text),
            ::onVasUssdClick
        )
        binding.tvAppOnlyServicesInfo.text = msg
        // Hidden until a loaded list shows more than one service.
        binding.btnDeactivateAll.visibility = View.GONE
        binding.btnDeactivateAll.setOnClickListener { showConfirmDialogDeactivateAll() }
        binding.btnAddService.setOnClickListener {
            (activity as VasActivity).showFragment(VasAddServiceFragment::class.java)
        }

        binding.btnBack.setOnClickListener {
            activity?.finish()
        }

        // A tapped row only opens a confirmation; nothing is sent until the user confirms.
        adapter = ActiveServiceAdapter {
            showConfirmDialog(it)
        }

        binding.rvActiveServices.adapter = adapter
        loadActiveServices()
    }

    private fun deactivateService(vases: Vases) {

        // If productId or providerName is null, nothing happens: no loader and no request.
        vases.productId?.let { productId ->
            vases.providerName?.let { providerName ->
                showLoader()
                viewModel.deactivateVas(productId, providerName)
            }
        }
    }

    private fun deactivateAllServices() {
        showLoader()
        viewModel.deactivateAllVas()
    }

    private fun onVasUssdClick() {
        // Encoding turns the '#' into "%23"; a raw '#' in a tel: URI would be read as a fragment
        // and dropped, so the dialer would get only "*5". ACTION_DIAL opens the dialer with the
        // code filled in but does not place the call.
        val phone = Uri.encode("*5#")
        // Create the intent and set the data for the
        // intent as the phone number.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:$phone")
        startActivity(dialIntent)
    }

    private fun loadActiveServices() {
        showLoader()
        viewModel.loadActivatedVasList()
    }

    private fun handleActivatedList(it: LiveDataModel?) {
        logMessage("Activate list", TAG)
        dismissLoader()

        // A null result is ignored, although the loader has already been dismissed.
        if (it != null) {
            if (it.success) {
                val vasDetails = it.response as VasDetails

                // If embedded or vases is null, the screen keeps its previous list and visibility.
                vasDetails.embedded?.vases?.let { vases ->
                    vasList.clear()

                    vasList.addAll(vases.filterNotNull())
                    adapter.setItems(vasList)

                    // For example, two services show the button, while one service hides it
                    // because that row can be deactivated on its own.
                    binding.btnDeactivateAll.visibility = when {
                        vases.size > 1 -> View.VISIBLE
                        else -> View.GONE
                    }

                    binding.emptyStateLayout.visibility = when {
                        vases.isEmpty() -> View.VISIBLE
                        else -> View.GONE
                    }
                }

            } else {
                // A failed load shows the empty state and leaves the current list in place.
                binding.emptyStateLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun handleDeactivateAll(it: LiveDataModel?) {
        logMessage("Deactivate all", TAG)
        dismissLoader()

        if (it != null) {
            if (it.success) {
                val jsonObject = it.response as JsonObject
                // A missing or JSON-null "message" gives null, so onDeactivateSuccess falls back
                // to its default text.
                val message = jsonObject.get("message")?.takeIf { !it.isJsonNull }?.asString

                onDeactivateSuccess(message)

            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    private fun handleDeactivateSingle(it: LiveDataModel?) {
        logMessage("Deactivate Single", TAG)
        dismissLoader()

        if (it != null) {
            if (it.success) {
                // A single deactivation uses the default message, because its response is not
                // read.
                onDeactivateSuccess()

            } else {
                showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Shared by both deactivate handlers. The OK button only closes the dialog.
     */
    private fun onDeactivateSuccess(message: String? = null) {
        showMessageDialog(
            "",
            message ?: getString(R.string.text_request_processed_vas),
            positiveButtonText = getString(R.string.ok),
            positiveClickListener = {}
        )

        // Reloads 1000 ms later on the main thread while the dialog is still open, so the list
        // refreshes through handleActivatedList.
        Handler(Looper.getMainLooper()).postDelayed({
            // reload active services after success deactivate
            loadActiveServices()
        }, 1000)
    }

    private fun showConfirmDialog(vases: Vases) {
        // Deactivation starts only from the positive button; the go-back button sends no request.
        DialogUtils.showLayoutDialog(
            this,
            title = getString(R.string.caution),
            description = getString(R.string.you_are_about_to_deactivate_service, vases.serviceName),
            positive_button_text = getString(R.string.vas_deactivate),
            negative_button_text = getString(R.string.btn_txt_go_back),
            positive_button_listener = {
                deactivateService(vases)
            },
            dialogLayoutType = DialogLayoutType.TYPE_3
        )
    }

    private fun showConfirmDialogDeactivateAll() {
        // Same dialog as for a single service, except that confirming calls deactivateAll for
        // every service.
        DialogUtils.showLayoutDialog(
            this,
            title = getString(R.string.caution),
            description = getString(R.string.you_are_about_to_deactivate_all_your_services),
            positive_button_text = getString(R.string.vas_deactivate),
            negative_button_text = getString(R.string.btn_txt_go_back),
            positive_button_listener = {
                deactivateAllServices()
            },
            dialogLayoutType = DialogLayoutType.TYPE_3
        )
    }

    override fun setupViews() {
        super.setupViews()
        // Logs the VAS view event each time the base class sets up the views.
        AnalyticsTracker.logViewEvent(ViewEvent.VAS)
    }

    /**
     * The base class uses this to inflate the binding from the fragment's layoutInflater.
     */
    override fun createBinding() = ActiveServiceBinding.inflate(layoutInflater)
}
