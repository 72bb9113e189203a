/*
 * Puts a screen into a blacklisted state and lets the user reach customer care.
 * applyBlacklistedState and isUserBlacklisted read the user details from AppManager on every call
 * and treat missing details as not blacklisted. dialCustomerCare opens the dialer with the number
 * from string resources.
 */
package com.vallevel.rbtsdkui.util

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.widget.LabeledView
import com.vallevel.rbtsdkui.widget.PlanViewLayout
import com.vallevel.rbtsdkui.widget.chip.Chip

object BlacklistedUserHelper {
    @JvmStatic
    fun dialCustomerCare(context: FragmentActivity) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call; a SecurityException from starting it is swallowed.
        val call = Uri.parse("tel:" + context.getString(R.string.sdk_customer_care_number))
        val surf = Intent(Intent.ACTION_DIAL, call)
        try {
            context.startActivity(surf)
        } catch (e: SecurityException) {
        }
    }

    @JvmStatic
    fun applyBlacklistedState(context: FragmentActivity, mPlanLayout: PlanViewLayout,
                              mTvPlanTitle: TextView?, mTvSetTune: AppCompatTextView,
                              callerTuneOption: LabeledView?, shuffleOption: LabeledView?,
                              mChipShuffle: Chip?) {
        // Acts only for a blacklisted user; otherwise nothing changes, and nothing here reverts an
        // earlier blacklisted state.
        if (AppManager.getInstance().userDetails != null) {

            val userDetails = AppManager.getInstance().userDetails
            if (userDetails.isBlacklisted) {
                mPlanLayout.setFooterText("")
                mTvSetTune.setText(context.getString(R.string.sdk_dial_to_customer_care_message, context.getString(R.string.sdk_customer_care_number)))
                mTvPlanTitle?.setVisibility(View.VISIBLE)
                mTvPlanTitle?.setText(context.getText(R.string.sdk_an_error_occurred_please_try_again_later))
                mPlanLayout.disableSelection()
                mPlanLayout.setClickable(false)
                // switchEnabled is cleared before toggleSwitch.setEnabled reads it. Both listeners
                // are removed so neither the row nor the switch can trigger an action.
                if (callerTuneOption != null) {
                    callerTuneOption.switchEnabled = false
                    callerTuneOption.clickArea.setOnClickListener(null)
                    callerTuneOption.toggleSwitch.setOnCheckedChangeListener(null)
                    callerTuneOption.toggleSwitch.setEnabled(callerTuneOption.switchEnabled)
                }
                if (shuffleOption != null) {
                    shuffleOption.switchEnabled = false
                    shuffleOption.clickArea.setOnClickListener(null)
                    shuffleOption.toggleSwitch.setOnCheckedChangeListener(null)
                    shuffleOption.toggleSwitch.setEnabled(shuffleOption.switchEnabled)
                }
                // mTvSetTune stays enabled while it shows the customer-care message, unlike the
                // plan selection and the switches.
                mTvSetTune.setEnabled(true)
                mChipShuffle?.setVisibility(View.GONE)
            }
        }
    }

    @JvmStatic
    val isUserBlacklisted: Boolean
        get() {
            val userDetails = AppManager.getInstance().userDetails
            return userDetails != null && userDetails.isBlacklisted
        }
}
