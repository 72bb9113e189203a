/*
 * Takes an account number, asks for the PIN in a PinDialog, then calls the view model method that
 * matches the provider. The three LiveData results come back to onBillList or onBillDetails, which
 * hide the loader and then either toast an error or push the next fragment with the account data.
 * The account number and PIN are kept in fields between the dialog and the result callbacks, so
 * the result screens get the values of the last submit.
 */
package net.solroza.airtelsc.ui.utility_bill.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.databinding.FragmentUtilityBillCheckBinding
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.robicash.billdetails.BillDetailsNew
import net.solroza.airtelsc.model.robicash.bpdb.BillListFromAccountNumber
import net.solroza.airtelsc.ui.utility_bill.PinDialog
import net.solroza.airtelsc.ui.utility_bill.UtilityBillViewModel

/**
 * The account step of a utility (arguments: "Provider", the utility's name). The account number and
 * the RobiCash PIN fetch the account's bills: BPDB and WZPDCL give a bill list (UtilityBillListFragment),
 * DESCO and CWASA the current bill (UtilityBillDetailsFragment).
 */
class UtilityBillCheckFragment : CoreBaseFragment<UtilityBillViewModel, FragmentUtilityBillCheckBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = UtilityBillCheckFragment()
    }

    private var provider = ""
    private var accountNumber = ""
    private var pin = ""
    private var pinDialog: PinDialog? = null

    override fun createBinding() = FragmentUtilityBillCheckBinding.inflate(layoutInflater)

    override fun setupData() {
        super.setupData()
        // Lowercased so the when in showPinDialog matches "bpdb" and "wzpdcl" in any case. Any
        // other name, or a missing one (empty), falls to the DESCO/CWASA call.
        provider = arguments?.getString("Provider")?.lowercase() ?: ""
        // BPDB and WZPDCL share one handler because both answer with a BillListFromAccountNumber.
        viewModel.bpdb_show_billLiveData.observe(viewLifecycleOwner) { onBillList(it) }
        viewModel.WZPDCLBillLiveData.observe(viewLifecycleOwner) { onBillList(it) }
        viewModel.billDescoCWASADetailsLiveData.observe(viewLifecycleOwner) { onBillDetails(it) }
    }

    override fun setupObservers() {
        binding.submitButton.setOnClickListener {
            accountNumber = binding.editText.text.toString().trim()
            // A blank entry, after trim, does nothing: no PIN dialog and no request.
            if (accountNumber.isNotEmpty()) showPinDialog()
        }
    }

    private fun showPinDialog() {
        pinDialog = PinDialog.newInstance(getString(R.string.enter_robi_cash_pin), null)
        pinDialog?.show(parentFragmentManager, "DialogRobiCashPin")
        // Each confirm dismisses the dialog, keeps the PIN for the result screens and starts
        // exactly one request.
        pinDialog?.setPinConfirmedListener { entered ->
            pinDialog?.dismissPinDialog()
            pin = entered
            // Paired with dismissLoader at the top of both result handlers, so the loader hides on
            // success and on failure alike.
            showLoader()
            when (provider) {
                "bpdb" -> viewModel.showBills_bpdb(accountNumber, pin)
                "wzpdcl" -> viewModel.showWZPDCLBill(accountNumber, pin)
                else -> viewModel.showBillDescoCWASADetails(accountNumber, pin, provider)
            }
        }
    }

    private fun onBillList(model: LiveDataModel) {
        dismissLoader()
        val bills = model.response as? BillListFromAccountNumber
        // Fails on a failed call, on a response that is null or of another type, and on a list
        // marked unsuccessful.
        if (!model.success || bills == null || !bills.success) {
            // Message order: the list's own error if it is not empty, then the LiveData error,
            // then the generic string. For example, an empty error with errorMessage "timeout"
            // shows "timeout".
            showToast(bills?.error?.ifEmpty { null } ?: model.errorMessage ?: getString(R.string.something_went_wrong))
            return
        }
        open(UtilityBillListFragment.newInstance(), Bundle().apply {
            putString("acc_no", accountNumber)
            putString("pin", pin)
            putString("Provider", provider)
            // The list is stored under its class's simple name as the key, and the PIN is passed
            // on along with the account number and provider.
            putSerializable(BillListFromAccountNumber::class.java.simpleName, bills)
        })
    }

    private fun onBillDetails(model: LiveDataModel) {
        dismissLoader()
        val details = model.response as? BillDetailsNew
        if (!model.success || details == null) {
            showToast(model.errorMessage ?: getString(R.string.something_went_wrong))
            return
        }
        // success is compared with true, so a null success counts as a failure just like false.
        if (details.success != true) {
            showToast(details.errorMessage?.ifEmpty { null } ?: getString(R.string.something_went_wrong))
            return
        }
        open(UtilityBillDetailsFragment.newInstance(), Bundle().apply {
            putString("Provider", provider)
            putSerializable(BillDetailsNew::class.java.simpleName, details)
            putString("acc_no", accountNumber)
        })
    }

    /**
     * Uses add, not replace, so the check screen stays under the new one. The back stack entry,
     * named by the fragment's class, returns to it on back.
     */
    private fun open(fragment: Fragment, arguments: Bundle) {
        fragment.arguments = arguments
        parentFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .addToBackStack(fragment::class.java.name)
            .commit()
    }
}
