/*
 * Collects a Hajj refund request: it shows the refund fee and total amount passed in through its
 * arguments, checks the tracking number and mobile number the user enters, and sends them to
 * HajjViewModel. Arguments are read in onCreate and views are bound in onCreateView. onViewCreated
 * then wires the submit button and, inside a lifecycle coroutine, gets the repository, builds the
 * view model and starts observing the request result. The result's status drives a progress
 * overlay, an error message through the host's DetailsCallBack, or a success dialog that closes
 * the host activity.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.util.isValidMobileNumber
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.viewModel.HajjViewModel
import com.zenvotor.noorlibrary.util.RepositoryProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [RefundRequestSubmitFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RefundRequestSubmitFragment : Fragment() {
    private var refundFee: String? = null
    private var totalAmount: String? = null
    private var detailsCallback: DetailsCallBack? = null

    private lateinit var repository: RestRepository
    private lateinit var hajjViewModel: HajjViewModel

    private lateinit var tvAmountRefund: AppCompatTextView
    private lateinit var appCompatTextView22: AppCompatTextView
    private lateinit var btnSubmit: AppCompatButton
    private lateinit var etTrackingNumber: AppCompatEditText
    private lateinit var etMobileNumber: AppCompatEditText
    private lateinit var progressLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            refundFee = it.getString("refundFee")
            totalAmount = it.getString("totalAmount")
        }
        // The host activity must implement DetailsCallBack, or this cast throws ClassCastException
        // when the fragment is created; error messages from validation and the request all go
        // through it.
        detailsCallback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_refund_request_submit, container, false)

        btnSubmit = view.findViewById(R.id.btnSubmit)
        etTrackingNumber = view.findViewById(R.id.etTrackingNumber)
        etMobileNumber = view.findViewById(R.id.etMobileNumber)

        appCompatTextView22 = view.findViewById(R.id.appCompatTextView22)
        tvAmountRefund = view.findViewById(R.id.tvAmountRefund)

        progressLayout = view.findViewById(R.id.progressLayout)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnSubmit.handleClickEvent {
            val trackingNo = etTrackingNumber.text.toString()
            val mobileNo = etMobileNumber.text.toString()
            // Number with the country calling code prefixed
            val bdMobile = "880$mobileNo"

            // Checks run in order and stop at the first failure, so only one message is shown per
            // click.
            if (trackingNo.isEmpty()) {
                detailsCallback?.showMessage(getString(R.string.txt_error_tracking_no))
                return@handleClickEvent
            } else if (mobileNo.isEmpty()) {
                detailsCallback?.showMessage(getString(R.string.txt_error_correct_mobile_number))
                return@handleClickEvent
            } else if (mobileNo.length < 10 || !bdMobile.isValidMobileNumber()) {
                detailsCallback?.showMessage(getString(R.string.txt_error_correct_mobile_number))
                return@handleClickEvent
            }


            // The prefixed number is sent, not the raw input, so the view model receives "880"
            // followed by what the user typed.
            hajjViewModel.requestHajjRefund(trackingNo, bdMobile)
        }


        // If either argument was absent the value is null, which leaves the text view empty.
        appCompatTextView22.text = refundFee
        tvAmountRefund.text = totalAmount

        lifecycleScope.launch {
            // join suspends until the inner coroutine finishes, so repository is assigned before
            // the factory below reads it.
            launch {
                repository = RepositoryProvider.getRepository()
            }.join()
            hajjViewModel =
                ViewModelProvider(
                    this@RefundRequestSubmitFragment,
                    HajjViewModel.FACTORY(repository)
                )[HajjViewModel::class.java]

            // Observation starts only once hajjViewModel exists, because subscribeRefundRequest
            // reads it directly.
            subscribeRefundRequest()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(refundFee: String?, totalAmount: String?) =
            RefundRequestSubmitFragment().apply {
                // These keys must match the ones read in onCreate, or the fee and amount arrive as
                // null.
                arguments = Bundle().apply {
                    this.putString("refundFee", refundFee)
                    this.putString("totalAmount", totalAmount)

                }
            }
    }

    private fun subscribeRefundRequest() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches views that are no longer bound.
        hajjViewModel.refundRequest.observe(viewLifecycleOwner) {
            when (it.status) {
                // Loading shows the overlay, and both Success and Error hide it again before
                // acting on the result.
                Status.Loading -> progressLayout.visibility = View.VISIBLE
                Status.Success -> {
                    progressLayout.visibility = View.GONE
                    showHajjPackageRefundDialog()
                }

                Status.Error -> {
                    progressLayout.visibility = View.GONE
                    detailsCallback?.showMessage(getString(R.string.api_error_msg))
                }
            }
        }
    }

    private fun showHajjPackageRefundDialog() {
        val alertBuilder =
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MaterialAlertDialog_rounded
            )
        val view = layoutInflater.inflate(R.layout.dialog_hajj_refund, null)
        alertBuilder.setView(view)
        val button = view.findViewById<RelativeLayout>(R.id.rlBtn)
        val alertDialog = alertBuilder.create()
        alertDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window?.setGravity(Gravity.CENTER)
        // Back presses and outside touches cannot close the dialog, so the only way out is its
        // button, which also finishes the activity.
        alertDialog.setCancelable(false)
        alertDialog.show()
        button.handleClickEvent {
            alertDialog.dismiss()
            // Finishing the activity removes this fragment along with it; the user does not return
            // to the form after a successful request.
            requireActivity().finish()
        }
    }
}
