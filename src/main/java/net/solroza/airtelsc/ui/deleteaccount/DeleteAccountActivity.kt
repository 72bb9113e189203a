/*
 * Hosts the delete-account flow in one fragment container. Setup shows the
 * secondary-accounts-unavailable dialog, whose button closes the activity, when
 * GlobalVariable.isInitialized is true, and otherwise loads the reason fragment. Back navigation
 * then pops fragments until only the first remains, and finishes the activity after that.
 */
package net.solroza.airtelsc.ui.deleteaccount

import android.widget.TextView
import androidx.fragment.app.commit
import net.solroza.airtelsc.R
import net.solroza.airtelsc.databinding.ActivityDeleteAccountBinding
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.ui.deleteaccount.reason.DeleteAccountReasonFragment
import net.solroza.airtelsc.utils.GlobalVariable

class DeleteAccountActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivityDeleteAccountBinding>() {

    override fun inflateBinding(): ActivityDeleteAccountBinding =
        ActivityDeleteAccountBinding.inflate(layoutInflater)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.delete_account)
    }

    override fun setupUI() {
        if (GlobalVariable.isInitialized) {
            showSingleButtonPopUpDialog(null, description = getString(R.string.the_service_is_not_available_for_secondary_accounts),
                buttonAction = { finish() })
        } else {
            showReasonFragment()
        }
    }

    override fun onBackNavigated() {
        // The first fragment is itself on the back stack, so a count of 1 means only it is
        // showing; popping it would leave an empty container, so the activity finishes instead.
        // With 2 entries, back returns to the earlier fragment.
        when (supportFragmentManager.backStackEntryCount > 1) {
            true -> supportFragmentManager.popBackStack()
            else -> finish()
        }
    }

    fun showReasonFragment() {
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, DeleteAccountReasonFragment())
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }
}
