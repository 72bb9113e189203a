/*
 * The dialog is built in code without a layout file, and the image loads through Glide. Open it
 * with the companion show, which puts the bundle in the fragment's arguments, so the framework
 * restores them when the dialog is recreated. If no bundle is set, requireArguments throws.
 */
package com.zenvotor.noorlibrary.callbacks.libs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

/** An image in full with its title: the bundle's "title" and "imgUrl". */
class ImageViewPopupDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // adjustViewBounds keeps the image's aspect ratio when the view is resized.
        val image = ImageView(context).apply { adjustViewBounds = true }
        Glide.with(context).load(requireArguments().getString("imgUrl")).into(image)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in raw pixels, not dp.
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = requireArguments().getString("title") })
            addView(image)
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, bundle: Bundle) {
            // The tag lets the FragmentManager find the shown dialog.
            ImageViewPopupDialog().apply { arguments = bundle }.show(fragmentManager, "ImageViewPopupDialog")
        }
    }
}
