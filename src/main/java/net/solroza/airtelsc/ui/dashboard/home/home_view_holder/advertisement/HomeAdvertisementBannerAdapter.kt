/*
 * Binds a nullable list of advertisements to RecyclerView rows, loading each portrait image with
 * Glide and routing taps by ad type. On a tap the holder reads the ad at its adapter position, and
 * adType decides the action. For "app_page" the link opens in a browser through AppStartupHelper.
 * For "link" the URL goes through handleClick's substring checks. For "app" the link is treated as
 * a package name for openApp. handleClick then navigates directly, posts an EventBus model, fires
 * an ACTION_VIEW intent, or falls back to WebViewActivity.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.advertisement

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.solroza.airtelsc.databinding.ItemHomeAdvertisementBannerBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.goTo
import net.solroza.airtelsc.extension.navigateToBinge
import net.solroza.airtelsc.extension.openApp
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.model.advertisements.Advertisement
import net.solroza.airtelsc.model.bus_model.RabbitholeClickBusModel
import net.solroza.airtelsc.model.bus_model.TSportsClickBusModel
import net.solroza.airtelsc.model.bus_model.WinClickBusModel
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.utils.AppStartupHelper
import net.solroza.airtelsc.utils.GlobalVariable
import org.greenrobot.eventbus.EventBus

/**
 * A null advertisements list gives zero rows. The list is fixed at construction, so positions used
 * by get always refer to that same list.
 */
class HomeAdvertisementBannerAdapter(private val advertisements: List<Advertisement>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handles "app_page" ads. A null link does nothing, and any other link is handed unchanged to
     * AppStartupHelper.openBrowser.
     */
    private fun openLink(context: Context, advertisement: Advertisement) {
        advertisement.link?.let {
            AppStartupHelper.openBrowser(context, it)
        }

    }

    /**
     * Branches are tested top to bottom and the first substring match wins. A link containing both
     * tariffName and mainTitle therefore goes to navigateToBinge, never to the TSports event.
     */
    private fun handleClick(context: Context, advertisement: Advertisement) {
        advertisement.link?.let { link ->
            printLog(link + "\n" + GlobalVariable.subTitle + "", "DevLog__")
            when {
                link.contains(GlobalVariable.tariffName) -> {
                    context.navigateToBinge(link)
                }
                link.contains(GlobalVariable.mainTitle) -> {
                    // The TSports, Win and Rabbithole cases are only posted on the default
                    // EventBus, so nothing happens on the tap unless a subscriber is registered
                    // for that model type.
                    EventBus.getDefault().post(TSportsClickBusModel(link))
                }
                link.contains(GlobalVariable.subTitle) || link.contains("https://win2gain.com") -> {
                    EventBus.getDefault().post(WinClickBusModel(link))
                }
                link.contains("www.rabbitholebd.com") -> {
                    EventBus.getDefault().post(RabbitholeClickBusModel(link))
                }
                link.contains("f8uqp.app.goo.gl") -> {
                    // startActivity throws when no activity can handle the intent. The exception
                    // is caught and printed, so the tap just has no effect.
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(link)
                        context.startActivity(i)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    // Any link matching none of the checks above opens the in-app WebViewActivity,
                    // which receives the URL under the "WebUrl" key.
                    val bundle = Bundle()
                    bundle.putString("WebUrl", link)
                    context.goTo(WebViewActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Declared inner so the click listener can read the adapter's advertisements and call its
     * private openLink and handleClick.
     */
    inner class ItemViewHolder(private val binding: ItemHomeAdvertisementBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken lazily from the inflated row root, so Glide and the click handlers share the row's
         * Context.
         */
        val mContext by lazy { binding.root.context }

        @SuppressLint("CheckResult", "DefaultLocale")
        fun bindImage(advertisement: Advertisement?) {
            if (advertisement != null) {
                val imageUrl = "https://selfcare.example" + advertisement.portraitImagePath
                // DATA caches only the downloaded source on disk. The placeholder shows while
                // loading and on error, and a null advertisement leaves a recycled row's previous
                // image in place.
                Glide.with(mContext)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_placeholder)
                    .error(R.drawable.app_placeholder)
                    .into(binding.ivBanner)
            }
        }

        init {
            // The listener is attached once per holder, so it looks up the ad by
            // absoluteAdapterPosition at click time instead of keeping the ad from an earlier
            // bind.
            binding.root.setOnClickListener {
                val advertisement = advertisements?.get(absoluteAdapterPosition)
                advertisement?.let {
                    // A tap on an ad with a null or unrecognised adType has no effect.
                    if (it.adType != null) {
                        when (it.adType) {
                            "app_page" -> {
                                advertisement.run {
                                    this@HomeAdvertisementBannerAdapter.openLink(
                                        mContext,
                                        this
                                    )
                                }
                            }
                            "link" -> {
                                advertisement.run {
                                    this@HomeAdvertisementBannerAdapter.handleClick(
                                        mContext,
                                        this
                                    )
                                }
                            }
                            "app" -> {
                                // For "app" ads the link field carries a package name, and a null
                                // link ignores the tap.
                                it.link?.let { appPackage ->
                                    openApp(mContext, appPackage)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row is an ItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemHomeAdvertisementBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Null entries in the list are skipped without touching the holder.
                advertisements?.get(position)?.let {
                    holder.bindImage(it)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return advertisements?.size ?: 0
    }

    companion object
}
