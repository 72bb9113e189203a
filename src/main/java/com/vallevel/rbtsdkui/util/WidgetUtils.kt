/*
 * Helpers for screens that look up themed drawables, build bottom-sheet fragments with their
 * argument bundles and show or merge snackbar messages. Others set a compound drawable, toggle a
 * download count and show a bitmap both plain and as a circle. No state is kept between calls.
 * showSnackBar returns the AppSnackBar it shows, and the caller must pass that value back next
 * time so later messages update the same bar.
 */
package com.vallevel.rbtsdkui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.FragmentActivity
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator
import com.vallevel.rbtsdkui.widget.AppSnackBar

object WidgetUtils {

    @JvmStatic
    fun getDrawable2(resId: Int, context: Context?): Drawable? {
        // A null context gives a null drawable rather than an exception; otherwise the drawable is
        // resolved against the context's theme.
        if (context == null) return null
        return context.getResources().getDrawable(resId, context.getTheme())
    }


    @JvmStatic
    fun createCallerTuneFragment(
        callerTuneSource: String?, dto: RingBackToneDTO?
    ): SetCallerTuneMainBSFragment {
        // A null source or dto is still put into the bundle, as a null value under its key.
        val fragment = SetCallerTuneMainBSFragment()
        val bundle = Bundle()
        bundle.putString("key:intent-caller-source", callerTuneSource)
        bundle.putSerializable("key:data-item", dto)
        fragment.setArguments(bundle)
        return fragment
    }

    @JvmStatic
    fun createShuffleFragment(
        dto: Any?, callerShuffleSource: String?
    ): SetShuffleMainBSFragment {
        val fragment = SetShuffleMainBSFragment()
        val bundle = Bundle()
        bundle.putString("key:intent-caller-source", callerShuffleSource)
        // A RingBackToneDTO is passed through as is. A ChartItemDTO is converted and also kept
        // unchanged under the chart key. Any other type, or null, leaves the data item null.
        var item: RingBackToneDTO? = null
        if (dto is RingBackToneDTO) {
            item = dto
        } else if (dto is ChartItemDTO) {
            item = dto.convert()
            bundle.putSerializable("key:data-item-chart", dto)
        }
        bundle.putSerializable("key:data-item", item)
        // Both flags are fixed, so every fragment built here is marked as system shuffle and not
        // editable.
        bundle.putBoolean("key:is-system-shuffle", true)
        bundle.putBoolean("key:is-shuffle-editable", false)
        fragment.setArguments(bundle)
        return fragment
    }

    @JvmStatic
    fun showSnackBar(
        context: FragmentActivity?,
        snackBar: AppSnackBar?,
        anchorLayout: View?,
        type: AppSnackBar.Type,
        msg: String
    ): AppSnackBar? {
        var _snackBar = snackBar
        // Without an existing bar a new one is built, with the short duration for SUCCESS and the
        // long one for every other type.
        if (_snackBar == null) {
            val duration: AppSnackBar.Duration =
                if (type === AppSnackBar.Type.SUCCESS) AppSnackBar.Duration.SHORT else AppSnackBar.Duration.LONG
            // A null context or an empty message gives null and shows nothing. With no anchor the
            // message goes to a long Toast and null is returned, so the next call starts over
            // instead of merging.
            _snackBar = if (context != null && !TextUtils.isEmpty(msg)) {
                if (anchorLayout != null) {
                    AppSnackBar.Builder(type).apply {
                        anchorView = anchorLayout
                        this.duration = duration
                        message = msg
                    }.build()
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                    }
                    null
                }
            } else {
                null
            }
            if (_snackBar != null) {
                _snackBar.snackbar.show()
            }
        } else {
            val oldMessage: String = _snackBar.message.toString()
            // Same-type messages join on a new line unless the old text already contains the new
            // one. Old A plus new B gives A and B on two lines, but old A and B plus new B shows
            // just B, and a different type replaces the text.
            val newMessage = if ((_snackBar.type == type) && !TextUtils.isEmpty(oldMessage) && !oldMessage.contains(msg)) {
                StringBuilder(oldMessage).append("\n").append(msg).toString()
            } else {
                msg
            }
            // Type and text are changed in place and the look is refreshed for the new type; the
            // bar is shown again only if it was hidden.
            _snackBar.type = type
            _snackBar.message = newMessage
            _snackBar.updateAppearance()
            if (!_snackBar.snackbar.isShown()) {
                _snackBar.snackbar.show()
            }
        }
        return _snackBar
    }

    /**
     * @Param position(1 for left, 2 for right, 3 for top, 4 for bottom)
     */
    @JvmStatic
    fun applyTextDrawable(context: Context?, textView: View?, drawableRes: Int, colorRes: Int, position: Int) {
        // A nonzero colorRes is applied as the filter color with SRC_ATOP, which recolors the
        // drawable's visible pixels while keeping its alpha.
        val drawable = getDrawable2(drawableRes, context)
        if (colorRes != 0) drawable!!.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP)


        if (textView != null) {
            if (textView is TextView) {
                val textViewLocal = textView
                // Intrinsic bounds size the drawable by itself. Only the chosen side is set and
                // the other three are cleared, and a position outside 1 to 4 changes nothing.
                when (position) {
                    1 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    2 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                    3 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        drawable,
                        null,
                        null
                    )
                    4 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        drawable
                    )
                }
            } else if (textView is EditText) {
                val textViewLocal = textView

                when (position) {
                    1 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    2 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                    3 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        drawable,
                        null,
                        null
                    )
                    4 -> textViewLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        drawable
                    )
                }
            }
        }
    }

    @JvmStatic
    fun showDownloadCount(
        itemLayDownloadCount: ViewGroup?,
        downloadCount: AppCompatTextView?,
        count: String?
    ) {
        if (itemLayDownloadCount != null && downloadCount != null) {
            // The flag stays false if the connector is null, which makes the !! throw, or if
            // reading the feature config throws; the exception is dropped.
            var visibility = false
            try {
                AppManager.getInstance().getConnector()!!
                visibility = AppConfigDataManipulator.getFeatureConfig().isShowDownloadCount
            } catch (ex: Exception) {
            }
            // The count shows only when the feature is on and the text is neither empty nor "0";
            // otherwise the row goes INVISIBLE and keeps its space in the layout.
            if (visibility && count != null && !TextUtils.isEmpty(count)
                && !count.equals("0", ignoreCase = true)
            ) {
                downloadCount.setText(count)
                itemLayDownloadCount.setVisibility(View.VISIBLE)
                return
            } else {
                itemLayDownloadCount.setVisibility(View.INVISIBLE)
                return
            }
        }
    }

    @JvmStatic
    fun setRoundedBitmap(originalImage: ImageView?, roundImage: ImageView?, bitmap: Bitmap?) {
        if (originalImage != null && roundImage != null) {
            // The same bitmap is shown twice: unchanged in originalImage, and wrapped in a
            // circular drawable in roundImage.
            originalImage.setImageBitmap(bitmap)

            val imageDrawable = RoundedBitmapDrawableFactory.create(
                originalImage.getResources(), bitmap
            )

            // Circular: the corner radius becomes half the smaller side of the bitmap.
            imageDrawable.isCircular = true
            imageDrawable.invalidateSelf()
            roundImage.setImageDrawable(imageDrawable)
        }
    }
}
