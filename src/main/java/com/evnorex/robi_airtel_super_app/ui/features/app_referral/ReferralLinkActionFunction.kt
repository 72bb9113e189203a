/*
 * When invoked, acts on the referral link: it either opens the system share chooser with the link
 * as plain text, or copies the link to the clipboard and shows a success toast. The action code
 * given at construction decides which path runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse

class ReferralLinkActionFunction(val linkResponse: ReferralLinkResponse?, val context: Context, val action: Int): () -> Unit {
    override fun invoke() {
        // 0 shares the referral link, any other value copies it to the clipboard
        when(action) {
            0 -> {
                // Inside apply, action refers to the Intent's own property, not the constructor's
                // action code.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, linkResponse?.referralLink)
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share))
                context.startActivity(shareIntent)
            }

            else -> {
                // If the response or its link is null, nothing is copied and no toast is shown.
                linkResponse?.referralLink?.let { text ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, R.string.msg_copy_success, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
