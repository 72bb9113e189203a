/*
 * Builds a horizontal RecyclerView of numbered circles tied to a ViewPager. setUpStepBar sets the
 * layout manager and an adapter, then stores the pager's page in current. Each bind fills the
 * circles at or before current. With followPager, a page-change listener updates current and
 * rebinds every row. With clickable, each circle moves the pager.
 */
package com.zenvotor.noorlibrary.extralib.StepBarView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * A row of numbered step circles in a RecyclerView that follows a ViewPager: the steps up to the
 * pager's page are filled.
 */
class stepbarView {

    /**
     * This is the index of the selected page; the adapter reads it on every bind and the page
     * listener writes it.
     */
    private var current = 0

    /**
     * stepCount circles of circleSizeDp, joined by lines lineWidthDp thick, numbers of textSizeSp.
     * With clickable, a tap on a step moves the pager there; with followPager, paging moves the
     * filled steps.
     */
    fun setUpStepBar(
        context: Context,
        recyclerView: RecyclerView,
        stepCount: Int,
        circleSizeDp: Float,
        lineWidthDp: Float,
        textSizeSp: Float,
        clickable: Boolean,
        viewPager: ViewPager,
        followPager: Boolean,
    ) {
        val density = context.resources.displayMetrics.density
        // This converts dp to pixels: 32 dp at density 2.0 gives a 64 px circle.
        val size = (circleSizeDp * density).toInt()
        // The spacing after each circle is four line widths: 2 dp at density 2.0 gives 16 px.
        val gap = (lineWidthDp * density * 4).toInt()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = gap }
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                }) {}

            override fun getItemCount(): Int = stepCount

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val step = holder.itemView as TextView
                // With current at 2, positions 0 to 2 (labels 1 to 3) are filled and the rest stay
                // outlined.
                val done = position <= current
                step.text = (position + 1).toString()
                step.setTextColor(if (done) Color.WHITE else Color.DKGRAY)
                step.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (done) Color.rgb(0, 121, 107) else Color.TRANSPARENT)
                    // Every circle gets the same outline; only the fill and text colour differ
                    // between done and pending steps.
                    setStroke((lineWidthDp * density).toInt(), Color.rgb(0, 121, 107))
                }
                // A tap is ignored when the position is at or past the pager's page count. For
                // example, 5 steps on a 3-page adapter leaves steps 4 and 5 inert. A null adapter
                // counts as 0 pages.
                step.setOnClickListener(
                    if (clickable) { _ -> if (position < (viewPager.adapter?.count ?: 0)) viewPager.currentItem = position }
                    else null
                )
            }
        }
        recyclerView.adapter = adapter
        // Rows bind on a later layout pass, so they already see this value.
        current = viewPager.currentItem
        if (followPager) {
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    current = position
                    // Any row may change colour when current moves, so the whole list is rebound.
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }
}
