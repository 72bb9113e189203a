/*
 * Lists prayer-learning steps, each with a title and a text, from a list fixed when the adapter is
 * built. The adapter has no way to change the list, so the row count is always steps.size.
 */
package com.zenvotor.noorlibrary.ui.adapter.prayerlearning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.model.literature.Literature

/** One prayer-learning step a page: its title and text. */
class PrayerLearningDetailsAdapter(private val steps: List<Literature>) :
    RecyclerView.Adapter<PrayerLearningDetailsAdapter.StepViewHolder>() {

    class StepViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StepViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_prayer_learning_details, parent, false)
    )

    /**
     * Both text views are looked up again on every bind, because the holder keeps only the row
     * view. The title and text are copied as they stand, so a null value clears the view.
     */
    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.view.findViewById<AppCompatTextView>(ViewIds.tvStepTitle).text = steps[position].title
        holder.view.findViewById<AppCompatTextView>(ViewIds.tvStepText).text = steps[position].text
    }

    override fun getItemCount() = steps.size
}
