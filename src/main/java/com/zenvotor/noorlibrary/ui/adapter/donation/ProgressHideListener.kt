/*
 * Glide request listener that hides a given ProgressBar once an image load either succeeds or
 * fails.
 */
package com.zenvotor.noorlibrary.ui.adapter.donation

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProgressHideListener(private val bar: ProgressBar) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        bar.visibility = View.GONE
        // Returning false in both callbacks lets Glide carry on as usual, setting the loaded image
        // or the error drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        bar.visibility = View.GONE
        return false
    }
}
