/*
 * Shows one step from its arguments: the step count in local digits, the title, and a text view
 * for each non-blank part of each detail. It watches the activity-scoped ContentSettingViewModel,
 * so all steps react to the same change. Each redraw reads the sizes from AppPreference rather
 * than from the LiveData value.
 */
package com.zenvotor.noorlibrary.ui.fragments.qurbani

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Data
import com.zenvotor.noorlibrary.util.formatText
import com.zenvotor.noorlibrary.util.toLocalDigits
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModel
import com.zenvotor.noorlibrary.viewModel.common.ContentSettingViewModelFactory
import markup.MarkupParser

/**
 * One step of a Qurbani item ("data", its "index" among "total" steps): the step number, its title
 * and its parts, drawn at the content settings' sizes and again whenever the settings change.
 */
class QurbaniItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_qurbani_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // If "data" is missing, the title is empty and no parts are drawn.
        val data = args.getParcelable<Data>("data")
        // Index 0 of 5 gives "1/5" before the digits are localised. Missing keys read as 0, which
        // gives "1/0".
        view.findViewById<AppCompatTextView>(R.id.stepCount).text =
            "${args.getInt("index") + 1}/${args.getInt("total")}".toLocalDigits()
        view.findViewById<AppCompatTextView>(R.id.contentTitle).text = data?.title
        draw(view.findViewById(R.id.contentDetails), data)
        // If the LiveData already holds a value, observing delivers it at once, which draws the
        // parts a second time.
        ViewModelProvider(requireActivity(), ContentSettingViewModelFactory())[ContentSettingViewModel::class.java]
            .contentSettingLiveData.observe(viewLifecycleOwner) { draw(view.findViewById(R.id.contentDetails), data) }
    }

    /**
     * Clears the container first, so a redraw replaces the parts instead of adding to them.
     */
    private fun draw(details: LinearLayout, data: Data?) {
        val setting = AppPreference.getContentSetting()
        details.removeAllViews()
        // With arabicFontSize 50, Arabic text is 18 + 5 = 23sp. With banglaFontSize 100, other
        // text is 12 + 10 = 22sp.
        fun addPart(text: String, arabic: Boolean) {
            // Blank fields are skipped, so an empty field leaves no empty view.
            if (text.isBlank()) return
            details.addView(AppCompatTextView(details.context).apply {
                this.text = text
                // the settings' sizes are percentages of the slider; 0% is the smallest text
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (arabic) 18f + setting.arabicFontSize / 10f else 12f + setting.banglaFontSize / 10f)
            })
        }
        data?.details?.forEach { part ->
            addPart(part.title, false)
            addPart(part.text.formatText(), false)
            // The Arabic text is parsed as markup and only its plain text is shown, at the Arabic
            // size.
            addPart(MarkupParser.parse(part.textInArabic).plainText(), true)
            addPart(part.pronunciation.formatText(), false)
            addPart(part.reference.formatText(), false)
        }
    }

    companion object {
        /**
         * The bundle is expected to hold "data", "index" and "total", as onViewCreated reads them.
         */
        fun newInstance(bundle: Bundle) = QurbaniItemFragment().apply { arguments = bundle }
    }
}
