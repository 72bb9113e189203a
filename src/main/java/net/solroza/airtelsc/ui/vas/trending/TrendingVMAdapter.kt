/*
 * Shows App entries as fuller cards in a RecyclerView, using the same flow as the row adapter.
 * onCreateViewHolder inflates a TrendingViewMoreItemBinding, and onBindViewHolder hands the App at
 * that position to the holder's bind. bind loads the icon with 32 px rounded corners and fills the
 * title, the description and the button label. Only the button reacts to taps. handleClick starts
 * SubscribeVasActivity with the app's fields when button_type is subscribe, and otherwise opens
 * button_url. Because the adapter is typed to its own holder, no type check is needed when
 * binding.
 */
package net.solroza.airtelsc.ui.vas.trending

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.solroza.airtelsc.databinding.TrendingViewMoreItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.openUrl
import net.solroza.airtelsc.model.vas.App
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity

/**
 * A null list is shown as empty, since getItemCount then returns 0.
 */
class TrendingVMAdapter(private val items: List<App>?) :
    RecyclerView.Adapter<TrendingVMAdapter.TrendingViewMoreItemViewHolder>() {

    override fun onBindViewHolder(
        holder: TrendingViewMoreItemViewHolder,
        position: Int
    ) {
        // This is only reached for positions below getItemCount, so items is not null here.
        val app: App = items!![position]
        holder.bind(app)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrendingViewMoreItemViewHolder {
        return TrendingViewMoreItemViewHolder(
            TrendingViewMoreItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = items?.size ?: 0

    inner class TrendingViewMoreItemViewHolder(val binding: TrendingViewMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The context is taken lazily from the inflated root view and cached for all later binds
         * of this holder.
         */
        private val context: Lazy<Context> = lazy { binding.root.context }
        val mContext get() = context.value

        fun bind(app: App?) {
            if (app == null) return

            val imageUrl = "https://selfcare.example" + app.icon_path

            // Glide caches on disk and rounds the corners by 32 px, twice the row adapter's
            // radius. The placeholder covers both loading and failure.
            Glide.with(mContext).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            32
                        )
                    )
                )
                .placeholder(R.drawable.ic_vas_placeholder)
                .error(R.drawable.ic_vas_placeholder)
                .into(binding.vasIv)

            binding.vasTitle.text = app.display_name
            binding.vasDescription.text = app.description

            // The button text comes from the server-side button_label, so the label and the action
            // chosen by button_type can differ.
            binding.vasBtn.text = app.button_label
            // The listener is replaced on every bind, so a recycled card always refers to its
            // current app.
            binding.vasBtn.setOnClickListener {
                handleClick(app)
            }

        }

        fun handleClick(app: App) {
            // Any button_type other than subscribe, including null, falls through to opening
            // button_url.
            if (app.button_type == "subscribe") {
                mContext.launchActivity(
                    SubscribeVasActivity::class.java,
                    Bundle().apply {
                        putString("vas_id", app.vas_id)
                        putString("vas_name", app.display_name)
                        putString("vas_description", app.description)
                        // icon_path is sent under the vas_url key.
                        putString("vas_url", app.icon_path)
                    }
                )
            } else {
                // A missing button_url becomes an empty string.
                mContext.openUrl(app.button_url ?: "")
            }
        }

    }
}
