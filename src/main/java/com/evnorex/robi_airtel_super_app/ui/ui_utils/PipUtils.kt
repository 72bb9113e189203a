package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import androidx.annotation.RequiresApi

/**
 * Picture-in-picture for the players: a 16:9 window; the last parameters set are kept.
 */
@RequiresApi(Build.VERSION_CODES.O)
object PipUtils {
    var lastParams: PictureInPictureParams? = null
        private set

    /** Forgets the parameters of an earlier window. */
    fun prepare() {
        lastParams = null
    }

    fun paramsBuilder(): PictureInPictureParams.Builder =
        PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9))

    /** Sets the activity's window parameters and enters picture-in-picture with them. */
    fun setParams(activity: Activity, params: PictureInPictureParams) {
        lastParams = params
        activity.setPictureInPictureParams(params)
        activity.enterPictureInPictureMode(params)
    }
}
