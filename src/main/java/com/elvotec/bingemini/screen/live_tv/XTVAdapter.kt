/*
 * Binds a fixed list of TV products to square tiles, loading each thumbnail with Picasso and
 * marking premium items with a badge. Tapping a tile either opens a rabbit-hole page, starts the
 * DRM player with the product serialized as JSON, or shows a subscription prompt when
 * TVUtility.canOpenTv refuses. The prompt's Yes button leads to the package screen.
 * onCreateViewHolder always builds an ItemCategoryContentViewHolder, so onBindViewHolder and
 * showImage can cast the holder without a type check.
 */
package com.elvotec.bingemini.screen.live_tv

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.elvotec.bingemini.R
import com.elvotec.bingemini.databinding.ItemTvDetailsSquareViewBinding
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.network.BaseUrlCollection
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.screen.tv_details.ActivityTvPlayerClearKeyDrm
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class XTVAdapter (context: Context, listProduct: List<Product>, category: Category) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var productsList: List<Product>
    val category : Category
    private val mInflater: LayoutInflater
    private var mClickListener: ItemClickListener? = null
    /**
     * Assigned only by initSubscriptionDialog, so that call must come before show(), as the click
     * handler does it.
     */
    lateinit var subscriptionDialog: Dialog

    /**
     * Reads the getter below, so every blocked tap builds and wires a fresh dialog instead of
     * reusing an earlier one.
     */
    private fun initSubscriptionDialog() {
        subscriptionDialog = subscriptionAlertDialogInstance
        val btnYes = subscriptionDialog!!.findViewById<Button>(R.id.btn_yes)
        // Yes closes the prompt first and then opens the subscription package screen; No only
        // closes it.
        btnYes.setOnClickListener {
            subscriptionDialog!!.dismiss()
            context!!.startActivity(
                Intent(
                    context,
                    PackageSubscriptionActivity::class.java
                )
            )
        }
        subscriptionDialog!!.findViewById<Button>(R.id.btn_no)
            .setOnClickListener { subscriptionDialog!!.dismiss() }
    }

    override fun getItemCount(): Int {
        return productsList!!.size
    }

    /**
     * Each read builds a new untitled, non-cancelable dialog with a transparent window background.
     * Back presses and outside taps cannot close it, so only its two buttons can.
     */
    val subscriptionAlertDialogInstance: Dialog
        get() {
            val dialog = Dialog(context!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_subscribe_content)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The URL is a plain concatenation of the TV image base and thumb_path, so any separator
        // between them must already be in one of the two parts.
        showImage(viewHolder, BaseUrlCollection.BASE_URL_IMAGE_TV + productsList!![position].thumb_path, position)
        val holder: ItemCategoryContentViewHolder =
            viewHolder as ItemCategoryContentViewHolder
        // A free_or_premium value of 2 marks premium. For every other value the badge is
        // INVISIBLE, which, unlike GONE, keeps its layout space.
        if (productsList!![position].free_or_premium == 2) {
            holder.binding.prime.visibility = View.VISIBLE
        } else {
            holder.binding.prime.visibility = View.INVISIBLE
        }

        // The listener captures the position at bind time and looks the product up again when
        // tapped.
        holder.binding.rootView.setOnClickListener{
            val product = productsList!![position]
            // A rabbit-hole pack value of 1 skips the access check entirely.
            if(product.is_rabbithole_pack()==1){
                AppUtils.openRabbitHolePage(context, product.id, product.content_type)
            }else{
                // The global product id is set before the access check, so it holds this product's
                // id whether the player or the subscription prompt follows.
                Constant.PRODUCT_ID = product.id.toString()
                val canOPenMovie = TVUtility.canOpenTv(context, product, false)
                if (canOPenMovie) {
                    val intent = Intent(context, ActivityTvPlayerClearKeyDrm::class.java)
                    // The player receives the whole product as a Gson JSON string under the
                    // "product" extra.
                    intent.putExtra("product", Gson().toJson(product))

                    context!!.startActivity(intent)
                } else {
                    initSubscriptionDialog()
                    subscriptionDialog.show()
                }
            }
        }

    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var relativeLayout: RelativeLayout
        var banner: ImageView
        var prime: ImageView

        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }

        init {
            relativeLayout = itemView.findViewById(R.id.item_movie_relative_layout)
            banner = itemView.findViewById(R.id.banner)
            prime = itemView.findViewById(R.id.prime)
            itemView.setOnClickListener(this)
        }
    }

    inner class ItemCategoryContentViewHolder(val binding: ItemTvDetailsSquareViewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTvDetailsSquareViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemCategoryContentViewHolder(binding)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Shows the VOD placeholder in the banner until the image arrives. NO_CACHE and NO_STORE make
     * Picasso neither read from nor write to its disk cache for this request.
     */
    fun showImage(viewHolder: RecyclerView.ViewHolder, url: String, position: Int) {
        val holderImage: ItemCategoryContentViewHolder =
            viewHolder as ItemCategoryContentViewHolder
        val requestCreator = Picasso.get()
            .load(url)
        requestCreator.placeholder(R.drawable.place_holder_vod)
        requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
        requestCreator.into(holderImage.binding.banner)
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        private const val TAG = "XMovieAdapter"
        private const val FADE_DURATION = 1000
    }

    init {
        mInflater = LayoutInflater.from(context)
        this.context = context
        productsList = listProduct
        this.category = category
    }
}
