/*
 * Lets the user choose between a default screen background and a custom image background, and
 * stores the choice through AppStateHelper. Setup attaches a theme list adapter, wires every view
 * of the default option and of the custom option to one listener per option, and sets the check
 * icons from the saved theme. The view model's settings LiveData feeds handleThemesResponse, which
 * turns server themes into ActivityTheme entries for the adapter and remembers the first theme's
 * background URL for the custom option. The default and list paths always save a theme value and
 * then call applyBackActivityTheme, while the custom path does so only when switching away from
 * the default with a known URL.
 */
package net.solroza.airtelsc.ui.app_customization

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityAppCustomizationBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ActivityTheme
import net.solroza.airtelsc.utils.ActivityThemeProvider
import net.solroza.airtelsc.utils.AppStateHelper

class AppCustomizationActivity :
    CoreBaseWithBackActivity<AppCustomizationViewModel, ActivityAppCustomizationBinding>() {

    override fun setupObserver() {
        // LiveData hands a new observer its latest value, so settings posted in the view model's
        // init still reach this screen.
        viewModel.appNavigationSettings.observe(this, navThemeObserver)
    }

    override fun setupUI() {
        binding.rvThemes.adapter = themeAdapter

        // Each view in the default option card shares one listener, so a tap anywhere on the card
        // selects the default.
        binding.ivDefaultCheck.setOnClickListener(noImageClickListener)
        binding.defaultOptionLayout.setOnClickListener(noImageClickListener)
        binding.defaultOptionPreview.setOnClickListener(noImageClickListener)
        binding.defaultOptionTitle.setOnClickListener(noImageClickListener)
        binding.defaultOptionDescription.setOnClickListener(noImageClickListener)

        binding.ivCustomImageCheck.setOnClickListener(customThemeClickListener)
        binding.customOptionLayout.setOnClickListener(customThemeClickListener)
        binding.customOptionPreview.setOnClickListener(customThemeClickListener)
        binding.customOptionTitle.setOnClickListener(customThemeClickListener)
        binding.customOptionDescription.setOnClickListener(customThemeClickListener)

        updateThemeSelection()
    }

    override fun onResume() {
        super.onResume()
        // Reads the saved theme again on every resume, so a theme saved while this screen was
        // hidden shows up here.
        updateThemeSelection()
    }

    private val navThemeObserver = Observer<LiveDataModel> { response ->
        handleThemesResponse(response)
    }

    /**
     * Failure responses are ignored. A payload of some other type makes the cast throw, which the
     * catch only prints.
     */
    private fun handleThemesResponse(response: LiveDataModel) {
        if (response.success) {
            try {
                val responseModel = response.response as AppNavigationSettingsResponseModel?
                responseModel?.let {
                    val themes = responseModel.themes

                    // The custom option applies this first background when the user switches away
                    // from the default.
                    themes?.firstOrNull()?.background?.let { viewModel.customFirstThemeBgUrl = it }

                    val navBgThemes = ArrayList<ActivityTheme>()

                    themes?.let {
                        themes.forEachIndexed { index, theme ->

                            // The last slot always holds the default theme
                            if (index == themes.size - 1) {
                                // The last server theme's own background is never used. For
                                // example, three themes give entries for themes 0 and 1 plus the
                                // default theme, and an earlier theme with a null background adds
                                // nothing, so the list can be shorter than the theme count.
                                navBgThemes.add(ActivityThemeProvider.defaultTheme())
                            } else {
                                theme.background?.let { background ->
                                    navBgThemes.add(
                                        ActivityTheme(
                                            background,
                                            background,
                                            true,
                                            R.color.white
                                        )
                                    )
                                }
                            }
                        }

                        // The list is submitted only when themes is non-null; an empty themes list
                        // submits an empty list.
                        themeAdapter.submitThemes(navBgThemes)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the exact string "default" counts as the default option; any other saved value, such as
     * an image URL, shows the custom option as checked with the image card visible.
     */
    private fun updateThemeSelection() {
        val savedTheme = AppStateHelper.getTheme(this@AppCustomizationActivity)
        themeAdapter.updateSelection(savedTheme)

        if (savedTheme == "default") {
            binding.ivDefaultCheck.setImageResource(R.drawable.ic_theme_selection_checked)
            binding.ivCustomImageCheck.setImageResource(R.drawable.ic_theme_selection_unchecked)

            binding.cardChooseImage.visibility =
                View.GONE

            binding.ivDefaultTheme.setImageResource(R.drawable.ic_theme_selected)
            binding.ivCustomImageTheme.setImageResource(R.drawable.ic_theme_deselect)
        } else {
            binding.ivDefaultCheck.setImageResource(R.drawable.ic_theme_selection_unchecked)
            binding.ivCustomImageCheck.setImageResource(R.drawable.ic_theme_selection_checked)

            binding.ivDefaultTheme.setImageResource(R.drawable.ic_theme_deselect)
            binding.ivCustomImageTheme.setImageResource(R.drawable.ic_theme_selected)

            binding.cardChooseImage.visibility =
                View.VISIBLE
        }
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.app_customization)
    }

    override fun inflateBinding(): ActivityAppCustomizationBinding {
        return ActivityAppCustomizationBinding.inflate(layoutInflater)
    }

    private val noImageClickListener = View.OnClickListener {
        binding.ivDefaultCheck.setImageResource(R.drawable.ic_theme_selection_checked)
        binding.ivCustomImageCheck.setImageResource(R.drawable.ic_theme_selection_unchecked)

        binding.ivDefaultTheme.setImageResource(R.drawable.ic_theme_selected)
        binding.ivCustomImageTheme.setImageResource(R.drawable.ic_theme_deselect)

        binding.cardChooseImage.visibility =
            View.GONE

        // Saves before calling applyBackActivityTheme. The adapter gets "no_image" here, while
        // updateThemeSelection passes it the saved value.
        AppStateHelper.saveTheme(this@AppCustomizationActivity, "default")

        themeAdapter.updateSelection("no_image")

        applyBackActivityTheme()
    }

    private val customThemeClickListener = View.OnClickListener {
        binding.ivCustomImageCheck.setImageResource(R.drawable.ic_theme_selection_checked)
        binding.ivDefaultCheck.setImageResource(R.drawable.ic_theme_selection_unchecked)

        binding.ivDefaultTheme.setImageResource(R.drawable.ic_theme_deselect)
        binding.ivCustomImageTheme.setImageResource(R.drawable.ic_theme_selected)

        binding.cardChooseImage.visibility =
            View.VISIBLE

        // If a custom theme is already saved, or no first-theme URL has arrived yet, only the
        // icons and card change and nothing is saved.
        val isDefaultTheme = ActivityThemeProvider.currentTheme(this@AppCustomizationActivity) == "default"

        if (isDefaultTheme && !viewModel.customFirstThemeBgUrl.isNullOrEmpty()) {
            AppStateHelper.saveTheme(
                this@AppCustomizationActivity,
                viewModel.customFirstThemeBgUrl
            )

            themeAdapter.updateSelection(viewModel.customFirstThemeBgUrl)

            applyBackActivityTheme()
        }
    }

    /**
     * Saves the picked URL and marks the custom option checked, but leaves the two preview icons
     * as they are.
     */
    private val themeAdapter = ThemeAdapter(object : ThemeAdapter.Listener {
        override fun onThemeSelected(url: String) {
            binding.ivCustomImageCheck.setImageResource(R.drawable.ic_theme_selection_checked)
            binding.ivDefaultCheck.setImageResource(R.drawable.ic_theme_selection_unchecked)

            binding.cardChooseImage.visibility =
                View.VISIBLE

            AppStateHelper.saveTheme(this@AppCustomizationActivity, url)

            applyBackActivityTheme()
        }

    })
}
