package bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils

/** Tells that the account was deleted; its Okay ends the session and opens the login, as a sign-out does. */
class DeleteAccountSuccessBottomSheet : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_account_logout_message)
            .setPositiveButton(R.string.okay) { _, _ -> signOut() }
            .create()
    }

    private fun signOut() {
        Utils.unsubscribeFromTopic("airtel-prepaid-android")
        Utils.unsubscribeFromTopic("airtel-postpaid-android")
        GlobalVariable.reset()
        ApiClient.reset()
        ApiManager.clearCache()
        PreferenceManager.clearAll()
        activity?.run {
            openActivity(ActivityLoginNew::class.java, clearTop = true)
            finish()
        }
    }
}
