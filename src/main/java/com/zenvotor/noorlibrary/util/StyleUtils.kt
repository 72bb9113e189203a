package com.zenvotor.noorlibrary.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvotor.noorlibrary.R

/** How a menu row takes the host's accent colour. */
enum class StyleUtils {
    /** The label and the icon in the accent colour. */
    Default
}

/** Gives a menu row (layout_menu_item) the accent [color] in the given [style]. */
fun applyStyle(view: View, style: StyleUtils, color: Int, context: Context) {
    when (style) {
        StyleUtils.Default -> {
            view.findViewById<TextView>(R.id.tv_menu_item_text)?.setTextColor(color)
            view.findViewById<ImageView>(R.id.btn_menu_item_image)?.imageTintList = ColorStateList.valueOf(color)
        }
    }
}
