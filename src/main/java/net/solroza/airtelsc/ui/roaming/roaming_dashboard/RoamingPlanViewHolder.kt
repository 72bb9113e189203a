/*
 * Renders one roaming plan status card. bind switches the illustration, title, title colour and
 * description between an error state and an active state, depending on whether any active packs
 * are given, and then wires the two card buttons. Both buttons go through private companion
 * helpers. Each helper builds a Bundle holding a web address and a localized page title, then
 * opens WebViewActivity from the binding's context. The holder keeps no state beyond the binding,
 * so every bind call rewrites all four views and replaces both listeners.
 */
package net.solroza.airtelsc.ui.roaming.roaming_dashboard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ItemRoamingPlanBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.roaming.RoamingActivePackResponse
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity

class RoamingPlanViewHolder(private val binding: ItemRoamingPlanBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(activePacks: List<RoamingActivePackResponse.PacksItem>?) {

        // A null list and an empty list are treated the same way: both show the error illustration
        // and the no-active-pack text.
        if (activePacks.isNullOrEmpty()) {
            Glide.with(binding.root.context)
                .load(R.drawable.img_illustrations_general_error)
                .into(binding.ivRoamingPlanStatusIllustration)

            binding.tvRoamingPlanStatusTitle.text = binding.root.context.getString(R.string.oh_no)
            binding.tvRoamingPlanStatusTitle.setTextColor(binding.root.context.getColorCompat(R.color.red_text))

            binding.tvRoamingPlanStatusDescription.text =
                binding.root.context.getString(R.string.you_dont_have_any_active_pack_yet)
        } else {
            Glide.with(binding.root.context)
                .load(R.drawable.img_illustration_roaming_pack_active)
                .into(binding.ivRoamingPlanStatusIllustration)

            binding.tvRoamingPlanStatusTitle.text =
                binding.root.context.getString(R.string.text_all_set)
            // The title colour is set in both branches, so a recycled holder never keeps the red
            // from an earlier empty bind.
            binding.tvRoamingPlanStatusTitle.setTextColor(binding.root.context.getColorCompat(R.color.primary_color_text))

            // Pack names are joined with joinToString's default comma-and-space separator, so
            // packs A and B read as "A, B". Each name goes through toString, so a null name would
            // appear as the text null.
            binding.tvRoamingPlanStatusDescription.text = binding.root.context.getString(
                R.string.text_roaming_active_pack_description,
                activePacks.joinToString { it.packName.toString() }
            )
        }

        binding.cvMore.setOnClickListener {
            openRoamingHome(binding, it)
        }

        binding.cvTips.setOnClickListener {
            openRoamingTips(binding, it)
        }

    }

    companion object {
        /**
         * Puts the roaming home address under WebUrl and a localized title under
         * ARG_WEB_PAGE_TITLE, then opens WebViewActivity through the openActivity extension on the
         * binding's context.
         */
        private fun openRoamingHome(binding: ItemRoamingPlanBinding, view: View) {
            val bundle = Bundle()

            bundle.putString(
                "WebUrl",
                "https://www.mobile-operator.example/en/personal/roaming/roaming-home"
            )
            bundle.putString(
                "ARG_WEB_PAGE_TITLE",
                binding.root.context.getString(R.string.text_roaming_view_countrywise_details)
            )

            binding.root.context.openActivity(WebViewActivity::class.java, bundle)

        }

        /**
         * Has the same shape as openRoamingHome and differs only in the address and the title
         * string.
         */
        private fun openRoamingTips(binding: ItemRoamingPlanBinding, view: View) {
            val bundle = Bundle()

            bundle.putString(
                "WebUrl",
                "https://www.mobile-operator.example/en/personal/roaming/roaming-tips"
            )
            bundle.putString(
                "ARG_WEB_PAGE_TITLE",
                binding.root.context.getString(R.string.text_roaming_tips_and_faqs)
            )

            binding.root.context.openActivity(WebViewActivity::class.java, bundle)

        }
    }
}
