package com.elvotec.bingemini.screen.movie_details

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.UiUtils

/**
 * Shows an error (extra "errorMessage", else the general one) in a dialog; OK closes the screen.
 * Extra "showCloseBtn" is accepted for callers that pass it.
 */
class ErrorHandlingDialog : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getStringExtra("errorMessage") ?: Constant.ERROR_DESCRIPTION
        UiUtils.showMessageDialog(this, Constant.ERROR_HEADER, message) { finish() }
    }
}
