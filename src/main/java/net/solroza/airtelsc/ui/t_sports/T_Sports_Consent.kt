/*
 * Gates entry into TSportsHostActivity behind a consent dialog, with one variant for
 * CoreBaseActivity and one for CoreBaseFragment. When PreferenceManager says the dialog is no
 * longer needed, the host opens straight away. Otherwise a ConsentDialogFragment is shown whose
 * message link opens TSportsTermsActivity and whose confirm button stores the consent and opens
 * the host. The URL, plus the return-home flag in the activity variant, travels in a Bundle that
 * TSportsTermsActivity passes on when its continue button is tapped. A local consentDialog
 * variable is captured by the listeners and cleared on dismiss.
 */
package net.solroza.airtelsc.ui.t_sports

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding as BindingBase
import net.solroza.airtelsc.ui.dialogs.ConsentDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.openActivityFromContext
import net.solroza.airtelsc.extension.spannableWithLink
import net.solroza.airtelsc.utils.PreferenceManager

fun <VM : ViewModel, VB : BindingBase> CoreBaseActivity<VM, VB>.showTSportsConsentDialog(
    url: String? = null,
    shouldReturnToHome: Boolean = false
) {
    // This turns false after the user confirms once (see the positive listener), so later calls
    // skip the dialog entirely.
    if (!PreferenceManager.shouldShowTSportsConsentDialog()) {
        val bundle = Bundle()
        bundle.putString("KEY_TSPORTS_URL", url)
        bundle.putBoolean("KEY_TSPORTS_SHOULD_GO_TO_HOME", shouldReturnToHome)
        openActivity(TSportsHostActivity::class.java, bundle)
        return
    }

    // Declared before assignment so the link lambda, created inside the same apply block, can
    // refer to the dialog it belongs to.
    var consentDialog: ConsentDialogFragment? = null
    consentDialog = ConsentDialogFragment().apply {
        // The back key cancels the dialog, but touches outside it do not.
        isCancelable = true
        setCancelableOnTouchOutside(false)
        setTitle(null)
        setTitle(null)
        setMessage(
            this@showTSportsConsentDialog.getString(R.string.t_sports_consent_prompt)
                .spannableWithLink(
                    this@showTSportsConsentDialog.getString(R.string.t_sports_consent_link),
                    this@showTSportsConsentDialog.getColorCompat(R.color.primary_color_text)
                ) {
                    // Dismisses before opening the terms screen. Nulling the reference makes any
                    // later call through consentDialog?. do nothing.
                    consentDialog?.dismiss()
                    consentDialog = null
                    val bundle = Bundle()
                    bundle.putString("KEY_TSPORTS_URL", url)
                    bundle.putBoolean("KEY_TSPORTS_SHOULD_GO_TO_HOME", shouldReturnToHome)
                    // This path leaves the stored preference unchanged, so the dialog is still
                    // shown next time unless the user confirms it.
                    this@showTSportsConsentDialog.openActivity(TSportsTermsActivity::class.java, bundle)
                }
        )

        setPositiveButtonText(this@showTSportsConsentDialog.getString(R.string.confirm))
        setNegativeButtonText(this@showTSportsConsentDialog.getString(R.string.text_Cancel))
        setPositiveClickListener {
            // Stored before navigating, so the next call takes the direct branch at the top.
            PreferenceManager.setShouldShowTSportsConsentDialog(false)
            val bundle = Bundle()
            bundle.putString("KEY_TSPORTS_URL", url)
            bundle.putBoolean("KEY_TSPORTS_SHOULD_GO_TO_HOME", shouldReturnToHome)
            this@showTSportsConsentDialog.openActivity(TSportsHostActivity::class.java, bundle)
        }
        setDismissListener {
            consentDialog = null
        }

    }

    try {
        // show can throw, for example after the activity's state is saved. The exception is only
        // logged and no dialog appears.
        consentDialog?.show(supportFragmentManager, "ShowDoubleButtonPopUpDialog")
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Takes only the URL, so the host opened from here receives no KEY_TSPORTS_SHOULD_GO_TO_HOME
 * entry.
 */
fun <VM : BaseViewModel, VB : BindingBase> CoreBaseFragment<VM, VB>.showTSportsConsentDialog(url: String?) {
    if (!PreferenceManager.shouldShowTSportsConsentDialog()) {
        // context is null when the fragment is detached, and in that case nothing is opened.
        val context = this.context
        if (context != null) {
            val bundle = Bundle()
            bundle.putString("KEY_TSPORTS_URL", url)
            openActivityFromContext(context, TSportsHostActivity::class.java, bundle)
        }
        return
    }

    var consentDialog: ConsentDialogFragment? = null
    consentDialog = ConsentDialogFragment().apply {
        isCancelable = true
        setCancelableOnTouchOutside(false)
        setTitle(null)
        setTitle(null)
        setMessage(
            this@showTSportsConsentDialog.getString(R.string.t_sports_consent_prompt)
                .spannableWithLink(
                    this@showTSportsConsentDialog.getString(R.string.t_sports_consent_link),
                    this@showTSportsConsentDialog.requireContext().getColorCompat(R.color.primary_color_text)
                ) {
                    try {
                        consentDialog?.dismiss()
                        consentDialog = null
                    } catch (e: Exception) {
                        TODO("Not yet implemented")
                    }
                    // Read again at click time because the fragment may have detached while the
                    // dialog was open.
                    val context = this@showTSportsConsentDialog.context
                    if (context != null) {
                        val bundle = Bundle()
                        bundle.putString("KEY_TSPORTS_URL", url)
                        openActivityFromContext(context, TSportsTermsActivity::class.java, bundle)
                    }
                }
        )

        setPositiveButtonText(this@showTSportsConsentDialog.getString(R.string.confirm))
        setNegativeButtonText(this@showTSportsConsentDialog.getString(R.string.text_Cancel))
        setPositiveClickListener {
            PreferenceManager.setShouldShowTSportsConsentDialog(false)
            val context = this@showTSportsConsentDialog.context

            if (context != null) {
                val bundle = Bundle()
                bundle.putString("KEY_TSPORTS_URL", url)
                openActivityFromContext(context, TSportsHostActivity::class.java, bundle)
            }
        }
        setDismissListener {
            consentDialog = null
        }

    }

    try {
        // Uses childFragmentManager, so the dialog follows this fragment's lifecycle rather than
        // the activity's.
        consentDialog?.show(childFragmentManager, "ShowDoubleButtonPopUpDialog")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
