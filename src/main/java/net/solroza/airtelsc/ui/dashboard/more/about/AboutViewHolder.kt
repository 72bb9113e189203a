/*
 * Binds the About row of a list: it shows the current version text and reveals the update section
 * only when GlobalVariable.pendingRequestCode exceeds a fixed threshold. Click listeners are set
 * once in init, so rebinding does not stack them. The update button opens the store listing for
 * this app's own package. The sign-out button posts SignoutButtonTapBusModel on the default
 * EventBus. Both handlers ignore taps that Utils.isRapidClick reports as rapid.
 */
package net.solroza.airtelsc.ui.dashboard.more.about

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemAboutBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.openPlayStore
import net.solroza.airtelsc.extension.toDisplayText
import net.solroza.airtelsc.model.bus_model.SignoutButtonTapBusModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils
import org.greenrobot.eventbus.EventBus

class AboutViewHolder(val binding: ItemAboutBinding) : RecyclerView.ViewHolder(binding.root) {

    val mContext: Context by lazy { binding.root.context }

    init {
        binding.btnUpdate.setOnClickListener { openStoreListing(it) }
        binding.btnSignOut.setOnClickListener { postSignOutTap(it) }
    }

    companion object {
        private fun AboutViewHolder.openStoreListing(view: View) {
            if (Utils.isRapidClick())
                return

            mContext.openPlayStore(mContext.applicationContext.packageName)
        }

        private fun postSignOutTap(view: View) {
            if (Utils.isRapidClick())
                return

            EventBus.getDefault().post(SignoutButtonTapBusModel())
        }
    }

    fun bindVersionInfo() {
        binding.tvCurrentVersion.text = mContext.getString(
            R.string.current_version_x,
            "7.6.0".toDisplayText()
        )

        // Show the update section only when the reported version code is newer than this build's
        if ((GlobalVariable.pendingRequestCode ?: 0) > 7006000) {
            // A null code counts as 0 in the check above, so this branch runs only with a non-null
            // code.
            binding.tvAvailableVersion.text = mContext.getString(
                R.string.available_version_x,
                GlobalVariable.pendingRequestCode?.toString()?.toDisplayText() ?: ""
            )
            binding.layoutUpdate.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the section's space, so the row's height stays the
            // same either way.
            binding.layoutUpdate.visibility = View.INVISIBLE
        }
    }
}
