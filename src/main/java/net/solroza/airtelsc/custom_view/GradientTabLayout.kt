/*
 * Tab layout that paints the selected tab's label and icon with a two-color gradient and the other
 * tabs with one solid color. Colors start from resource defaults and are overridden by XML
 * attributes in the constructor, which also registers the selection listener that switches a tab
 * between the two styles. Both styling helpers only act on tabs whose custom view holds views with
 * ids textView and icTab; other tabs are left unchanged. Because the listener only reacts to
 * changes, setGradientTab lets callers style a tab that is already selected.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.applyGradientOverlay
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setGradientTextColors
import android.widget.ImageView

class GradientTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * These are the defaults used when the XML attribute is absent; the init block may replace
     * them.
     */
    private var gradientStartColor: Int = context.getColorCompat(R.color.gradient_color_start)
    private var gradientEndColor: Int = context.getColorCompat(R.color.gradient_color_end)
    private var solidTabColor: Int = context.getColorCompat(R.color._202939)

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, AppStyleables.GradientTabLayout, 0, 0)
        try {
            // Styleable indices: 1 start color, 0 end color, 2 solid tab color
            gradientStartColor = attributes.getColor(
                1,
                gradientStartColor
            )
            gradientEndColor = attributes.getColor(
                0,
                gradientEndColor
            )
            solidTabColor = attributes.getColor(
                2,
                solidTabColor
            )
        } finally {
            // Recycled in finally so the typed array is released even if reading a color throws.
            attributes.recycle()
        }

        // Set listener for tab selection changes
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                applyGradientToTab(tab)
            }

            // Reselecting keeps the current gradient, so nothing is redone.
            override fun onTabReselected(tab: Tab) {}
            override fun onTabUnselected(tab: Tab) {
                applySolidColorToTab(tab)
            }
        })
    }

    // Function to apply gradient colors to a specific tab
    private fun applyGradientToTab(tab: Tab) {
        tab.customView?.findViewById<AppCompatTextView?>(R.id.textView)?.let { textView ->
            textView.setGradientTextColors(
                intArrayOf(gradientStartColor, gradientEndColor)
            )
        }

        tab.customView?.findViewById<ImageView?>(R.id.icTab)?.let { imageView ->
            imageView.applyGradientOverlay(
                gradientStartColor,
                gradientEndColor
            )
        }
    }

    // Colors an unselected tab with the single solid color
    private fun applySolidColorToTab(tab: Tab) {
        tab.customView?.findViewById<AppCompatTextView?>(R.id.textView)?.let { textView ->
            textView.setGradientTextColors(
                intArrayOf(solidTabColor, solidTabColor)
            )
        }

        tab.customView?.findViewById<ImageView?>(R.id.icTab)?.let { imageView ->
            imageView.applyGradientOverlay(
                solidTabColor,
                solidTabColor
            )
        }
    }

    fun setGradientTab(position: Int) {
        // Out-of-range positions give null from getTabAt and are ignored.
        this.getTabAt(position)?.let { tab ->
            applyGradientToTab(tab)
        }
    }
}
