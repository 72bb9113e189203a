/*
 * Collects the last four NID digits, asks QueryBiometricSimViewModel for the matching SIM list and
 * passes a successful result to the listener. The listener is normally the hosting activity.
 * simsObserver, attached in setupData for the view's lifecycle, routes each posted LiveDataModel
 * to handleResponse. handleResponse hides the loader that the completion callback showed. A
 * failure ends in handleApiError, in a two-button dialog or in a toast.
 */
package net.solroza.airtelsc.ui.biometric_sim.query_sims

import net.solroza.airtelsc.extension.showToast
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.QueryBiometricSimBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import androidx.appcompat.app.AppCompatActivity
import net.solroza.airtelsc.core.showDoubleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatName
import net.solroza.airtelsc.extension.formatWithArgs
import net.solroza.airtelsc.extension.maskValue
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.model.BioMetricSimListResponse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils

class QueryBiometricSimFragment(val listener: BioMetricSimListView?) :
    CoreBaseFragment<QueryBiometricSimViewModel, QueryBiometricSimBinding>() {

    override fun createBinding(): QueryBiometricSimBinding =
        QueryBiometricSimBinding.inflate(layoutInflater)

    override fun setupData() {
        viewModel.bioMetricSimsResponseLiveData.observe(
            viewLifecycleOwner,
            simsObserver
        )
    }

    override fun setupUI() {
        val maskedPin = GlobalVariable.pin.maskValue()

        // puk holds the masked, formatted GlobalVariable.pin, or an empty string when maskValue
        // returns null. It feeds both the string resource and formatWithArgs.
        val puk = maskedPin?.formatName() ?: ""

        val content = getString(R.string.biometric_sims_header_text, puk)

        binding.headerTextView.text = content.formatWithArgs(
            ArrayList<String>().apply {
                add(puk)
                add(getString(R.string.last_4_digits_of_nid_partial_text))
            }
        )

        binding.nidInputView.setCompletionCallback {
            // An invalid entry becomes an empty string, which is still sent when the network check
            // passes.
            val last4DigitsOfNid = binding.nidInputView.getLast4DigitsOfNidIfValid() ?: ""

            // When getNetworkType returns 0, the callback exits before showLoader, so no request
            // or message follows.
            if (Utils.getNetworkType() == 0) {
                return@setCompletionCallback
            }

            showLoader()
            viewModel.getBiometricSimList(last4DigitsOfNid)
        }
    }

    val simsObserver = Observer<LiveDataModel> { model ->
        handleResponse(model)
    }

    fun handleResponse(model: LiveDataModel) {
        dismissLoader()

        // apiError is examined before success, so when handleApiError returns false the dialog and
        // toast below are skipped.
        if (!handleApiError(model.apiError)) {
            return
        }

        val response = model.response as? BioMetricSimListResponse

        if (!model.success) {
            showErrorDialog(model.errorMessage ?: "")
            return
        }

        // A successful model whose body is null or not a BioMetricSimListResponse ends in the
        // toast. A null listener with a valid body shows nothing.
        response?.let {
            listener?.showSimList(it)
        } ?: showToast(getString(R.string.something_went_wrong))
    }

    fun showErrorDialog(errorMessage: String) {
        (requireActivity() as AppCompatActivity).showDoubleButtonPopUpDialog(
            title = getString(R.string.oh_no),
            description = errorMessage,
            positiveButtonText = getString(R.string.btn_go_to_home),
            negativeButtonText = getString(R.string.btn_try_again),
            positiveAction = {
                requireActivity().launchActivity(DashboardActivity::class.java, clearTop = true)
                requireActivity().finish()
            },
            negativeAction = null,
            imageResId = R.drawable.img_illustrations_general_error
        )
    }
}
