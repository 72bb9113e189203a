/*
 * Connects the SMS receiver to OtpActivity. When an SMS arrives, it looks for a run of 4 to 6
 * digits, triggers the activity's verify action, and then unregisters the receiver so later
 * messages are ignored.
 */
package net.solroza.airtelsc.ui.otp

import net.solroza.airtelsc.receiver.SmsBroadcastReceiver
import java.util.regex.Pattern

class OtpSmsListener(
    private val activity: OtpActivity
) : SmsBroadcastReceiver.SmsListener {

    override fun onTimeout() {
    }

    override fun onSmsReceived(pin: String) {
        val otpPatternMatcher = Pattern.compile("[0-9]{4,6}").matcher(pin)

        if (otpPatternMatcher.find()) {
            otpPatternMatcher.group()
        }

        activity.onVerifyClick(activity.binding.root)
        activity.unregisterReceiver(activity.smsBroadcastReceiver)
    }
}
