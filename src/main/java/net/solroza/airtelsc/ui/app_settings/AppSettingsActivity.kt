/*
 * Shows the settings list as a RecyclerView with a single spend-control entry, and a tap on that
 * entry opens the spend-control screen. It also records a settings screen view once the content is
 * set up.
 */
package net.solroza.airtelsc.ui.app_settings

import android.widget.TextView
import net.solroza.airtelsc.analytics.AnalyticsTracker
import net.solroza.airtelsc.databinding.AppSettingsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.ui.spend_control.SpendControlActivity
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.robisc.ui.app_settings.AppSetting

class AppSettingsActivity : CoreBaseWithBackActivity<DummyViewModel, AppSettingsBinding>() {

    override fun inflateBinding(): AppSettingsBinding {
        return AppSettingsBinding.inflate(layoutInflater)
    }

    override fun setupUI() {
        // The click lambda switches on the tapped item's setting; only SPEND_CONTROL opens a
        // screen and any other value is ignored.
        binding.recyclerView.adapter = SettingsAdapter { setting ->
            when (setting.setting) {
                AppSetting.SPEND_CONTROL -> {
                    openActivity(SpendControlActivity::class.java)
                }
                else -> {}
            }
        }.apply {
            // Items are set on the adapter after it is built, so a new entry added here also needs
            // a branch above before a tap on it does anything.
            setItems(
                items = listOf(
                    AppSettingItem(
                        setting = AppSetting.SPEND_CONTROL,
                        title = getString(R.string.title_spend_control),
                        drawableRes = R.drawable.ic_spend_control
                    )
                )
            )
        }
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.settings)
    }

    override fun getPageBackgroundColor(): Int =
        getColorCompat(R.color.page_bg_purple_light)

    override fun setupAfterContent() {
        AnalyticsTracker.trackScreen(ViewEvent.SETTINGS)
    }

}
