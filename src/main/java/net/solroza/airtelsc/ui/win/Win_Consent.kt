/*
 * Decides how to enter the Win flow from an activity or a fragment: show a notice and stop when
 * GlobalVariable.isInitialized is true, open WinHostActivity directly when the stored preference
 * says consent is no longer needed, or otherwise show a ConsentDialogFragment first. In the
 * dialog, confirming clears that preference and opens the host, while tapping the link in the
 * message opens WinTermsActivity with the same extras. Each function keeps the dialog in a local
 * variable that its own callbacks capture and set to null.
 */
package net.solroza.airtelsc.ui.win

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import net.solroza.airtelsc.ui.dialogs.ConsentDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.showInfoDialog
import net.solroza.airtelsc.core.showInfoPopUpDialog
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.launchActivityFromContext
import net.solroza.airtelsc.extension.makeClickableLink
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

/**
 * The activity variant forwards both url and shouldReturnToHome as extras on every launch path;
 * its defaults are a null url and no return to home.
 */
fun <VM : ViewModel, VB : ViewBinding> CoreBaseActivity<VM, VB>.showWinConsentDialog(
    url: String? = null,
    shouldReturnToHome: Boolean = false
) {
    // The service is blocked for secondary accounts
    if (GlobalVariable.isInitialized) {

        this.showInfoPopUpDialog(
            title = null,
            messageText = getString(R.string.the_service_is_not_available_for_secondary_accounts),
            onPositiveClick = { }
        )

        return
    }


    // The same two bundle keys are written in all three launch paths here, so the host and terms
    // screens receive identical extras whichever route is taken.
    if (!PreferenceManager.shouldShowWinConsentDialog()) {
        val bundle = Bundle()
        bundle.putString("KEY_WIN_URL", url)
        bundle.putBoolean("KEY_WIN_SHOULD_GO_TO_HOME", shouldReturnToHome)

        launchActivity(WinHostActivity::class.java, bundle)
        return
    }

    // Declared before assignment so the lambdas built inside apply can refer to the dialog that
    // contains them and dismiss it.
    var consentDialog: ConsentDialogFragment? = null

    consentDialog = ConsentDialogFragment().apply {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setTitle(null)
        setTitle(null)

        val consentPrompt = this@showWinConsentDialog.getString(R.string.win_consent_prompt)
        val consentLink = this@showWinConsentDialog.getString(R.string.win_consent_link)

        setMessage(
            consentPrompt.makeClickableLink(
                consentLink,
                this@showWinConsentDialog.getColorCompat(R.color.primary_color_text)
            ) {
                // Tapping the link only dismisses and opens the terms screen; the preference is
                // left unchanged, so the dialog appears again on the next call.
                consentDialog?.dismiss()
                consentDialog = null

                val bundle = Bundle()
                bundle.putString("KEY_WIN_URL", url)
                bundle.putBoolean("KEY_WIN_SHOULD_GO_TO_HOME", shouldReturnToHome)

                launchActivity(WinTermsActivity::class.java, bundle)
            })

        setPositiveButtonText(this@showWinConsentDialog.getString(R.string.confirm))
        setNegativeButtonText(this@showWinConsentDialog.getString(R.string.text_Cancel))

        setPositiveClickListener {
            // The flag is cleared only here, so cancelling or dismissing keeps the dialog showing
            // on later calls, while one confirmation sends every later call straight to the host.
            PreferenceManager.setShouldShowWinConsentDialog(false)

            val bundle = Bundle()
            bundle.putString("KEY_WIN_URL", url)
            bundle.putBoolean("KEY_WIN_SHOULD_GO_TO_HOME", shouldReturnToHome)

            launchActivity(WinHostActivity::class.java, bundle)
        }

        setDismissListener {
            consentDialog = null
        }
    }

    try {
        // Any exception thrown by show is printed instead of propagated, so a failed show leaves
        // the caller running with no dialog.
        consentDialog?.show(supportFragmentManager, "ShowDoubleButtonPopUpDialog")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * The fragment variant has no return-to-home parameter, so only the url is put in each bundle.
 */
fun <VM : BaseViewModel, VB : ViewBinding> CoreBaseFragment<VM, VB>.showWinConsentDialog(
    url: String?
) {
    // The service is blocked for secondary accounts
    if (GlobalVariable.isInitialized) {

        this.showInfoDialog(
            title = null,
            messageText = getString(R.string.the_service_is_not_available_for_secondary_accounts),
            onConfirm = { }
        )

        return
    }


    if (!PreferenceManager.shouldShowWinConsentDialog()) {
        // When the fragment has no context, nothing is launched and the function still returns
        // without showing the dialog.
        context?.let {
            val bundle = Bundle()
            bundle.putString("KEY_WIN_URL", url)

            it.launchActivityFromContext(WinHostActivity::class.java, bundle)
        }
        return
    }

    var consentDialog: ConsentDialogFragment? = null

    consentDialog = ConsentDialogFragment().apply {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setTitle(null)
        setTitle(null)

        val consentPrompt = this@showWinConsentDialog.getString(R.string.win_consent_prompt)
        val consentLink = this@showWinConsentDialog.getString(R.string.win_consent_link)

        setMessage(
            consentPrompt.makeClickableLink(
                consentLink,
                this@showWinConsentDialog.requireContext().getColorCompat(R.color.primary_color_text),
                {
                    try {
                        consentDialog?.dismiss()
                        consentDialog = null
                    } catch (e: Exception) {
                        TODO("Not yet implemented")
                    }
                    // The context is read again when the link is tapped, not captured earlier, so
                    // a fragment detached by then launches nothing.
                    this@showWinConsentDialog.context?.let {
                        val bundle = Bundle()
                        bundle.putString("KEY_WIN_URL", url)

                        it.launchActivityFromContext(WinTermsActivity::class.java, bundle)
                    }
                })
        )

        setPositiveButtonText(this@showWinConsentDialog.getString(R.string.confirm))
        setNegativeButtonText(this@showWinConsentDialog.getString(R.string.text_Cancel))

        setPositiveClickListener {
            PreferenceManager.setShouldShowWinConsentDialog(false)

            this@showWinConsentDialog.context?.let {
                val bundle = Bundle()
                bundle.putString("KEY_WIN_URL", url)

                it.launchActivityFromContext(WinHostActivity::class.java, bundle)
            }
        }

        setDismissListener {
            consentDialog = null
        }
    }

    try {
        // Using childFragmentManager makes the dialog a child of this fragment instead of the host
        // activity.
        consentDialog?.show(childFragmentManager, "ShowDoubleButtonPopUpDialog")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
