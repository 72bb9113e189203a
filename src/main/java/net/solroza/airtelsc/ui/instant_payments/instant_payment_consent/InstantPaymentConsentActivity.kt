/*
 * Shows a consent screen whose proceed button opens the payment gateway screen, then passes the
 * gateway's result code and data back to whoever started this screen and closes. The launcher is
 * created as a property initializer, so it is registered before the activity starts, as
 * registerForActivityResult requires.
 */
package net.solroza.airtelsc.ui.instant_payments.instant_payment_consent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import net.solroza.airtelsc.databinding.ConsentBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.ui.instant_payments.instant_payment_gateway.InstantPaymentGatewayActivity
import net.solroza.airtelsc.utils.Utils

/**Consent screen shown before the payment gateway, the gateway's result is handed back to the caller**/
class InstantPaymentConsentActivity : CoreBaseWithBackActivity<EmptyViewModel, ConsentBinding>() {

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onGatewayResult(it)
    }

    /**RESULT HANDLING**/
    private fun onGatewayResult(result: ActivityResult) {
        // The result code is forwarded as is, so a gateway closed with back (RESULT_CANCELED, no
        // data) also reaches the caller as cancelled.
        setResult(result.resultCode, result.data)
        finish()
    }
    /**BUTTON CLICKS**/
    fun onProceedClick(view: View){
        // prevent rapid clicks
        if (Utils.isRapidClick()) return

        // putExtras(intent) copies every extra this screen was started with, so the URLs and
        // purpose the gateway reads in initData come straight from this screen's caller.
        launcher.launch(Intent(this, InstantPaymentGatewayActivity::class.java).putExtras(intent))
    }

    override fun inflateBinding(): ConsentBinding {
        return ConsentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initObservers() {
        // A rapid second tap is ignored inside onProceedClick, so the gateway cannot be launched
        // twice from one burst of taps.
        binding.proceedButton.setOnClickListener {
            onProceedClick(it)
        }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.instant_payments_bkash_consent_title)
    }
}
