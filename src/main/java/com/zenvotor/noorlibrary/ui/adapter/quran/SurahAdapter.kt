/*
 * Shows the full surah list as RecyclerView rows and lets it be narrowed by a text search on each
 * Data's rKey. dataList holds every row and filteredList holds the rows on screen; bind, clicks
 * and getItemCount all read filteredList. updateData diffs the full list, then resets filteredList
 * to it, which clears any active search, while the Filter replaces filteredList and redraws every
 * row. Clicks forward the Data itself to the SurahCallBack taken from AppFragmentHolder at
 * construction.
 */
package com.zenvotor.noorlibrary.ui.adapter.quran

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseViewHolder
import com.zenvotor.noorlibrary.callbacks.SurahCallBack
import com.zenvotor.noorlibrary.model.quranv2.surahlist.Data
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.toLocalDigits

/**
 * Provide views to RecyclerView with data from dataSet.
 */
class SurahAdapter() : RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * Resolved once at construction: it stays null unless the fragment current at that moment
     * implements SurahCallBack, and while null, clicks do nothing.
     */
    val callback: SurahCallBack? =
        if (AppFragmentHolder.currentFragment != null && AppFragmentHolder.currentFragment is SurahCallBack)
            AppFragmentHolder.currentFragment as SurahCallBack
        else null

    var dataList = arrayListOf<Data>()
    /**
     * Starts as the same list object as dataList and only diverges after a filter publishes
     * results.
     */
    var filteredList: List<Data> = dataList

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // create a new view
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_quran_popular_surah, parent, false)
        return ViewHolder(adapterLayout)
    }

    fun updateData(data: List<Data>) {
        val diffCallback = SurahDiffCallback(dataList, data)
        val diff = DiffUtil.calculateDiff(diffCallback)
        // Diffs against the full dataList, not the filtered rows, then points both fields at the
        // new list, which drops any active search; the caller must pass an ArrayList, as it is
        // cast to one.
        dataList = data as ArrayList<Data>
        filteredList = dataList
        diff.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val surahCount by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.surahCount) }
        private val surahName by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.surahName) }
        private val arbSurah by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.arbSurah) }
        private val surahSub by lazy { itemView.findViewById<AppCompatTextView>(ViewIds.surahSub) }

        override fun bind(position: Int) {
            super.bind(position)
            // Get element from your dataset at this position and replace the
            // contents of the view with that element
            position.toString()
            // Numbers rows by filtered position, so after a search the labels run 001, 002, 003
            // while surahCount still shows each surah's own id; padding works as 5 becoming "005".
            val number = position+1
            surahCount.text = filteredList[position].surahId.toString().toLocalDigits()
            surahName.text = filteredList[position].surahName
            arbSurah.text =
                "${if (number < 10) "0" else ""}${if (number < 100) "0" else ""}$number"
            surahSub.text =
                surahSub.context.resources.getString(
                    StringIds.quran_popular_surah_ayat,
                    filteredList[position].surahNameMeaning + " \u2022 ",
                    filteredList[position].totalAyat.toLocalDigits()
                )

            itemView.setOnClickListener {
                // Looks up filteredList at the position held at click time, so the item sent is
                // the one currently shown in that row.
                callback?.onSurahClick(filteredList[absoluteAdapterPosition])
            }
        }
    }

    inner class SurahDiffCallback(
        private val oldList: List<Data>,
        private val newList: List<Data>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString = constraint?.toString() ?: ""
                // A null or empty query shows every row of dataList.
                val resultList: List<Data> = if (charString.isEmpty()) {
                    dataList
                } else {
                    val filteredListData: ArrayList<Data> = ArrayList()
                    val mdd : ArrayList<Data> = ArrayList()
                    dataList.forEach {
                        // Case-insensitive substring match: a query "AL" keeps any item whose
                        // lowercased rKey contains "al".
                        if (it.rKey.lowercase()
                                .contains(constraint.toString().lowercase()) ||
                            it.rKey.lowercase()
                                .contains(constraint.toString().lowercase())
                        ) {
                            mdd.add(it)
                        }
                    }
                    mdd.forEach { filteredListData.add(it) }

                   filteredListData
                }

                return FilterResults().apply { values = resultList }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Filter calls this on the UI thread. A null result clears the list, and
                // notifyDataSetChanged redraws all rows because searches compute no diff.
                filteredList = results?.values as ArrayList<Data>? ?: arrayListOf()

                notifyDataSetChanged()
            }
        }
    }
}
