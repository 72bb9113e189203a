/*
 * Styles the tier progress bar of the treat layout from a category string. The string is
 * lowercased and checked for "classic", "pro", "master" and "legend" in that order, and the first
 * substring that matches picks the branch. A value such as "Pro Master" therefore takes the pro
 * branch. Each tier branch puts the tier name in the title, enables the current tier's label and
 * sets it to 16sp, and tints the connecting lines up to that tier. It also shrinks the other two
 * tier icons to 32dp, loading a surpassed icon for lower tiers and a locked icon for higher ones.
 */
package net.solroza.airtelsc.ui.airtel_treat.treat_status

import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.LayoutTreatBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.getDimensionValue

/**
 * The function only sets view properties and never resets them, so the result assumes the binding
 * is still in its inflated state. A category that matches none of the four words leaves the layout
 * untouched.
 */
fun LayoutTreatBinding.setTreatStatus(category: String) {
    // Sets a status icon to 32dp in both directions
    val resizer: ViewGroup.LayoutParams.() -> Unit = {
        height = root.context.getDimensionValue(R.dimen._32dp).toInt()
        width = root.context.getDimensionValue(R.dimen._32dp).toInt()
    }
    when {
        // Checked before "pro", so a classic value never falls into a later branch even if it also
        // contains another tier word.
        category.lowercase().contains("classic") -> {
            // The classic status keeps the layout as it is
        }
        // This is a substring test, so any value whose lowercase form contains "pro" lands here,
        // for example "PRO" or "Pro Member".
        category.lowercase().contains("pro") -> {
            tvTreatStatusTitle.text = root.context.getString(R.string.you_are_an_treat_x,
                root.context.getString(R.string.treat_string_pro)
            )

            tvTreatStatusPro.isEnabled = true

            tvTreatStatusPro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)

            // Only the icons of the higher tiers are resized; the pro icon is the current tier and
            // keeps its layout size.
            ivTreatStatusMaster.updateLayoutParams(resizer)
            ivTreatStatusLegend.updateLayoutParams(resizer)

            // Glide loads the drawable asynchronously and replaces whatever the ImageView showed
            // before.
            Glide.with(root.context).load(R.drawable.ic_treat_locked).into(ivTreatStatusMaster)
            Glide.with(root.context).load(R.drawable.ic_treat_locked).into(ivTreatStatusLegend)
        }
        category.lowercase().contains("master") -> {
            tvTreatStatusTitle.text = root.context.getString(R.string.you_are_an_treat_x,
                root.context.getString(R.string.treat_string_master)
            )

            // Only the line leading up to master is tinted; the master-to-legend line keeps its
            // layout colour because legend is not reached.
            ivTreatLineProMaster.setColorFilter(root.context.getColorCompat(R.color.treat_active))

            tvTreatStatusMaster.isEnabled = true

            tvTreatStatusMaster.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)

            ivTreatStatusPro.updateLayoutParams(resizer)
            ivTreatStatusLegend.updateLayoutParams(resizer)

            Glide.with(root.context).load(R.drawable.ic_treat_surpassed).into(ivTreatStatusPro)
            Glide.with(root.context).load(R.drawable.ic_treat_locked).into(ivTreatStatusLegend)
        }
        category.lowercase().contains("legend") -> {
            tvTreatStatusTitle.text = root.context.getString(R.string.you_are_an_treat_x,
                root.context.getString(R.string.treat_string_legend)
            )

            // At legend both connecting lines are tinted, since every earlier tier has been
            // passed.
            ivTreatLineProMaster.setColorFilter(root.context.getColorCompat(R.color.treat_active))
            ivTreatLineMasterLegend.setColorFilter(root.context.getColorCompat(R.color.treat_active))

            tvTreatStatusLegend.isEnabled = true

            tvTreatStatusLegend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)

            ivTreatStatusPro.updateLayoutParams(resizer)
            ivTreatStatusMaster.updateLayoutParams(resizer)

            Glide.with(root.context).load(R.drawable.ic_treat_surpassed).into(ivTreatStatusPro)
            Glide.with(root.context).load(R.drawable.ic_treat_surpassed).into(ivTreatStatusMaster)
        }
    }
}
