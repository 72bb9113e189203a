/*
 * Builds and shows a two-button consent dialog that leads into the rabbithole screens, with one
 * version for activities and one for fragments. Both set a message whose linked phrase opens
 * RabbitholeTermsActivity, make the confirm button open RabbitholeHostActivity, and show the
 * dialog under the same tag. The url travels to either activity in a Bundle under fixed keys. The
 * local consentDialog variable is captured by the click lambdas and cleared on dismiss or link
 * tap, after which calls made through it do nothing.
 */
package net.solroza.airtelsc.ui.rabbithole

import android.os.Bundle
import androidx.lifecycle.ViewModel
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.core.CoreBaseActivity
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.createClickableText
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.open
import net.solroza.airtelsc.extension.openActivity
import androidx.viewbinding.ViewBinding as BindingBase
import net.solroza.airtelsc.ui.dialogs.ConsentDialogFragment

/**
 * Activity version: the dialog is shown on supportFragmentManager. Both targets also receive
 * shouldReturnToHome, which defaults to false, while url defaults to null.
 */
fun <VM : ViewModel, VB : BindingBase> CoreBaseActivity<VM, VB>.showRabbitholeConsentDialog(
    url: String? = null,
    shouldReturnToHome: Boolean = false
) {
    // A nullable var so the lambdas below can clear it; run only returns the new instance.
    var consentDialog: ConsentDialogFragment? = kotlin.run {
        ConsentDialogFragment()
    }

    consentDialog?.apply {
        isCancelable = true
        setShowCloseIcon(false)
        setDimAmount(null)
        setDimAmount(null)
        setMessage(
            createClickableText(
                this@showRabbitholeConsentDialog.getString(R.string.rabbithole_consent_prompt),
                this@showRabbitholeConsentDialog.getString(R.string.rabbithole_consent_link),
                this@showRabbitholeConsentDialog.getColorCompat(R.color.primary_color_text)
            ) {
                // The dialog is closed before the terms screen opens, then the reference is
                // dropped, just as the dismiss listener does.
                consentDialog?.dismiss()
                consentDialog = null
                val bundle = Bundle().apply {
                    // The opened activity must read these exact keys; a null url is stored as
                    // null.
                    putString("KEY_RABBITHOLE_URL", url)
                    putBoolean("KEY_RABBITHOLE_SHOULD_GO_TO_HOME", shouldReturnToHome)
                }
                open(
                    RabbitholeTermsActivity::class.java,
                    bundle
                )
            }

        )
        setPositiveButtonText(this@showRabbitholeConsentDialog.getString(R.string.confirm))
        setNegativeButtonText(this@showRabbitholeConsentDialog.getString(R.string.text_Cancel))
        // Confirm opens the host activity with the same bundle contents that the terms link sends.
        setPositiveClickListener {
            val bundle = Bundle().apply {
                putString("KEY_RABBITHOLE_URL", url)
                putBoolean("KEY_RABBITHOLE_SHOULD_GO_TO_HOME", shouldReturnToHome)
            }
            open(
                RabbitholeHostActivity::class.java,
                bundle
            )
        }
        setOnDismissListener {
            consentDialog = null
        }
    }

    try {
        // show commits a fragment transaction, which can throw if the host state is already saved;
        // the exception is only printed and no dialog appears.
        consentDialog?.show(
            this.supportFragmentManager,
            "ShowDoubleButtonPopUpDialog"
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Fragment version: it takes no shouldReturnToHome, needs the fragment attached for requireContext
 * when building the message, and hosts the dialog on childFragmentManager.
 */
fun <VM : BaseViewModel, VB : BindingBase> CoreBaseFragment<VM, VB>.showRabbitholeConsentDialog(
    url: String?
) {
    var consentDialog: ConsentDialogFragment? = kotlin.run {
        ConsentDialogFragment()
    }

    consentDialog?.apply {
        isCancelable = true
        setShowCloseIcon(false)
        setDimAmount(null)
        setDimAmount(null)
        setMessage(
            createClickableText(
                this@showRabbitholeConsentDialog.getString(R.string.rabbithole_consent_prompt),
                this@showRabbitholeConsentDialog.getString(R.string.rabbithole_consent_link),
                this@showRabbitholeConsentDialog.requireContext().getColorCompat(R.color.primary_color_text)
            ) {
                try {
                    consentDialog?.dismiss()
                    consentDialog = null
                } catch (ex: Exception) {
                    TODO("Not yet implemented")
                }
                // context is null once the fragment is detached; then the link tap only dismisses
                // the dialog and nothing opens.
                this@showRabbitholeConsentDialog.context?.let {
                    val bundle = Bundle().apply {
                        putString("KEY_RABBITHOLE_URL", url)
                    }
                    openActivity(
                        it,
                        RabbitholeTermsActivity::class.java,
                        bundle
                    )
                }
            }

        )
        setPositiveButtonText(this@showRabbitholeConsentDialog.getString(R.string.confirm))
        setNegativeButtonText(this@showRabbitholeConsentDialog.getString(R.string.text_Cancel))
        setPositiveClickListener {
            // As with the link, nothing opens if the fragment has lost its context by the time
            // confirm is tapped.
            this@showRabbitholeConsentDialog.context?.let {
                val bundle = Bundle().apply {
                    putString("KEY_RABBITHOLE_URL", url)
                }
                openActivity(
                    it,
                    RabbitholeHostActivity::class.java,
                    bundle
                )
            }

        }
        setOnDismissListener {
            consentDialog = null
        }
    }

    try {
        // Hosted by childFragmentManager, so the dialog belongs to this fragment rather than to
        // its activity.
        consentDialog?.show(
            this.childFragmentManager,
            "ShowDoubleButtonPopUpDialog"
        )
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
