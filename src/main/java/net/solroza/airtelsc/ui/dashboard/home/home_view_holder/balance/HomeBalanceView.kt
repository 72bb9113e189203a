/*
 * A compound balance widget that inflates layout_home_balance_view into itself and caches its
 * child views in the constructor. Callers then push values through setData, which also sets unit
 * and low-balance indicator visibility, or through setValueWithUnit, which only changes the three
 * texts.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.balance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import net.solroza.airtelsc.R

class HomeBalanceView : ConstraintLayout {

    private var valueView: AppCompatTextView? = null
    private var unitView: AppCompatTextView? = null
    private var infoView: AppCompatTextView? = null
    private var lowBalanceIndicator: AppCompatImageView? = null
    private var infoImage: ImageView? = null

    /**
     * Only the XML constructor exists, so this view is created from layouts. The fields are
     * nullable because findViewById returns null for an id missing from the layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_home_balance_view, this)

        valueView = findViewById(R.id.tvValue)
        unitView = findViewById(R.id.tvUnit)
        infoView = findViewById(R.id.tvInfo)
        lowBalanceIndicator = findViewById(R.id.ivLowBalanceIndicator)
        infoImage = findViewById(R.id.ivInfoImage)


    }



    fun setData(
        valueText: String,
        unit: String?,
        infoText: String,
        showIndicator: Boolean,
        hideUnit: Boolean,
    ) {
        valueView?.text = valueText
        infoView?.text = infoText

        unit?.let {
            unitView?.visibility = View.VISIBLE
            unitView?.text = it
        } ?: run {
            unitView?.visibility = View.GONE
        }

        // hideUnit overrides the null check above. With a null unit and hideUnit false, the unit
        // view ends up VISIBLE still showing its previous text.
        if (hideUnit) {
            unitView?.visibility = View.GONE
        } else {
            unitView?.visibility = View.VISIBLE
        }

        if (!showIndicator) {
            lowBalanceIndicator?.visibility = View.GONE
        } else {
            lowBalanceIndicator?.visibility = View.VISIBLE
        }
    }


    /**
     * Only the value, unit and info texts change. Unit and indicator visibility stay as the last
     * setData call left them.
     */
    fun setValueWithUnit(
        valueText: String,
        unit: String,
        infoText: String,
        @ColorInt indicatorColorRes: Int? = null
    ) {
        valueView?.text = valueText
        unitView?.text = unit
        infoView?.text = infoText
    }


}
