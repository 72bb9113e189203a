package com.elvotec.bingemini.screen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.screen.dashboard.DashBoard
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import kotlinx.coroutines.launch

/**
 * Entry of the Binge part: keeps the caller's number (extra Constant.MSISDN), signs it in at the
 * video API (its token and customer id, which every call of the part carries) and opens the
 * dashboard.
 */
class LandingPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val msisdn = intent.getStringExtra(Constant.MSISDN)
        lifecycleScope.launch {
            if (msisdn != null) {
                Utility.editInPreference(this@LandingPage, Constant.MSISDN, msisdn)
                // a number not signed in keeps no earlier number's session
                val answer = runCatching { APIInterface.create().signIn(msisdn).body() }.getOrNull()
                Utility.editInPreference(this@LandingPage, Constant.CUSTOMER_TOKEN, answer?.token.orEmpty())
                Utility.editInPreference(this@LandingPage, Constant.CUSTOMER_ID, answer?.customer?.id?.toString().orEmpty())
            }
            startActivity(Intent(this@LandingPage, DashBoard::class.java))
            finish()
        }
    }
}
