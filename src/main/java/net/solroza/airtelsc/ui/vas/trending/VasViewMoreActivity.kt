/*
 * Shows the complete app list that a caller passes in through the intent. initData reads the
 * parcelable list under APP_LIST and the heading under TITLE, and initTitleView puts that heading
 * in the title bar. initObservers builds a vertical RecyclerView backed by TrendingVMAdapter and
 * adds a divider. The adapter takes appList at the moment initObservers runs, so initData must
 * already have filled it.
 */
package net.solroza.airtelsc.ui.vas.trending

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.databinding.VasViewMoreBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.model.vas.App

class VasViewMoreActivity : CoreBaseWithBackActivity<EmptyViewModel, VasViewMoreBinding>() {

    private var title: String? = null

    private var appList: List<App>? = null

    override fun inflateBinding(): VasViewMoreBinding =
        VasViewMoreBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()

        // Returns null when the extra is absent, and the adapter then shows no rows.
        appList = this.intent.getParcelableArrayListExtra(APP_LIST)
        title = intent.getStringExtra(TITLE)
    }

    override fun initTitleView(titleView: TextView) {
        // A missing TITLE extra leaves the title view with null text.
        titleView.text = title
    }

    override fun initObservers() {
        binding.vasRV.apply {
            layoutManager = LinearLayoutManager(this@VasViewMoreActivity)

            adapter = TrendingVMAdapter(appList)
        }

        val dividerDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_divider_delete_acc,
            theme
        )

        // The divider is added only when the drawable resolves. Otherwise the list has no
        // dividers.
        dividerDrawable?.let {
            binding.vasRV.addItemDecoration(
                RecyclerDividerDecoration(
                    it
                )
            )
        }
    }

    /**
     * Callers must use these keys when they put the list and the title into the intent.
     */
    companion object {
        const val APP_LIST = "app_list"
        const val TITLE = "title"
    }

}
