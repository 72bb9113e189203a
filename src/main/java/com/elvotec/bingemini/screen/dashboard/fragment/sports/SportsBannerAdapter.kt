/*
 * Builds the pages of a banner carousel from Product items and, for products with a
 * countdown_expiry, runs a per-page countdown to that moment. bindData lays out each page (square
 * image height, title, genre line) and decides whether to show the timer. Running timers are
 * stored two ways: in timerMap keyed by adapter position, so a rebind of the same position cancels
 * the old one, and in the timer view's tag, so onViewRecycled can cancel it without knowing the
 * position. Taps on the play button or the image store the product id globally, then route to a
 * screen chosen from the product's flags and content type.
 */
package com.elvotec.bingemini.screen.dashboard.fragment.sports

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.banner_product.Product
import com.elvotec.bingemini.screen.live_tv.TVUtility
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale


class SportsBannerAdapter(
    private val context: Context,
    private val activity: FragmentActivity
) :
    BaseBannerAdapter<Product>() {

    /**
     * At most one timer per position, because configureTimer cancels any entry before storing a
     * new one.
     */
    private val timerMap = HashMap<Int, CountDownTimer>()

      override fun getLayoutId(viewType: Int): Int {
       return R.layout.viewholder_sports_banner
    }

    /**
     * Parses in the device's default locale and time zone. A null or unparseable string yields the
     * current time, so the caller's timeLeft comes out at or below zero and the timer is hidden.
     */
    private fun calculateFutureDateInMillis(dateString: String?): Long {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val futureDate = dateString?.let { format.parse(it) }
            futureDate?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
    }

    private fun configureTimer(
        timeLeft: Long, position: Int,
        timerRootView: ConstraintLayout,
        daysTv: TextView,
        hoursTv: TextView,
        minutesTv: TextView,
        secondsTv: TextView
    ) {
        try {
            // Zeroes the fields first so a reused view does not show the previous product's values
            // until the first tick.
            resetTimerUI(daysTv,hoursTv,minutesTv,secondsTv)
            if (timerMap.containsKey(position)) {
                timerMap[position]?.cancel()
            }
            val countDownTimer =
                object : CountDownTimer(timeLeft, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        val totalSeconds = millisUntilFinished / 1000
                        daysTv.text = (totalSeconds / 86400).toString()
                        hoursTv.text = (totalSeconds % 86400 / 3600).toString()
                        minutesTv.text = (totalSeconds % 3600 / 60).toString()
                        secondsTv.text = (totalSeconds % 60).toString()
                    }

                    override fun onFinish() {
                        // Hides the whole timer block when the countdown ends, leaving the last
                        // tick's digits in place.
                        timerRootView.visibility = View.GONE
                    }
                }
                    .start()
            timerMap[position] = countDownTimer
            // The tag is what onViewRecycled reads, so both stores must be set for the same timer.
            timerRootView.tag = countDownTimer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleBannerItemClickAction(
        bannerProduct: Product
    ) {
        // The checks run in a fixed order. The rabbit-hole flag wins over the tsports flag, which
        // wins over content_type. A null tsports flag counts as 0, content types are matched
        // case-insensitively, and any other type does nothing.
        if (bannerProduct.is_rabbithole_pack() == 1) {
            AppUtils.openRabbitHolePage(
                context,
                bannerProduct.id,
                bannerProduct.content_type
            )
        } else if (bannerProduct.is_tsports_content() ?: 0 == 1) {
            Utility.canOpenDetails(
                context,
                bannerProduct.id.toString(),
                bannerProduct.free_or_premium,
                bannerProduct.thumb_path ?: ""
            )
        } else if (bannerProduct.content_type.equals(Constant.TVOD_CATEGORY, true)) {
            // TVOD content has no banner action
        } else if (bannerProduct.content_type.equals("tv_channel", true)) {
            TVUtility.canOpenTv(context, bannerProduct, false)
        } else if (bannerProduct.content_type.equals("vod", true)) {
            Utility.canOpenDetails(
                context,
                bannerProduct.id.toString(),
                bannerProduct.free_or_premium,
                bannerProduct.thumb_path
            )
        }
    }

    private fun handleClickAction(data: Product) {
        // Stored before dispatch so the opened screen can read the id from Constant.
        Constant.PRODUCT_ID = data.id.toString()
        handleBannerItemClickAction(data)
    }

    private fun resetTimerUI(daysTv: TextView, hoursTv: TextView, minutesTv: TextView, secondsTv: TextView) {
       daysTv.text = "0"
       hoursTv.text = "0"
       minutesTv.text = "0"
       secondsTv.text = "0"
    }

    override fun bindData(
        holder: BaseViewHolder<Product>,
        data: Product,
        position: Int,
        pageSize: Int
    ) {
        val rootLayout = holder.findViewById<RelativeLayout>(R.id.rl_root_tv_banner)
        val sliderImage = holder.findViewById<ImageView>(R.id.iv_slider)
        val titleTv = holder.findViewById<TextView>(R.id.title)
        val playButton = holder.findViewById<Button>(R.id.play)
        val categoryTv=holder.findViewById<TextView>(R.id.tvCategoryTv)


        val timerLayout = holder.findViewById<ConstraintLayout>(R.id.banner_timer_cl)
        val daysTv = holder.findViewById<TextView>(R.id.daysTv)
        val hoursTv = holder.findViewById<TextView>(R.id.hoursTv)
        val minutesTv = holder.findViewById<TextView>(R.id.minutesTv)
        val secondsTv = holder.findViewById<TextView>(R.id.secondsTv)
        try {
            // The image height comes from the device width at a one-to-one ratio; the width is not
            // applied.
            val aspectRatio = AppUtils.setAspectRatio(
                deviceWidth = AppUtils.getDeviceWidth(context),
                aspectRatio = "ONE_TO_ONE"
            )
            val width = aspectRatio.first
            val height = aspectRatio.second
            sliderImage.layoutParams.height = height
            // The timer is shown only when the product has an expiry and the global
            // Constant.IS_TIMER_ACTIVE flag is on.
            if (data.countdown_expiry != null  && Constant.IS_TIMER_ACTIVE) {
                val endTimeInMillis = calculateFutureDateInMillis(data.countdown_expiry)
                val currentTimeInMillis = System.currentTimeMillis()
                val timeLeft = endTimeInMillis - currentTimeInMillis
                // An expiry in the past, or one that failed to parse, hides the timer instead of
                // starting it.
                if (timeLeft > 0) {
                    configureTimer(timeLeft, position,timerLayout,daysTv,hoursTv,minutesTv,secondsTv)
                    timerLayout.visibility = View.VISIBLE
                } else {

                    timerLayout.visibility = View.GONE
                }
            } else {
                timerLayout.visibility = View.GONE
            }
            Glide.with(sliderImage.context)
                .load(AppUtils.getImageUrl(data.banner_portrait_image_path))
                .into(sliderImage)

            titleTv.text = data.name ?: ""
            var category = Constant.NOT_APPLICABLE
            // Falls back to Constant.NOT_APPLICABLE when there are no genres; otherwise the genres
            // are joined with " | ".
            if(!data.genries.isNullOrEmpty()) {
                category = data.genries?.let { AppUtils.convertGenreListToStringWithSeparator(it," | ") }.toString()
            }
            categoryTv.text = category

            // The button and the image share one handler, so both lead to the same navigation.
            playButton.setOnClickListener { handleClickAction(data) }
            sliderImage.setOnClickListener { handleClickAction(data) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onViewRecycled(holder: BaseViewHolder<Product>) {
        super.onViewRecycled(holder)
        try {
            // The timer is read from the tag that configureTimer sets on the holder's timer
            // view.
            val timerView = holder.findViewById<ConstraintLayout>(R.id.banner_timer_cl)
            val timer = timerView.tag as? CountDownTimer
            if (timer != null) {
                timer.cancel()
                // Removes the timer by value, since the holder gives no position here. Clearing
                // the tag keeps a later recycle from cancelling it again.
                timerMap.values.remove(timer)
                timerView.tag = null
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
