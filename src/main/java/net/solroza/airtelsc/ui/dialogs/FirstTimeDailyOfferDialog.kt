/*
 * A dialog that shows a single banner image, loaded with Glide from the path passed in the
 * fragment arguments under bannerPathKey, with a Close button below it.
 */
package net.solroza.airtelsc.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.bumptech.glide.Glide
import net.solroza.airtelsc.R

/** The daily offer's banner, shown once a day over the dashboard; a tap on it closes it. */
class FirstTimeDailyOfferDialog : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val banner = ImageView(requireContext()).apply {
            // Keeps the image's aspect ratio when it is scaled to fit the dialog's width.
            adjustViewBounds = true
            setOnClickListener { dismiss() }
        }
        Glide.with(this).load(arguments?.getString(bannerPathKey)).into(banner)
        return AlertDialog.Builder(requireContext())
            .setView(banner)
            .setNegativeButton(R.string.text_close) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        const val offerKey = "offer"
        const val bannerPathKey = "banner_path"
    }
}
