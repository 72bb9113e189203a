/*
 * Shows the confirmation after the e-bill email has been verified: a success image and a message
 * with the verified email highlighted. The email comes from the intent extra and falls back to an
 * empty string when it is missing. The Done button opens DashboardActivity and finishes this
 * screen.
 */
package net.solroza.airtelsc.ui.pay_bill.e_bill

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.EBillEmailOtpVerifySuccessfulBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.highlightWords
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity

class EBillEmailOtpVerifySuccessfulActivity : CoreBaseWithBackActivity<EBillViewModel, EBillEmailOtpVerifySuccessfulBinding>() {

    private var email: String = ""

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.e_bill_service)
    }

    override fun initData() {
        // Read before initObservers builds the message, so the formatted text and the highlight
        // use the same value.
        email = intent?.getStringExtra(EXTRA_EMAIL_ADDRESS) ?: ""
    }

    override fun inflateBinding(): EBillEmailOtpVerifySuccessfulBinding {
        return EBillEmailOtpVerifySuccessfulBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        val message = getString(R.string.ebill_success_message, email)

        Glide.with(this)
            .load(R.drawable.img_success)
            .into(binding.successImage)

        binding.messageText.text = message.highlightWords(arrayListOf(email))

        binding.doneButton.setOnClickListener { onDoneClick(it) }
    }

    private fun onDoneClick(view: View) {
        launchActivity(DashboardActivity::class.java, null, true)
        // Finishing this screen keeps it off the back stack after the user goes to the dashboard.
        finish()
    }

    companion object {
        const val EXTRA_EMAIL_ADDRESS = "EXTRA_EMAIL_ADDRESS"
    }
}
