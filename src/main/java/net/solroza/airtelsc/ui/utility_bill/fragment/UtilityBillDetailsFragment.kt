/*
 * Shows the details of a fetched utility bill and pays it after the user enters a PIN. The
 * arguments bundle supplies the provider code, an account number and a serialized BillDetailsNew.
 * setupListeners copies the bill fields into the views, and the pay button opens a PinDialog. The
 * confirmed PIN is routed by provider to one of two view model calls. Each call's LiveData result
 * is read as a JSON object: success shows a dialog that returns to UtilityBillFragment, and
 * failure shows the server's errorMessage as a toast.
 */
package net.solroza.airtelsc.ui.utility_bill.fragment

import net.solroza.airtelsc.extension.showToast
import android.view.View

import androidx.fragment.app.commit

import com.google.gson.JsonObject

import net.solroza.airtelsc.databinding.UtilityBillDetailsBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.robicash.billdetails.BillDetailsNew
import net.solroza.airtelsc.ui.utility_bill.PinDialog
import net.solroza.airtelsc.ui.utility_bill.UtilityBillViewModel

class UtilityBillDetailsFragment :
    CoreBaseFragment<UtilityBillViewModel, UtilityBillDetailsBinding>() {
    companion object {
        fun newInstance() = UtilityBillDetailsFragment()
    }

    /**
     * Replaced each time showPinDialog runs; the PIN callback dismisses whichever dialog this
     * field holds at that moment.
     */
    private var pinDialog: PinDialog? = null
    private var provider: String? = null
    /**
     * Only the wzpdcl and bpdb payments use this; when it is null those payments are not sent.
     */
    private var accountNumber: String? = null

    /**
     * A response without a success key, or a failed one without errorMessage, produces no visible
     * feedback.
     */
    private fun onDpdcwePaymentResult(dpdcwe: LiveDataModel?) {
        dpdcwe?.let {
            val jsonObject = it.response as JsonObject
            if (jsonObject.has("success")) {
                if (jsonObject["success"].asBoolean) {
                    showConfirmationDialog()
                } else {
                    if (jsonObject.has("errorMessage")) {
                        val errorMessage = jsonObject["errorMessage"].asString
                        showToast(errorMessage)
                    }
                }
            }
        }
    }

    /**
     *
     * desco and cwase both use the same endpoint to pay the bill
     *
     * */
    private fun onDescoCwasaPaymentResult(desco: LiveDataModel?) {
        // Uses the same success and errorMessage handling as onDpdcwePaymentResult, applied to the
        // result of the shared DESCO/CWASA call.
        desco?.let {
            val jsonObject = it.response as JsonObject
            if (jsonObject.has("success")) {
                if (jsonObject["success"].asBoolean) {
                    showConfirmationDialog()
                } else {
                    if (jsonObject.has("errorMessage")) {
                        val errorMessage = jsonObject["errorMessage"].asString
                        showToast(errorMessage)
                    }
                }
            }
        }
    }

    private fun onPayClick(view: View) {
        // Provider is read again from the arguments just before the dialog opens; with no
        // arguments nothing happens.
        arguments?.let {
            provider = it.getString("Provider")
            showPinDialog()
        }
    }

    private fun goBack() {
        // Swaps the container's content for a new UtilityBillFragment without adding a back stack
        // entry.
        parentFragmentManager.commit {
            replace(
                R.id.fragmentContainer,
                UtilityBillFragment.newInstance()
            )
        }
    }

    /**
     * Providers are matched as exact lowercase strings, and any other value sends nothing. For
     * cwasa or desco the displayed bill number is sent as account_no, so a bill shown as 12345
     * pays with account_no 12345. wzpdcl and bpdb send the stored account number, with that text
     * as bill_no.
     */
    private fun payBill(pin: String, provider: String) {
        when (provider) {
            "wzpdcl", "bpdb" -> {
                accountNumber?.let { itAccountNo ->
                    viewModel.payUtilityBillForDPDCWE(
                        account_no = itAccountNo,
                        pin = pin,
                        type = provider,
                        bill_no = binding.tvBillNo.text.toString()
                    )
                }
            }
            "cwasa", "desco" -> {
                viewModel.payUtilityBillForDESCOCWASA(
                    account_no = binding.tvBillNo.text.toString(),
                    pin = pin,
                    type = provider
                )
            }
        }
    }

    private fun showConfirmationDialog() {
        showMessageDialog(
            title = getString(R.string.congratulations),
            message = getString(R.string.your_bill_has_been_successfully_paid),
            positiveButtonText = getString(R.string.btn_txt_go_back),
            positiveClickListener = ::goBack
        )
    }

    private fun showPinDialog() {
        pinDialog = PinDialog.newInstance(
            title = getString(R.string.confirm_payment),
            subTitle = getString(R.string.please_confirm_your_bill_payment)
        )
        // The listener is attached after show, which still works because it is only read when the
        // user confirms.
        pinDialog?.let { dialog ->
            dialog.show(parentFragmentManager, "DialogRobiCashPin")
        }
        // The dialog is dismissed before paying; the outcome arrives later through the LiveData
        // observers.
        pinDialog?.setPinConfirmedListener { pin ->
            pinDialog?.dismissPinDialog()
            provider?.let {
                payBill(
                    pin = pin,
                    provider = it
                )
            }
        }
    }

    override fun setupListeners() {
        arguments?.let { bundle ->
            provider = bundle.getString("Provider")
            accountNumber = bundle.getString("acc_no")

            (bundle.getSerializable(BillDetailsNew::class.java.simpleName) as BillDetailsNew).also { model ->
                when (provider) {
                    "wzpdcl", "bpdb", "cwasa", "desco" -> {
                        // The pay button appears only when success is true; false or null hides
                        // it.
                        if (model.success == true) {
                            binding.btnPay.visibility = View.VISIBLE
                        } else {
                            binding.btnPay.visibility = View.GONE
                        }
                        // Any exception while filling the views is printed, and the views keep
                        // whatever was set before it.
                        try {
                            // A null billDetails leaves the views at their layout defaults; a null
                            // total leaves the amount label with nothing after the colon.
                            model.billDetails?.let {

                                binding.tvName.text = it.name
                                binding.tvBillNo.text = it.billNo
                                binding.tvMonth.text = it.month
                                binding.tvAmount.text = it.amount?.formatAmount()
                                binding.tvServiceCharge.text = it.serviceCharge?.formatAmount()
                                binding.tvTotal.text = it.total?.formatAmount()
                                binding.tvPayDue.text = it.payDue
                                binding.tvTotalAmount.text = "${getString(R.string.amount_with_colon)} ${
                                    it.total?.formatAmount() ?: ""
                                }"
                                binding.tvBillMonth.text = it.month
                                binding.tvBillNumber.text =
                                    "${getString(R.string.bill_number_with_colon)} ${it.billNo}"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    }

    override fun setupObservers() {
        binding.btnPay.setOnClickListener { onPayClick(it) }
        // Observed once here so that each payment result reaches its handler a single time.
        viewModel.payUtilityBillForDPDCWELiveData.observe(viewLifecycleOwner) {
            onDpdcwePaymentResult(it)
        }
        viewModel.payUtilityBillForDESCOCWASALiveData.observe(viewLifecycleOwner) {
            onDescoCwasaPaymentResult(it)
        }
    }

    override fun createBinding() =
        UtilityBillDetailsBinding.inflate(layoutInflater)
}
