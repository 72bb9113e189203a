package net.solroza.airtelsc.ui.feature_rating

import android.content.Context
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import net.solroza.airtelsc.extension.localizedText
import net.solroza.airtelsc.model.FeatureWiseFeedbackResponse

/**
 * Puts the review questions of the rated feature into the chip group as checkable chips, and
 * reports the checked ones as a JSON array of their ids.
 */
class ReviewItemAdapter(
    private val context: Context,
    private val featureType: String?,
    private val chipGroup: ChipGroup,
    private val feedback: List<FeatureWiseFeedbackResponse>
) {
    private val questions = feedback.firstOrNull { it.featureType == featureType }?.questions.orEmpty()

    fun setupChips() {
        chipGroup.removeAllViews()
        questions.forEach { question ->
            chipGroup.addView(Chip(context).apply {
                text = (question.titleEn ?: "").localizedText(question.titleBn)
                isCheckable = true
                tag = question.id
            })
        }
    }

    /** "[]" when nothing is checked. */
    fun getSelectedItems(): String {
        val ids = (0 until chipGroup.childCount).map { chipGroup.getChildAt(it) }
            .filter { it is Chip && it.isChecked }.map { it.tag }
        return Gson().toJson(ids)
    }
}
