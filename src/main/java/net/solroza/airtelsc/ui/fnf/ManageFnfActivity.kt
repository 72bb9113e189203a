/*
 * Hosts ManageFnfFragment in R.id.main_fragment and swaps to FnfNoFragment when that fragment
 * invokes the callback it receives. It supplies the title and the purple page background to
 * CoreBaseWithBackActivity.
 */
package net.solroza.airtelsc.ui.fnf

import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivityManageFnfBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat

class ManageFnfActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivityManageFnfBinding>() {
    override fun inflateBinding(): ActivityManageFnfBinding {
        return ActivityManageFnfBinding.inflate(layoutInflater)
    }

    override fun setupUI() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.main_fragment,
                ManageFnfFragment.newInstance {
                    // The replacement is added to the back stack, so back pops from "fnf_no" to
                    // the "fnf" fragment.
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.main_fragment,
                            FnfNoFragment(),
                            "fnf_no"
                        )
                        .addToBackStack(null)
                        .commit()
                    // The commit runs at once, so FnfNoFragment is attached by the time the
                    // callback returns.
                    supportFragmentManager.executePendingTransactions()
                },
                "fnf"
            ).commit()
        // Runs the initial replace synchronously, so the "fnf" fragment exists once setupUI
        // returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun getPageBackgroundColor(): Int {
        return  getColorCompat(this, R.color.page_bg_purple_light)
    }

    /**
     * Only delegates to the base class.
     */
    override fun onBackNavigated() {
        super.onBackNavigated()
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.title_manage_fnf)
    }
}
