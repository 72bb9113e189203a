package com.elvotec.bingemini.screen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvotec.bingemini.screen.dashboard.DashBoard
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility

/**
 * Entry of the Binge part: keeps the caller's number (extra Constant.MSISDN) and opens the
 * dashboard.
 */
class LandingPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(Constant.MSISDN)?.let { Utility.editInPreference(this, Constant.MSISDN, it) }
        startActivity(Intent(this, DashBoard::class.java))
        finish()
    }
}
