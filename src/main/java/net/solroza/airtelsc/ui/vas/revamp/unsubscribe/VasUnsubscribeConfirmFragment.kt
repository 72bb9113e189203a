/*
 * newInstance stores the subscription as a Parcelable under "active_subscription", and setupViews
 * reads it back to show its name and icon. Done opens the home screen and then finishes this
 * fragment's own activity.
 */
package net.solroza.airtelsc.ui.vas.revamp.unsubscribe

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.FragmentVasUnsubscribeConfirmBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity

/**
 * The last step of VasUnsubscribeActivity: the VAS is unsubscribed; the button (like back) leads to
 * VasHomeActivity on the manage tab.
 */
class VasUnsubscribeConfirmFragment :
    CoreBaseFragment<EmptyViewModel, FragmentVasUnsubscribeConfirmBinding>() {

    override fun createBinding() = FragmentVasUnsubscribeConfirmBinding.inflate(layoutInflater)

    @Suppress("DEPRECATION")
    override fun setupViews() {
        val subscription = arguments?.let {
            // From API 33, the typed getParcelable is used. Older versions use the deprecated
            // untyped call and a safe cast, so a value of another class becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("active_subscription", CurrentSubscription::class.java)
            } else {
                it.getParcelable<Parcelable>("active_subscription") as? CurrentSubscription
            }
        }
        binding.tvVasName.text = subscription?.displayName
        // The icon path is appended to a fixed base address. Glide shows the placeholder whenever
        // the load fails.
        Glide.with(this)
            .load("https://selfcare.example" + subscription?.iconPath)
            .error(R.drawable.ic_vas_placeholder)
            .into(binding.ivVasIcon)
        binding.btnDone.setOnClickListener {
            navigateTo(VasHomeActivity::class.java, bundleOf("selectedTab" to "manage_tab"), true)
            // Finishing the activity after navigateTo keeps the unsubscribe flow from staying
            // under VasHomeActivity.
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(subscription: CurrentSubscription?): VasUnsubscribeConfirmFragment =
            VasUnsubscribeConfirmFragment().apply {
                // A null subscription is stored as null, and setupViews then shows an empty name.
                arguments = Bundle().apply { putParcelable("active_subscription", subscription) }
            }
    }
}
