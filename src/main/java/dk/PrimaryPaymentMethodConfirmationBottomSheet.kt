/*
 * Builds the primary-payment sheet's views in code and reports the outcome to a listener.
 * newInstance sets the account and the listener. The set-as-primary button marks the sheet
 * confirmed before dismissing, and onDismiss reads that flag to decide whether to ask for the row
 * to be redrawn. Every way of closing passes through onDismiss, so each close ends in one of the
 * two listener calls.
 */
package dk

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.instant_payments.PaymentAccount

/**
 * Asks whether the account becomes the primary payment method. Confirming calls
 * changeDefaultAccount; any other close calls refreshAccountItem so the row is redrawn as it was.
 */
class PrimaryPaymentMethodConfirmationBottomSheet : BottomSheetDialogFragment() {

    private var account: PaymentAccount? = null
    private var listener: PrimaryPaymentMethodConfirmationListener? = null
    /**
     * Set before dismiss on confirm, so onDismiss skips the refresh for that close.
     */
    private var confirmed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The same padding on all four sides, from a scaled dimension resource.
            val pad = resources.getDimensionPixelSize(R.dimen._12sdp)
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { setText(R.string.make_primary_payment_method_title) })
            addView(TextView(context).apply {
                setText(R.string.are_you_sure_you_wish_to_set_the_account_as_your_primary_payment_method)
            })
            addView(Button(context).apply {
                setText(R.string.set_as_primary_method)
                setOnClickListener {
                    confirmed = true
                    // The listener gets the account set by newInstance, which may be null if the
                    // sheet was made another way.
                    listener?.changeDefaultAccount(account)
                    dismiss()
                }
            })
            addView(Button(context).apply {
                setText(android.R.string.cancel)
                setOnClickListener { dismiss() }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancel, back and a swipe down all arrive here unconfirmed.
        if (!confirmed) listener?.refreshAccountItem(account)
    }

    companion object {
        fun newInstance(account: PaymentAccount, listener: PrimaryPaymentMethodConfirmationListener) =
            PrimaryPaymentMethodConfirmationBottomSheet().apply {
                // Both are plain fields, not arguments.
                this.account = account
                this.listener = listener
            }
    }
}
