/*
 * Shows a list of App entries as rows in a RecyclerView. onCreateViewHolder inflates one
 * TrendingItemBinding per row, and onBindViewHolder picks the App at that position and passes it
 * to the holder's bind. bind loads the icon with Glide, sets the name and wires a tap on the whole
 * row to handleClick. handleClick either starts SubscribeVasActivity with the app's fields or
 * opens the app's button_url, based on button_type. The adapter only reads the list it was built
 * with.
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
import net.solroza.airtelsc.databinding.TrendingItemBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.openUrl
import net.solroza.airtelsc.model.vas.App
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity

/**
 * items may be null; getItemCount treats a null list as empty.
 */
class TrendingAdapter(private val items: List<App>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so the check passes for every holder
        // it makes.
        if (holder is TrendingItemViewHolder) {
            // The !! cannot fail on a null list, because getItemCount then returns 0 and no
            // position is ever bound.
            val app: App = items!![position]
            holder.bind(app)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TrendingItemViewHolder(
            TrendingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = items?.size ?: 0

    inner class TrendingItemViewHolder(val binding: TrendingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The context is read from the root view on first use and kept after that.
         */
        private val context: Lazy<Context> = lazy { binding.root.context }
        val mContext get() = context.value

        fun bind(app: App?) {
            if (app == null) return

            val imageUrl = "https://selfcare.example" + app.icon_path

            // The rounded-corner radius is 16 px. The placeholder shows while loading and also
            // when the load fails.
            Glide.with(mContext).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            16
                        )
                    )
                )
                .placeholder(R.drawable.ic_vas_placeholder)
                .error(R.drawable.ic_vas_placeholder)
                .into(binding.itemVASIV)

            binding.itemVASTV.text = app.display_name


            // The listener is set again on each bind, so a recycled row acts on the app it shows
            // now.
            binding.root.setOnClickListener {
                handleClick(app)
            }

        }

        fun handleClick(app: App) {
            // Only the exact value subscribe opens the subscribe screen. Any other value, null
            // included, goes to the URL branch.
            if (app.button_type == "subscribe") {
                mContext.launchActivity(
                    SubscribeVasActivity::class.java,
                    Bundle().apply {
                        putString("vas_id", app.vas_id)
                        putString("vas_name", app.display_name)
                        putString("vas_description", app.description)
                        // The vas_url key carries icon_path, not button_url.
                        putString("vas_url", app.icon_path)
                    }
                )
            } else {
                // A null button_url is passed on as an empty string.
                mContext.openUrl(app.button_url ?: "")
            }
        }
    }

}
